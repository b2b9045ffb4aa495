/*
 * Fetches a user's notifications from ApiService and forwards either the response or a mapped
 * error to the attached notifications view. A view has to be attached before any result arrives,
 * because each callback calls getView().
 */
package engage.daftarkhwan.ui.components.notifications;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class NotificationsPresenter extends BasePresenter<NotificationsContract.NotificationsView> implements PhotoOptions {
    private Context appContext;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        appContext = AppApplication.getInstance();
    }

    public void loadNotifications(String userName) {
        Observable<NotificationsResponse> observable = ApiService.getInstance().getNotifications(userName);
        // Each emitted response goes straight to showNotifications; an error becomes a code and
        // message pair from ErrorMapper for handleException, and completion needs no action.
        DisposableObserver observer = new DisposableObserver<NotificationsResponse>() {
            @Override
            public void onNext(NotificationsResponse notificationsResponse) {
                handleResponse(notificationsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }

            public void handleResponse(NotificationsResponse notificationsResponse) {
                getView().showNotifications(notificationsResponse);
            }
        };
        // Subscribing starts the request, and the observer is then kept among the presenter's
        // disposables.
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
