/*
 * Gson reads one meeting room from JSON into this class. It holds the room's ids, its address, the
 * credit price of a slot, and two nested lists that Gson parses into TimeSlot and Amenity. Nothing
 * changes a value once it is parsed.
 */
package engage.daftarkhwan.data.model.meetings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingRoom {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    /**
     * Credits one 30-minute slot costs.
     */
    @SerializedName("credits")
    @Expose
    private String credits;
    @SerializedName("floor_id")
    @Expose
    private String floorId;
    /**
     * The list stays null, not empty, when the time_slots key is absent, so check for null before
     * iterating.
     */
    @SerializedName("time_slots")
    @Expose
    private List<TimeSlot> timeSlots = null;
    @SerializedName("amenities")
    @Expose
    private List<Amenity> amenities = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Credits come as text, so a caller must parse the number before multiplying it by the slots
     * picked; for example, "2" for three slots gives 6.
     */
    public String getCredits() {
        return credits;
    }

    public String getFloorId() {
        return floorId;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }
}
