/*
 * Wraps the JSON categories array as a list of Category objects; the list stays null when the key
 * is absent.
 */
package engage.daftarkhwan.data.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesResponse {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public List<Category> getCategories() {
        return categories;
    }
}
