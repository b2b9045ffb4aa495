/*
 * Runs the two invite network calls for the remove-invites screen. Each method builds a
 * DisposableObserver, subscribes it to the ApiService observable and registers it with
 * addDisposable so BasePresenter can dispose it. Success hands the response to the attached view
 * through onInvitesLoaded or onInvitesRemoved. Errors are turned by ErrorMapper into a code and
 * message pair passed to the view's handleException. A view must be attached before either call,
 * since every callback goes through getView.
 */
package engage.daftarkhwan.ui.components.removeinvites;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.dto.bookinginvitees.BookingInviteUsers;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.observers.DisposableObserver;

public class RemoveInvitesPresenter extends BasePresenter<InvitesContract.View> implements
        PhotoOptions {

    private Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the application instance taken from AppApplication in onCreate.
        appContext = AppApplication.getInstance();
    }

    public void removeInvites(BookingInviteUsers inviteUsers) {
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {

            @Override
            public void onNext(StatusResponse response) {
                onStatusLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // The mapped pair holds an Integer code and a String message, which the view
                // reports through the handler it inherits from BaseView.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            // Left empty because each request's single result is handled in onNext.
            @Override
            public void onComplete() {
            }

            public void onStatusLoaded(StatusResponse response) {
                RemoveInvitesPresenter.this.getView().onInvitesRemoved(response);
            }
        };
        // The observer is registered after subscribing, so a result that arrives synchronously
        // reaches the view before the disposable is tracked.
        ApiService.getInstance().deleteMeetingRoomInvites(inviteUsers).subscribe(observer);
        addDisposable(observer);
    }

    public void loadInvites(String bookingId) {
        DisposableObserver<InvitesResponse> observer = new DisposableObserver<InvitesResponse>() {

            @Override
            public void onNext(InvitesResponse response) {
                onResponseLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }

            public void onResponseLoaded(InvitesResponse response) {
                RemoveInvitesPresenter.this.getView().onInvitesLoaded(response);
            }
        };
        // Same subscribe-then-track order as removeInvites; the response is passed straight on to
        // the view without changes.
        ApiService.getInstance().getMeetingRoomInvites(bookingId).subscribe(observer);
        addDisposable(observer);
    }

}
