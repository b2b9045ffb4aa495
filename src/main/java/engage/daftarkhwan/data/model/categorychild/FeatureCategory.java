/*
 * Gson reads one feature category's id and title from the keys of the same names; with no setters,
 * parsing alone fills them.
 */
package engage.daftarkhwan.data.model.categorychild;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
