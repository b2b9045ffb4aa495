/*
 * Wraps the JSON interests array as a list of Interest objects from the interest package; the list
 * is null when the key is absent.
 */
package engage.daftarkhwan.data.model.interestlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.interest.Interest;

import java.util.List;

public class InterestsResponse {

    @SerializedName("interests")
    @Expose
    private List<Interest> interests = null;

    public List<Interest> getInterests() {
        return interests;
    }
}
