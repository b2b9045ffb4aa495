package engage.daftarkhwan.ui.components.categoryoffers;

import engage.daftarkhwan.data.response.offerslist.OffersListResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface CategoryOffersContract {

    interface CategoryOffersView extends BaseView {

        /**
         * Receives the offers of one category. A null or empty list means there are none.
         */
        void showOffers(OffersListResponse response);
    }
}
