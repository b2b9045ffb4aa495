/*
 * Maps one invite: its invite_id and a nested InviteItem read from invite_user_profile. Each field
 * is null when its key is missing.
 */
package engage.daftarkhwan.data.model.invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invite {

    @SerializedName("invite_id")
    @Expose
    private String inviteId;
    @SerializedName("invite_user_profile")
    @Expose
    private InviteItem inviteUserProfile;

    public String getInviteId() {
        return inviteId;
    }

    public InviteItem getInviteUserProfile() {
        return inviteUserProfile;
    }
}
