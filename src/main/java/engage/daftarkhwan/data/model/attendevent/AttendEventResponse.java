/*
 * Gson reads the server's message key here when attendEvent in ApiEndpoints replies.
 */
package engage.daftarkhwan.data.model.attendevent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendEventResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
