/*
 * Reads only the message text of a topic reply; Gson ignores any other keys in the JSON.
 */
package engage.daftarkhwan.data.response.topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
