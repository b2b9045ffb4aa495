package engage.daftarkhwan.data.response.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.post.Post;

import java.util.List;

public class PostsResponse {

    /**
     * "success" with a page of posts, "error" past the last page.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("posts")
    @Expose
    private List<Post> posts = null;

    public String getStatus() {
        return status;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
