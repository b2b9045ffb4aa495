/*
 * Callbacks the home view receives: users found by a search, a finished action's status, and a
 * loaded notification list.
 */
package engage.daftarkhwan.ui.components.homescreen;

import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface HomeContract {

    interface HomeListener extends BaseView {
        void onUsersFound(UsersListResponse response);
        void onActionDone(StatusResponse statusResponse);
        void onNotificationsLoaded(NotificationsResponse response);
    }
}
