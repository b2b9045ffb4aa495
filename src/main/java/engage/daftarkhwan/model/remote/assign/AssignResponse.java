/*
 * Gson target for a reply that carries a message string. @Expose lets the field take part when
 * Gson honours that annotation.
 */
package engage.daftarkhwan.model.remote.assign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
