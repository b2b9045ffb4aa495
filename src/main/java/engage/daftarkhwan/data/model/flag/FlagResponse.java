/*
 * Reads the message key as a boxed Boolean, not text, so a missing key yields null.
 */
package engage.daftarkhwan.data.model.flag;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlagResponse {

    @SerializedName("message")
    @Expose
    private Boolean message;

    public Boolean getMessage() {
        return message;
    }
}
