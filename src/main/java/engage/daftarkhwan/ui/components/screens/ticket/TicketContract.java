package engage.daftarkhwan.ui.components.screens.ticket;

import engage.daftarkhwan.data.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.data.response.ticketreply.TicketReplyResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface TicketContract {

    interface TicketView extends BaseView {

        /**
         * Receives the ticket with its replies.
         */
        void showReplies(TicketRepliesResponse response);

        /**
         * Called once the server has taken a reply.
         */
        void onReplySent(TicketReplyResponse response);
    }
}
