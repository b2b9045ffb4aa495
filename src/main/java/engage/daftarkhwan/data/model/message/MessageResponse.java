/*
 * Holds only the message string of a response, read by Gson from the JSON key message.
 */
package engage.daftarkhwan.data.model.message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
