/*
 * Gson fills one member at the same location from JSON. Beyond plain getters, the class only joins
 * the first and last name for display.
 */
package engage.daftarkhwan.data.model.sticky;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member working at the same location (an entry of sticky_members).
 */
public class Community {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Joins the two names with one space and does no trimming: first name X and last name Y give
     * "X Y". A null part appears as the text null, because string concatenation prints null that
     * way.
     */
    public String getName() {
        return firstName + " " + lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
