/*
 * One support ticket as Gson reads it: its id, title, description, the time it was created and
 * whether it is still open.
 */
package engage.daftarkhwan.data.model.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * This is a primitive boolean, so a reply without the open key reads as not open.
     */
    @SerializedName("open")
    @Expose
    private boolean open;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isOpen() {
        return open;
    }
}
