/*
 * Wraps the list of Invite objects found under the generic JSON key response; the list is null
 * when that key is absent.
 */
package engage.daftarkhwan.data.model.invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitesResponse {

    @SerializedName("response")
    @Expose
    private List<Invite> response = null;

    public List<Invite> getResponse() {
        return response;
    }
}
