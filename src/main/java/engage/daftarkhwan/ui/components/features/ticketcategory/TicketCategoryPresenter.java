/*
 * Fetches ticket categories through ApiService.getTicketCategories on each loadCategories call and
 * passes each response to the view's showCategories. Errors are mapped by ErrorMapper and sent to
 * handleException, completion does nothing, and no progress indicator is shown. The observer is
 * registered with addDisposable so the presenter's dispose, called from the fragment's onDestroy,
 * covers it.
 */
package engage.daftarkhwan.ui.components.features.ticketcategory;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategoriesResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/*****************************************************************
 * Presenter that loads the ticket categories.
 *
 *********************************************************************/
public class TicketCategoryPresenter extends BasePresenter<TicketCategoryContract.TicketCategoryView> implements PhotoOptions {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    /**
     * Loads the ticket categories from the API.
     */
    public void loadCategories() {

        Observable<TicketCategoriesResponse> observable = ApiService.getInstance().getTicketCategories();

        DisposableObserver<TicketCategoriesResponse> observer = new DisposableObserver<TicketCategoriesResponse>() {
            @Override
            public void onNext(TicketCategoriesResponse response) {
                handleResponse(response);
            }

            public void handleResponse(TicketCategoriesResponse response) {
                getView().showCategories(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };

        observable.subscribe(observer);
        addDisposable(observer);
    }


}
