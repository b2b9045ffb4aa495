/*
 * Gson fills status and message from the JSON keys named in their annotations, and callers read
 * them after createMeetingRoomBooking through the getters only.
 */
package engage.daftarkhwan.data.model.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingRoomBookingResponse {

    /**
     * Holds "success" when the room was booked.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
