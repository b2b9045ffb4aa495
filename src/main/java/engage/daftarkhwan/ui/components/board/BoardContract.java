package engage.daftarkhwan.ui.components.board;

import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface BoardContract {

    /**
     * What the board presenter hands back: announcements, a page of posts, and the replies to a
     * report, a delete and a like.
     */
    interface BoardView extends BaseView {

        void showAnnouncements(AnnouncementsResponse response);

        void showPosts(PostsResponse response);

        void showStatus(StatusResponse response);

        void showAlert(AlertResponse response);

        void showLike(LikeResponse response);
    }
}
