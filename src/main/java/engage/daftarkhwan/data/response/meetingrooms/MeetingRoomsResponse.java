/*
 * Reads the meeting rooms reply into two separate lists: the rooms, with their slots and
 * amenities, and the floors. Each list stays null when its key is absent, so check before use.
 */
package engage.daftarkhwan.data.response.meetingrooms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.floor.Floor;
import engage.daftarkhwan.data.model.meetings.MeetingRoom;

import java.util.List;

public class MeetingRoomsResponse {

    @SerializedName("meeting_rooms")
    @Expose
    private List<MeetingRoom> meetingRooms = null;
    @SerializedName("floors")
    @Expose
    private List<Floor> floors = null;

    public List<MeetingRoom> getMeetingRooms() {
        return meetingRooms;
    }

    public List<Floor> getFloors() {
        return floors;
    }
}
