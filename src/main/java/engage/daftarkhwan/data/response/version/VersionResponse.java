/*
 * Gson model for the version reply, holding only its "message" string or null.
 */
package engage.daftarkhwan.data.response.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
