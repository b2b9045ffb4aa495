/*
 * Declares the two callbacks the offer details presenter uses: one for the outcome of an offer
 * request and one for the user's credit balance.
 */
package engage.daftarkhwan.ui.components.offers;

import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface OfferContract {
    interface OfferView extends BaseView {
        void showRequestResult(StatusResponse statusResponse);
        void showCreditBalance(CreditsResponse creditsResponse);
    }
}
