/*
 * Maps one comment from JSON: its id, its text and its author, where the author reuses PostAuthor
 * from the post model. CommentDetail uses this type for the replies in its nested_comments list.
 */
package engage.daftarkhwan.data.model.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.post.PostAuthor;

public class Comment {

    @SerializedName("comment_id")
    @Expose
    private String commentId;
    @SerializedName("user_info")
    @Expose
    private PostAuthor userInfo;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getCommentId() {
        return commentId;
    }

    public PostAuthor getUserInfo() {
        return userInfo;
    }

    public String getComment() {
        return comment;
    }
}
