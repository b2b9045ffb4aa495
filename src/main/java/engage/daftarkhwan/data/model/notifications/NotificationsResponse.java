/*
 * Wraps the notifications array of the reply; the list stays null, not empty, when that key is
 * missing.
 */
package engage.daftarkhwan.data.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
