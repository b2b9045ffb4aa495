/*
 * Wraps the JSON events array as a list of EventDetail; the getter returns null when the key is
 * missing.
 */
package engage.daftarkhwan.data.model.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsResponse {

    @SerializedName("events")
    @Expose
    private List<EventDetail> events = null;

    public List<EventDetail> getEvents() {
        return events;
    }
}
