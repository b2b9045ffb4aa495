/*
 * Maps a user profile from JSON: identity, name, email, picture, company, designation, about text,
 * birth date, website, role, mobile number, social links and work location. Every value is a
 * string, filled by Gson and read only through getters, and any field stays null when its key is
 * missing.
 */
package engage.daftarkhwan.data.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    /**
     * The user id is a string, so ids must be compared with equals rather than ==.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    /**
     * The company name and company id are separate fields, and nothing here checks that they
     * belong together.
     */
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * The birth date is kept as the raw string the server sends; nothing here parses it as a date.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("website")
    @Expose
    private String website;
    /**
     * The role is free text; this class enforces no set of allowed values.
     */
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("linkedin_url")
    @Expose
    private String linkedinUrl;

    @SerializedName("twitter_url")
    @Expose
    private String twitterUrl;

    /**
     * The work location arrives as both a display name and an id, read independently, so nothing
     * here keeps the two consistent.
     */
    @SerializedName("work_location_name")
    @Expose
    private String workLocationName;

    @SerializedName("work_location_id")
    @Expose
    private String workLocationId;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getAbout() {
        return about;
    }

    public String getDob() {
        return dob;
    }

    public String getWebsite() {
        return website;
    }

    public String getRole() {
        return role;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWorkLocationName() {
        return workLocationName;
    }

    public String getWorkLocationId() {
        return workLocationId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLinkedinUrl() {
        return linkedinUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }
}
