/*
 * Gson body naming a booking and two id lists, invite_user_ids and invite_unq_ids, filled only
 * through setters because it has no getters.
 */
package engage.daftarkhwan.dto.bookinginvitees;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookingInviteUsers {

    @SerializedName("booking_id")
    @Expose
    String bookingId;

    @SerializedName("invite_user_ids")
    @Expose
    ArrayList<String> inviteUserIds;

    @SerializedName("invite_unq_ids")
    @Expose
    ArrayList<String> inviteUniqueIds;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setInviteUniqueIds(ArrayList<String> inviteUniqueIds) {
        this.inviteUniqueIds = inviteUniqueIds;
    }

    public void setInviteUserIds(ArrayList<String> inviteUserIds) {
        this.inviteUserIds = inviteUserIds;
    }
}
