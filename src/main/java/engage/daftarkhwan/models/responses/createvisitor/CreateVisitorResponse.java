/*
 * Gson model for a reply that carries a "status" string and a "visitor_id" string; either field
 * stays null when the JSON leaves its key out.
 */
package engage.daftarkhwan.models.responses.createvisitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateVisitorResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("visitor_id")
    @Expose
    private String visitorId;

    public String getStatus() {
        return status;
    }

    public String getVisitorId() {
        return visitorId;
    }
}
