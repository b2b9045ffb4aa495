/*
 * Maps one event from JSON: id, title, description, image, date, start and end time, location,
 * source link and an attendance list of ids. Gson fills every field, and getters read them;
 * userStatus is the one field that code can change afterwards, through its setter.
 */
package engage.daftarkhwan.data.model.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventDetail {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The date and both times stay as the raw strings the server sends; nothing here parses them
     * or checks their format.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Boxed Boolean, so it is null when the JSON omits user_status, and unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("user_status")
    @Expose
    private Boolean userStatus;
    @SerializedName("sourcelink")
    @Expose
    private String sourcelink;
    @SerializedName("attendance")
    @Expose
    private List<IdResponse> attendance = null;

    public String getId() {
        return id;
    }

    /**
     * Changes only this in-memory object; nothing in this class sends the new status anywhere.
     */
    public void setUserStatus(Boolean userStatus) {
        this.userStatus = userStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public List<IdResponse> getAttendance() {
        return attendance;
    }

    public Boolean getUserStatus() {
        return userStatus;
    }

    public String getSourcelink() {
        return sourcelink;
    }
}
