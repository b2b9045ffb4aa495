/*
 * Pairs a status message with the UserProfile found under user_info; the profile is null when the
 * response omits that key.
 */
package engage.daftarkhwan.data.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_info")
    @Expose
    private UserProfile userInfo;

    public String getMessage() {
        return message;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }
}
