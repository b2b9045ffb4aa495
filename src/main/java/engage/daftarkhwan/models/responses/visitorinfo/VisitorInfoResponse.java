/*
 * Gson model whose "visitors" JSON array becomes a list of VisitorItem; getVisitors returns null
 * when the reply has no such key.
 */
package engage.daftarkhwan.models.responses.visitorinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorInfoResponse {

    @SerializedName("visitors")
    @Expose
    private List<VisitorItem> visitors = null;

    public List<VisitorItem> getVisitors() {
        return visitors;
    }
}
