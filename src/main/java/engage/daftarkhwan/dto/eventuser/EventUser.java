/*
 * Gson body that pairs an event id with a list of strings. Its keys, eventid and userset, have no
 * underscores, unlike the snake_case keys of the other request bodies.
 */
package engage.daftarkhwan.dto.eventuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventUser {

    @SerializedName("eventid")
    @Expose
    private String eventId;

    @SerializedName("userset")
    @Expose
    private ArrayList<String> userSet;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setUserSet(ArrayList<String> userSet) {
        this.userSet = userSet;
    }
}
