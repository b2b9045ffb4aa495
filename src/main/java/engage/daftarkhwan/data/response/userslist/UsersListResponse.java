/*
 * Gson model for a reply whose "users" array is read into a list of SelectableInvite objects.
 */
package engage.daftarkhwan.data.response.userslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.api.model.invites.SelectableInvite;

import java.util.List;

public class UsersListResponse {

    @SerializedName("users")
    @Expose
    private List<SelectableInvite> users = null;

    /**
     * Returns null, not an empty list, when the reply had no "users" key, because the field starts
     * as null.
     */
    public List<SelectableInvite> getUsers() {
        return users;
    }
}
