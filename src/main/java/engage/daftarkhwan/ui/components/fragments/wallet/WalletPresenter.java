/*
 * Loads the wallet's credit balance and paged transactions through ApiService and passes each
 * result to the attached wallet view. Each fetch subscribes a DisposableObserver and then
 * registers it with addDisposable, so the presenter holds it along with its other disposables.
 * onNext forwards the response to showBalance or showTransactions, and onError maps the throwable
 * through ErrorMapper to a code-and-message pair for the view's handleException. Nothing here
 * retries or tracks pages; the fragment drives paging by calling fetchTransactions with the next
 * page number.
 */
package engage.daftarkhwan.ui.components.fragments.wallet;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class WalletPresenter extends BasePresenter<WalletContract.WalletView> implements PhotoOptions {

    private Context context;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        context = AppApplication.getInstance();
    }

    public void fetchBalance(final String userId, final String companyId) {

        Observable<CreditsResponse> observable = ApiService.getInstance().getCredits(userId, companyId);
        DisposableObserver<CreditsResponse> observer = new DisposableObserver<CreditsResponse>() {


            @Override
            public void onNext(CreditsResponse response) {
                handleBalance(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Pair<Integer, String> error = ErrorMapper.mapError(throwable);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };

        // Subscribing starts the request; the observer is then registered so that disposing the
        // presenter can reach it.
        observable.subscribe(observer);
        addDisposable(observer);
    }

    public void fetchTransactions(final String userId, final String companyId, final int page) {

        // page is passed through unchanged; the fragment starts it at 1 and adds one for each
        // further page.
        Observable<CreditsActivityResponse> observable = ApiService.getInstance().getCreditsActivity(userId, companyId, page);
        DisposableObserver<CreditsActivityResponse> observer = new DisposableObserver<CreditsActivityResponse>() {

            @Override
            public void onNext(CreditsActivityResponse response) {
                handleTransactions(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Pair<Integer, String> error = ErrorMapper.mapError(throwable);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };

        observable.subscribe(observer);
        addDisposable(observer);
    }

    private void handleTransactions(CreditsActivityResponse response) {

        getView().showTransactions(response);

    }

    private void handleBalance(CreditsResponse response) {

        getView().showBalance(response);

    }
}
