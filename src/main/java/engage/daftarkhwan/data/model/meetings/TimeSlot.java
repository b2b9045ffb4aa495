package engage.daftarkhwan.data.model.meetings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A 30-minute slot of a meeting room on the date asked for.
 */
public class TimeSlot {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * "HH:mm:ss"
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("booked")
    @Expose
    private boolean booked;
    /**
     * Picked on the booking screen; never sent.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isBooked() {
        return booked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
