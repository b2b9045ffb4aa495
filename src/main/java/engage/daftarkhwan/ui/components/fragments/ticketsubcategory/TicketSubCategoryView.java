/*
 * View contract for the sub-category screen, adding nothing to BaseView.
 */
package engage.daftarkhwan.ui.components.fragments.ticketsubcategory;

import engage.daftarkhwan.ui.base.BaseView;

public interface TicketSubCategoryView extends BaseView {

}
