package engage.daftarkhwan.data.model.slotstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingRoomSlotStatusResponse {

    /**
     * True when any of the slots asked about is taken on that date.
     */
    @SerializedName("already_booked")
    @Expose
    private boolean alreadyBooked;

    public boolean isAlreadyBooked() {
        return alreadyBooked;
    }
}
