/*
 * Wraps the JSON array under categories_childs as a list of FeatureCategory items; the getter
 * returns null when the response has no such key.
 */
package engage.daftarkhwan.data.model.categorychild;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryChildResponse {

    @SerializedName("categories_childs")
    @Expose
    private List<FeatureCategory> categoriesChilds = null;

    public List<FeatureCategory> getCategoriesChilds() {
        return categoriesChilds;
    }
}
