/*
 * Holds one server message string, read by Gson from the JSON key message, with a getter and no
 * setter.
 */
package engage.daftarkhwan.data.model.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
