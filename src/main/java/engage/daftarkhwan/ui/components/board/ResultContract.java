/*
 * Declares what a board screen's presenter can hand to its view: announcement results through
 * showOutcome, and post, alert, like and status responses through four showDetail overloads,
 * picked at compile time by argument type.
 */
package engage.daftarkhwan.ui.components.board;

import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface ResultContract {

    interface ResultView extends BaseView {

        void showOutcome(AnnouncementsResponse announcementsResponse);
        void showDetail(PostsResponse postsResponse);
        void showDetail(AlertResponse alertResponse);
        void showDetail(LikeResponse likeResponse);
        void showDetail(StatusResponse statusResponse);
    }
}
