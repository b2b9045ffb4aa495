/*
 * Maps a top-level comment with its replies: the id, the author as PostAuthor, the text, the topic
 * it belongs to, and a list of nested Comment objects.
 */
package engage.daftarkhwan.data.model.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.post.PostAuthor;

import java.util.List;

public class CommentDetail {

    @SerializedName("comment_id")
    @Expose
    private String commentId;
    @SerializedName("user_info")
    @Expose
    private PostAuthor userInfo;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Replies are plain Comment objects, which have no topic_id or nested_comments field, so only
     * two levels are read and any deeper replies in the JSON are dropped; the list is null when
     * the key is absent.
     */
    @SerializedName("nested_comments")
    @Expose
    private List<Comment> nestedComments = null;

    public String getCommentId() {
        return commentId;
    }

    public PostAuthor getUserInfo() {
        return userInfo;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getComment() {
        return comment;
    }

    public List<Comment> getNestedComments() {
        return nestedComments;
    }
}
