package engage.daftarkhwan.ui.components.invitevisitor;

import engage.daftarkhwan.data.model.warning.WarningResponse;
import engage.daftarkhwan.models.responses.createvisitor.CreateVisitorResponse;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorInfoResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface InviteVisitorContract {
    interface InviteVisitorView extends BaseView {
        /**
         * Receives the visitors known under the typed mobile number.
         */
        void onVisitorsLoaded(VisitorInfoResponse response);

        /**
         * Receives the visitor created for a number that was not known.
         */
        void onInviteResult(CreateVisitorResponse response);

        /**
         * Receives the outcome of sending the invitation.
         */
        void onSendResult(WarningResponse response);
    }
}
