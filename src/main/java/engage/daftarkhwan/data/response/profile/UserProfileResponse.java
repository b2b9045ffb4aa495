/*
 * Reads a profile reply into a status, a message, the member's details as a UserProfile, and the
 * lists of interests and skills. Skill entries are Parcelable, so each one can be written into a
 * Parcel.
 */
package engage.daftarkhwan.data.response.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.interest.Interest;
import engage.daftarkhwan.data.model.profile.Skill;
import engage.daftarkhwan.data.model.user.UserProfile;

import java.util.List;

/**
 * A member's profile: the details, and the interests and skills chosen. A list is null when its
 * key is absent.
 */
public class UserProfileResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the user_info key is missing; otherwise Gson parses the nested object as a
     * UserProfile.
     */
    @SerializedName("user_info")
    @Expose
    private UserProfile userInfo;

    @SerializedName("interests")
    @Expose
    private List<Interest> interests = null;

    @SerializedName("skills")
    @Expose
    private List<Skill> skills = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public List<Skill> getSkills() {
        return skills;
    }
}
