/*
 * Defines the single callback the notifications presenter uses to hand a fetched notifications
 * response to its view.
 */
package engage.daftarkhwan.ui.components.notifications;

import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface NotificationsContract {
    interface NotificationsView extends BaseView {
        void showNotifications(NotificationsResponse notificationsResponse);
    }
}
