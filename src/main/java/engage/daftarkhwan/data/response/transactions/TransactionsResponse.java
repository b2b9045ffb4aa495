/*
 * Gson model for a reply carrying one "message" string, which stays null when the key is absent.
 */
package engage.daftarkhwan.data.response.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionsResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
