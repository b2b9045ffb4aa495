package engage.daftarkhwan.data.model.visitors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorInvitesResponse {

    /**
     * The invitations the member has sent to visitors; null when the key is absent.
     */
    @SerializedName("invites")
    @Expose
    private List<Visitor> invites = null;

    public List<Visitor> getInvites() {
        return invites;
    }
}
