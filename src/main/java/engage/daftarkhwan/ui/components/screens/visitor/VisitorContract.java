package engage.daftarkhwan.ui.components.screens.visitor;

import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface VisitorContract {

    interface PasswordView extends BaseView {

        /**
         * Receives the server's answer to a password change; its message says how it went.
         */
        void onPasswordChanged(StatusResponse response);
    }
}
