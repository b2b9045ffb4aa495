/*
 * Gson model whose "categories" JSON array becomes a list of TicketCategory objects; the list
 * stays null when the reply has no such key.
 */
package engage.daftarkhwan.model.response.ticketcategory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketCategoriesResponse {

    @SerializedName("categories")
    @Expose
    private List<TicketCategory> categories = null;

    public List<TicketCategory> getCategories() {
        return categories;
    }
}
