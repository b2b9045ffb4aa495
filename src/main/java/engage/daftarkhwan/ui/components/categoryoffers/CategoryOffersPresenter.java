/*
 * Fetches one category's offers from ApiService as an RxJava Observable and passes either the
 * response or a mapped error to the attached view. Each loadOffers call subscribes a new
 * DisposableObserver and registers it through addDisposable. No scheduler is set here, so the
 * callbacks run on whatever thread the Observable from getOffersList emits on.
 */
package engage.daftarkhwan.ui.components.categoryoffers;

import android.util.Pair;

import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.offerslist.OffersListResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads the offers of one offer category.
 */
public class CategoryOffersPresenter extends BasePresenter<CategoryOffersContract.CategoryOffersView> {

    public void loadOffers(String categoryId) {
        // No progress dialog: the list shows its shimmer until the answer comes.
        Observable<OffersListResponse> observable = ApiService.getInstance().getOffersList(categoryId);
        DisposableObserver<OffersListResponse> observer = new DisposableObserver<OffersListResponse>() {
            @Override
            public void onNext(OffersListResponse response) {
                getView().showOffers(response);
            }

            @Override
            public void onError(Throwable e) {
                // ErrorMapper turns the throwable into an Integer and String pair, which goes to
                // handleException unchanged.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        // Subscribing starts the request. onComplete needs no action because onNext has already
        // passed the response on.
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
