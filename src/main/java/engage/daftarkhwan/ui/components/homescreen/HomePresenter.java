/*
 * Serves the home screen's three requests: notifications, member search and push registration.
 * Each method calls one ApiService method, subscribes a DisposableObserver, hands it to
 * addDisposable and passes the response to its own HomeListener callback. Any error goes through
 * ErrorMapper.mapError to handleException. It keeps no context and shows no dialog, so its calls
 * need no onCreate step first.
 */
package engage.daftarkhwan.ui.components.homescreen;

import android.util.Pair;

import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter for the home screen: the notifications behind the toolbar's dot, the member search and
 * the push registration. None of them shows a progress dialog.
 */
public class HomePresenter extends BasePresenter<HomeContract.HomeListener> implements PhotoOptions {

    /**
     * Loads the member's notifications, so the screen can tell whether a new one arrived.
     */
    public void loadNotifications(String userName) {
        // The request is keyed by user name, not by user id.
        Observable<NotificationsResponse> observable = ApiService.getInstance().getNotifications(userName);
        DisposableObserver<NotificationsResponse> observer = new DisposableObserver<NotificationsResponse>() {
            @Override
            public void onNext(NotificationsResponse response) {
                getView().onNotificationsLoaded(response);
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

    /**
     * Each call starts its own request, and none cancels an earlier one. When queries come in
     * quick succession, the replies can reach onUsersFound in whatever order they arrive.
     */
    public void searchUsers(String query) {
        Observable<UsersListResponse> observable = ApiService.getInstance().searchUsers(query);
        DisposableObserver<UsersListResponse> observer = new DisposableObserver<UsersListResponse>() {
            @Override
            public void onNext(UsersListResponse response) {
                getView().onUsersFound(response);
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

    /**
     * Tells the server which push subscription belongs to this member on this device.
     */
    public void registerSubscription(String userName, String playerId, String macAddress) {
        // userName, playerId and macAddress are sent in that order to registerOneSignalToken. The
        // reply reaches the general onActionDone callback, and a failure surfaces through
        // handleException just as a failed search would.
        Observable<StatusResponse> observable = ApiService.getInstance().registerOneSignalToken(userName, playerId, macAddress);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                getView().onActionDone(response);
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
