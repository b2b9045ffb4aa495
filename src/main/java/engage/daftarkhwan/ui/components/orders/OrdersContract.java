/*
 * Callbacks a bookings screen implements: one receives a page of bookings, the other the result of
 * cancelling one booking.
 */
package engage.daftarkhwan.ui.components.orders;

import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.data.model.message.MessageResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface OrdersContract {

    interface OrdersView extends BaseView {

        void showBookings(CreditsActivityResponse response);

        void showCancelResult(MessageResponse response);

    }

}
