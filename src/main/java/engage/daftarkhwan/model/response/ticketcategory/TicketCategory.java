/*
 * Gson model of one category entry, holding a string id and name plus the "sub_categories" array
 * mapped to TicketSubCategory objects from the data model package. Only Gson reflection writes the
 * private fields, and the getters expose them read-only because there are no setters.
 */
package engage.daftarkhwan.model.response.ticketcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.ticketcategory.TicketSubCategory;

import java.util.List;

public class TicketCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson fills it as an ArrayList; null when the category has none.
     */
    @SerializedName("sub_categories")
    @Expose
    private List<TicketSubCategory> subCategories = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TicketSubCategory> getSubCategories() {
        return subCategories;
    }
}
