package engage.daftarkhwan.ui.components.upload;

import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface UploadContract {

    /**
     * What the upload presenter hands back: the members matching a mention, and the reply to a
     * saved post.
     */
    interface UploadView extends BaseView {

        void showUsers(UsersListResponse response);

        void showResult(TopicResponse response);
    }
}
