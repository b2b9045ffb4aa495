package engage.daftarkhwan.ui.components.screens.invitelog;

import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.VisitorsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface InviteLogContract {
    interface InviteLogView extends BaseView {
        /**
         * Receives the visitors expected by the signed-in member.
         */
        void showVisitors(VisitorsResponse response);

        /**
         * Receives the outcome of accepting or rejecting an appointment.
         */
        void showActionResult(StatusResponse response);
    }
}
