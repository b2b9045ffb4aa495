/*
 * Holds one announcement as read from JSON: its text, its image, the start and end stamps, and the
 * member who created it as a nested UserProfile. EventItem extends this class, so any field added
 * here also appears on events.
 */
package engage.daftarkhwan.data.response.announcements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.user.UserProfile;

public class AnnouncementItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * start_date and end_date read "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Gson parses this as a whole UserProfile, so the creator key must hold a JSON object; a plain
     * string there makes Gson throw.
     */
    @SerializedName("creator")
    @Expose
    private UserProfile creator;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public UserProfile getCreator() {
        return creator;
    }
}
