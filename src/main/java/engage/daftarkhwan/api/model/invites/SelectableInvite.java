/*
 * Holds one pickable member row: Gson fills the profile fields from the keys in their annotations,
 * and the app then sets the invite id and the two flags that drive the list. selected follows the
 * user's taps, while invited marks members already on the booking, which isDisabled reports.
 */
package engage.daftarkhwan.api.model.invites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member found by the user search, or one already invited, as a row that can be picked.
 */
public class SelectableInvite {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("picture_url")
    @Expose
    private String pictureUrl;
    /**
     * Carries no Gson annotations, unlike the profile fields above, and is filled through
     * setInviteId.
     */
    private String inviteId;
    /**
     * Changed only through setSelected; it starts false for every new row.
     */
    private boolean selected;
    /**
     * Already invited to the booking, so the row cannot be toggled.
     */
    private boolean invited;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Has no setter, so userName comes only from parsed data; it is the text a chosen mention
     * inserts after "@".
     */
    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * No separate disabled field exists: this returns the invited flag, so setInvited(true) is
     * what disables a row.
     */
    public boolean isDisabled() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }
}
