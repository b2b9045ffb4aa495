package engage.daftarkhwan.data.model.visitors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorsResponse {

    /**
     * The visitors expected by the member; null when the key is absent.
     */
    @SerializedName("visitors")
    @Expose
    private List<Visitor> visitors = null;

    public List<Visitor> getVisitors() {
        return visitors;
    }
}
