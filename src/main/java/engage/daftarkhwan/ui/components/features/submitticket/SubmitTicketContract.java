package engage.daftarkhwan.ui.components.features.submitticket;

import engage.daftarkhwan.model.response.ticket.TicketResponse;
import engage.daftarkhwan.ui.base.BaseView;

/*****************************************************************
 * Contract between the submit ticket screen and its presenter.
 *
 *********************************************************************/
public interface SubmitTicketContract {
    /**
     * Implemented by SubmitTicketFragment. SubmitTicketPresenter calls showTicketResult with each
     * API response after it hides its progress indicator.
     */
    interface SubmitTicketView extends BaseView {

        /**
         * Shows the result of a ticket submission.
         */
        void showTicketResult(TicketResponse response);
    }


}
