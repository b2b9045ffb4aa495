package engage.daftarkhwan.data.response.ticketreplies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.ticket.Ticket;
import engage.daftarkhwan.dto.chat.ChatMessage;

import java.util.List;

public class TicketRepliesResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The ticket itself: the screen gets only its id, so its header is filled from here.
     */
    @SerializedName("ticket")
    @Expose
    private Ticket ticket;

    /**
     * Oldest first; null when the key is missing.
     */
    @SerializedName("replies")
    @Expose
    private List<ChatMessage> replies = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public List<ChatMessage> getReplies() {
        return replies;
    }
}
