/*
 * Holds the two lists under the data key: announcements, and events parsed as EventItem, which
 * shares every field with AnnouncementItem. Either list is null when its key is absent.
 */
package engage.daftarkhwan.data.response.announcements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementsData {

    @SerializedName("announcements")
    @Expose
    private List<AnnouncementItem> announcements = null;
    @SerializedName("events")
    @Expose
    private List<EventItem> events = null;

    public List<AnnouncementItem> getAnnouncements() {
        return announcements;
    }

    public List<EventItem> getEvents() {
        return events;
    }
}
