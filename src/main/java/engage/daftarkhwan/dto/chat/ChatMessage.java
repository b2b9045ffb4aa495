package engage.daftarkhwan.dto.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reply on a ticket. ChatAdapter shows it as sent when user_id is the signed-in user's.
 */
public class ChatMessage {

    @SerializedName("description")
    @Expose
    private String message;

    /**
     * "yyyy-MM-dd HH:mm:ss", as ChatAdapter parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUserId() {
        return userId;
    }
}
