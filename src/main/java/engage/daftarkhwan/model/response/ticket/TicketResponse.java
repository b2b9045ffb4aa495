/*
 * Gson model for a JSON reply that carries one "message" string, which getMessage returns
 * unchanged.
 */
package engage.daftarkhwan.model.response.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
