/*
 * Runs the two network calls behind the offer details screen: loading the user's credit balance
 * and mailing an offer request. Each call subscribes a DisposableObserver to an ApiService
 * observable, forwards results or ErrorMapper-mapped errors to the attached OfferView, and
 * registers the observer with addDisposable. onCreate has to run before submitOfferRequest, which
 * reads its progress text through appContext.
 */
package engage.daftarkhwan.ui.components.offers;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class OfferDetailsPresenter extends BasePresenter<OfferContract.OfferView> implements PhotoOptions {
    private Context appContext;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        appContext = AppApplication.getInstance();
    }

    /**
     * No progress dialog is shown here; the view's shimmer covers the wait, and each emitted
     * response goes to showCreditBalance.
     */
    public void loadCreditBalance(String userId, String companyId) {
        Observable<CreditsResponse> observable = ApiService.getInstance().getCredits(userId, companyId);
        DisposableObserver observer = new DisposableObserver<CreditsResponse>() {
            @Override
            public void onNext(CreditsResponse creditsResponse) {
                handleCredits(creditsResponse);
            }

            @Override
            public void onError(Throwable e) {
                // A failure becomes a code and message pair for the view's handleException, and no
                // other state is changed.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }

            public void handleCredits(CreditsResponse creditsResponse) {
                getView().showCreditBalance(creditsResponse);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    public void submitOfferRequest(String userName, String senderEmail, String offerName, String offerSerial, String recipientEmail,
                                   String phoneNumber) {
        getView().showProgress(appContext.getString(R.string.progress_loading));
        // ApiService takes the sender email before the user name, so the arguments are passed in a
        // different order from this method's signature.
        Observable<StatusResponse> observable = ApiService.getInstance().sendOfferMail(senderEmail, userName, offerName, offerSerial,
                recipientEmail, phoneNumber);

        DisposableObserver observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse statusResponse) {
                handleStatus(statusResponse);
            }

            @Override
            public void onError(Throwable e) {
                // The progress indicator is hidden on both error and completion, so a stream that
                // ends either way clears it; onNext only passes the status on to the view.
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            public void handleStatus(StatusResponse statusResponse) {
                getView().showRequestResult(statusResponse);
            }
        };
        // Subscribing starts the request, and the observer is then kept among the presenter's
        // disposables.
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
