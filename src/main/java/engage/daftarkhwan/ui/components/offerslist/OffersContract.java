/*
 * Declares the callback an offers screen implements to receive the loaded offer categories
 * response.
 */
package engage.daftarkhwan.ui.components.offerslist;

import engage.daftarkhwan.data.model.offers.OffersCategoriesResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface OffersContract {

    interface OffersView extends BaseView {

        void showOffers(OffersCategoriesResponse response);

    }

}
