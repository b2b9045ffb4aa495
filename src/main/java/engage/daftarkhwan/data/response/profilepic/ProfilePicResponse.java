package engage.daftarkhwan.data.response.profilepic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to a new profile photo: the address the photo is now served from.
 */
public class ProfilePicResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
