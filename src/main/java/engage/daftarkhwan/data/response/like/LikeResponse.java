/*
 * Reads only the message text of a like reply; Gson ignores any other keys.
 */
package engage.daftarkhwan.data.response.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
