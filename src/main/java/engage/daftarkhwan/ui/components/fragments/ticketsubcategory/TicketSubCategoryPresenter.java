/*
 * Presenter for the sub-category screen that only caches the application context in onCreate. It
 * starts no requests and sends nothing to its view.
 */
package engage.daftarkhwan.ui.components.fragments.ticketsubcategory;

import android.content.Context;
import android.os.Bundle;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.PhotoOptions;

public class TicketSubCategoryPresenter extends BasePresenter<TicketSubCategoryView> implements PhotoOptions {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }
}
