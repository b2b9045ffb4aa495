/*
 * One visitor entry, used both for the visitors a member expects and for the invitations the
 * member has sent. It holds a status, several text fields and the time stamps of arrival and
 * departure, all kept as the strings Gson reads. Nothing is parsed or checked here, so callers
 * must turn the dates and the status into values themselves.
 */
package engage.daftarkhwan.data.model.visitors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Visitor {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * "Accepted", "Rejected" or "Active".
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("details")
    @Expose
    private String details;
    /**
     * date and the date_time_ values read "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_time_in")
    @Expose
    private String dateTimeIn;
    @SerializedName("time_in")
    @Expose
    private String timeIn;
    @SerializedName("date_time_out")
    @Expose
    private String dateTimeOut;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Compare against the exact values in the field's comment; String.equals is case-sensitive, so
     * "Accepted" does not match "accepted".
     */
    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Returns the raw text. To sort or show it as a date, parse it with the pattern in the field's
     * comment, for example new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
     */
    public String getDate() {
        return date;
    }

    public String getDateTimeIn() {
        return dateTimeIn;
    }

    public String getTimeIn() {
        return timeIn;
    }

    public String getDateTimeOut() {
        return dateTimeOut;
    }
}
