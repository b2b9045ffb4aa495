/*
 * Fetches the offer categories for a country code and passes the result to the attached
 * OffersView. loadOffers subscribes a DisposableObserver to the ApiService observable. onNext
 * forwards the response to showOffers, and onError maps the throwable through ErrorMapper to a
 * code and message pair for handleException. The observer is registered with addDisposable, so the
 * fragment's dispose call in onDestroy can release it.
 */
package engage.daftarkhwan.ui.components.offerslist;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.offers.OffersCategoriesResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class OffersPresenter extends BasePresenter<OffersContract.OffersView> implements PhotoOptions {

    private Context appContext;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        appContext = AppApplication.getInstance();
    }

    public void loadOffers(String countryCode) {

        Observable<OffersCategoriesResponse> observable = ApiService.getInstance().getOffersCategories(countryCode);
        DisposableObserver<OffersCategoriesResponse> observer = new DisposableObserver<OffersCategoriesResponse>() {
            @Override
            public void onNext(OffersCategoriesResponse response) {
                showOffers(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Pair<Integer, String> errorData = ErrorMapper.mapError(throwable);
                getView().handleException(errorData);
            }

            @Override
            public void onComplete() {
            }

            private void showOffers(OffersCategoriesResponse response) {
                getView().showOffers(response);
            }
        };
        // Subscribed before it is registered; each loadOffers call adds one more observer to the
        // presenter's disposables.
        observable.subscribe(observer);
        addDisposable(observer);

    }

}
