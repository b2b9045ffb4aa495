package engage.daftarkhwan.ui.components.screens.settings;

import engage.daftarkhwan.data.response.tickets.TicketsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface SettingsContract {

    interface TicketsView extends BaseView {

        /**
         * Receives the signed-in user's tickets. A null or empty list means there are none.
         */
        void showTickets(TicketsResponse response);
    }
}
