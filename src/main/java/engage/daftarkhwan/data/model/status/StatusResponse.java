/*
 * Holds the message string of a status reply, mapped from the JSON key message, with no setter.
 */
package engage.daftarkhwan.data.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
