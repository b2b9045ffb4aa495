/*
 * Gathers the three lists of the offers home reply: the categories, the offers in focus and the
 * offers just in. Each list is null when its key is absent, so callers must check before
 * iterating.
 */
package engage.daftarkhwan.data.model.offers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersCategoriesResponse {

    @SerializedName("categories")
    @Expose
    private List<OfferCategory> categories = null;
    @SerializedName("in_focus")
    @Expose
    private List<Offer> inFocus = null;
    @SerializedName("just_in")
    @Expose
    private List<Offer> justIn = null;

    public List<OfferCategory> getCategories() {
        return categories;
    }

    public List<Offer> getInFocus() {
        return inFocus;
    }

    public List<Offer> getJustIn() {
        return justIn;
    }
}
