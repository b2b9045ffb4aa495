/*
 * Gson fills seven string profile fields from the keys named in their annotations, and only
 * getters expose them, so the object is read-only after parsing. Note the picture key is photo_url
 * here, while SelectableInvite reads picture_url.
 */
package engage.daftarkhwan.data.model.invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The invited member's profile inside an Invite.
 */
public class InviteItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The JSON key is photo_url, not the picture_url used by SelectableInvite.
     */
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * type is raw text from the server; nothing here limits its values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDesignation() {
        return designation;
    }

    public String getType() {
        return type;
    }
}
