/*
 * Reads the message key as a boxed Boolean flag rather than text, so a missing key gives null.
 */
package engage.daftarkhwan.data.model.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("message")
    @Expose
    private Boolean message;

    public Boolean getMessage() {
        return message;
    }
}
