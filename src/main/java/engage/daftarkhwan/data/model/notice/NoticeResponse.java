/*
 * Keeps the single message string from a notice reply, mapped from the JSON key message.
 */
package engage.daftarkhwan.data.model.notice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
