/*
 * Carries a status message together with the CommentDetail entries of a comment listing; comments
 * stays null when the key is absent.
 */
package engage.daftarkhwan.data.model.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("comments")
    @Expose
    private List<CommentDetail> comments = null;

    public String getMessage() {
        return message;
    }

    public List<CommentDetail> getComments() {
        return comments;
    }

}
