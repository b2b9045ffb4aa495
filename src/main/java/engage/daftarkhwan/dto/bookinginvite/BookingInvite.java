/*
 * Request body that names a booking by id and carries two lists, one of user ids and one of email
 * addresses, under snake_case keys for Gson.
 */
package engage.daftarkhwan.dto.bookinginvite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookingInvite {

    @SerializedName("booking_id")
    @Expose
    String bookingId;

    @SerializedName("invite_ids")
    @Expose
    ArrayList<String> inviteIds;

    @SerializedName("invite_emails")
    @Expose
    ArrayList<String> inviteEmails;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Keeps the caller's list reference; a list never set stays null.
     */
    public void setInviteIds(ArrayList<String> inviteIds) {
        this.inviteIds = inviteIds;
    }

    public void setInviteEmails(ArrayList<String> inviteEmails) {
        this.inviteEmails = inviteEmails;
    }
}
