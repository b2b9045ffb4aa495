/*
 * Requests bookings pages and booking cancellations through ApiService and hands each result to
 * the attached OrdersView. Each method subscribes a DisposableObserver and registers it with
 * addDisposable, and the fragment calls dispose in onDestroy. Errors in either path go through
 * ErrorMapper to a code and message pair for handleException. Only cancelBooking shows a progress
 * indicator, which it hides when the stream completes or fails.
 */
package engage.daftarkhwan.ui.components.orders;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.data.model.message.MessageResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class OrdersPresenter extends BasePresenter<OrdersContract.OrdersView> implements PhotoOptions {

    /**
     * Set in onCreate from the application instance; cancelBooking reads the progress text from
     * it, so onCreate must run before any cancel.
     */
    private Context appContext;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        appContext = AppApplication.getInstance();
    }

    /**
     * page is passed to getCreditsActivity. The fragment supplies the user and company ids from
     * the login preferences.
     */
    public void loadBookings(String userId, String companyId, int page) {

        Observable<CreditsActivityResponse> observable = ApiService.getInstance().getCreditsActivity(userId, companyId, page);
        // Page loads show no progress, so onComplete has nothing to do.
        DisposableObserver<CreditsActivityResponse> observer = new DisposableObserver<CreditsActivityResponse>() {
            @Override
            public void onNext(CreditsActivityResponse response) {
                showBookings(response);
            }

            @Override
            public void onError(Throwable throwable) {
                Pair<Integer, String> errorData = ErrorMapper.mapError(throwable);
                getView().handleException(errorData);
            }

            @Override
            public void onComplete() {

            }

            private void showBookings(CreditsActivityResponse response) {
                getView().showBookings(response);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);

    }

    public void cancelBooking(String creditId, String bookingId) {

        // Shown before subscribing and hidden in onError or onComplete, whichever ends the stream.
        getView().showProgress(appContext.getString(R.string.progress_loading));

        Observable<MessageResponse> observable = ApiService.getInstance().cancelMeetingRoomBooking(creditId, bookingId);
        DisposableObserver<MessageResponse> observer = new DisposableObserver<MessageResponse>() {
            @Override
            public void onNext(MessageResponse response) {
                // onNext runs before onComplete, so showCancelResult, and any reload it starts,
                // comes before the progress is hidden.
                showCancelResult(response);
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideProgress();
                Pair<Integer, String> errorData = ErrorMapper.mapError(throwable);
                getView().handleException(errorData);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void showCancelResult(MessageResponse response) {
                getView().showCancelResult(response);
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);

    }

}
