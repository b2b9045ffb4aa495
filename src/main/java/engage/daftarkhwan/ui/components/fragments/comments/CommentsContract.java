package engage.daftarkhwan.ui.components.fragments.comments;

import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.comment.CommentListResponse;
import engage.daftarkhwan.data.model.flag.FlagResponse;
import engage.daftarkhwan.data.model.notice.NoticeResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface CommentsContract {

    /**
     * What the comments presenter hands back: the post, whether I like it, its comments, and the
     * replies to adding or deleting a comment, a like and a deleted post.
     */
    interface CommentsView extends BaseView {

        void showPost(PostsResponse response);

        void showLikeState(FlagResponse response);

        void showComments(CommentListResponse response);

        void showCommentResult(TopicResponse response);

        void showCommentDeleted(NoticeResponse response);

        void showLike(LikeResponse response);

        void showAlert(AlertResponse response);
    }
}
