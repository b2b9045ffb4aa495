package engage.daftarkhwan.data.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    /**
     * The title, then "_ENGAGE69_" and the rest.
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Set when the notification is about a board topic.
     */
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    /**
     * A number as text: what opens when the notification is tapped.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getContent() {
        return content;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
