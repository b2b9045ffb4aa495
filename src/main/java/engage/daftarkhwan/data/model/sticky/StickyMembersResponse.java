/*
 * Wraps the sticky_members JSON array as a list of Community objects; the getter returns null when
 * the key is absent.
 */
package engage.daftarkhwan.data.model.sticky;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickyMembersResponse {

    @SerializedName("sticky_members")
    @Expose
    private List<Community> stickyMembers = null;

    public List<Community> getStickyMembers() {
        return stickyMembers;
    }

}
