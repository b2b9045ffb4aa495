package engage.daftarkhwan.data.response.ticketreply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketReplyResponse {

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
