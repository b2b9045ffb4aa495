/*
 * Reads the ticket list reply: a status, a message and the member's tickets, each parsed into a
 * Ticket. The list is null, not empty, when its key is absent.
 */
package engage.daftarkhwan.data.response.tickets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.ticket.Ticket;

import java.util.List;

public class TicketsResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The user's tickets; null when the key is missing.
     */
    @SerializedName("tickets")
    @Expose
    private List<Ticket> tickets = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }
}
