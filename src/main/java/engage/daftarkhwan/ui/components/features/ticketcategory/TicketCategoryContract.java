package engage.daftarkhwan.ui.components.features.ticketcategory;

import engage.daftarkhwan.model.response.ticketcategory.TicketCategoriesResponse;
import engage.daftarkhwan.ui.base.BaseView;

/*****************************************************************
 * Contract between the ticket category screen and its presenter.
 *
 *********************************************************************/
public interface TicketCategoryContract {
    /**
     * Implemented by TicketCategoryFragment. TicketCategoryPresenter passes each loaded response
     * to showCategories and mapped errors to handleException.
     */
    interface TicketCategoryView extends BaseView {

        /**
         * Shows the loaded ticket categories.
         */
        void showCategories(TicketCategoriesResponse response);
    }


}
