/*
 * Carries one meeting-room booking as Gson-mapped fields, each bound to a snake_case JSON key by
 * @SerializedName. Callers fill it through setters and hand it to Gson, and the getters read back
 * the scalar fields. @Expose marks every field, which matters only when Gson is built to exclude
 * fields that lack that annotation.
 */
package engage.daftarkhwan.dto.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookingDetails {

    @SerializedName("user_id")
    @Expose
    String userId;

    @SerializedName("location_id")
    @Expose
    String locationId;

    @SerializedName("meeting_room_id")
    @Expose
    String meetingRoomId;

    @SerializedName("meeting_room_slot_id")
    @Expose
    String meetingRoomSlotId;

    @SerializedName("booking_close_time")
    @Expose
    String bookingCloseTime;

    /**
     * Held as a string, so it serializes as a JSON string rather than a number, and nothing here
     * checks that it is numeric.
     */
    @SerializedName("meeting_room_credits")
    @Expose
    String meetingRoomCredits;

    /**
     * Kept in whatever format the caller supplies, since nothing in this class parses or validates
     * it.
     */
    @SerializedName("booking_date")
    @Expose
    String bookingDate;

    @SerializedName("company_id")
    @Expose
    String companyId;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("description")
    @Expose
    String description;

    /**
     * The two invite lists have setters but no getters, so only serialization reads them. A list
     * that is never set stays null, and Gson leaves null fields out of its output by default.
     */
    @SerializedName("invite_ids")
    @Expose
    ArrayList<String> inviteIds;

    @SerializedName("invite_emails")
    @Expose
    ArrayList<String> inviteEmails;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear when the
     * object is serialized.
     */
    public void setInviteIds(ArrayList<String> inviteIds) {
        this.inviteIds = inviteIds;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setInviteEmails(ArrayList<String> inviteEmails) {
        this.inviteEmails = inviteEmails;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getMeetingRoomSlotId() {
        return meetingRoomSlotId;
    }

    public void setMeetingRoomSlotId(String meetingRoomSlotId) {
        this.meetingRoomSlotId = meetingRoomSlotId;
    }

    public String getBookingCloseTime() {
        return bookingCloseTime;
    }

    public void setBookingCloseTime(String bookingCloseTime) {
        this.bookingCloseTime = bookingCloseTime;
    }

    public String getMeetingRoomCredits() {
        return meetingRoomCredits;
    }

    public void setMeetingRoomCredits(String meetingRoomCredits) {
        this.meetingRoomCredits = meetingRoomCredits;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
