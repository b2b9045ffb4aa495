package engage.daftarkhwan.data.model.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A topic on the board.
 */
public class Post {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * Null or empty when the post has no image.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Whether the user who asked for the page likes this post.
     */
    @SerializedName("liked")
    @Expose
    private Boolean liked;
    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    @SerializedName("user_info")
    @Expose
    private PostAuthor author;
    @SerializedName("likes")
    @Expose
    private List<PostLike> likes = null;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public String getTags() {
        return tags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Boolean getLiked() {
        return liked;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public PostAuthor getAuthor() {
        return author;
    }

    /**
     * Gson fills it as an ArrayList, so it can go into a Bundle as a parcelable list.
     */
    public List<PostLike> getLikes() {
        return likes;
    }
}
