package engage.daftarkhwan.ui.components.screens.log;

import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.VisitorInvitesResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface LogContract {
    interface LogView extends BaseView {
        /**
         * Receives the invitations the signed-in member has sent.
         */
        void showInvites(VisitorInvitesResponse response);

        /**
         * Receives the outcome of cancelling an invitation.
         */
        void showCancelResult(StatusResponse response);
    }
}
