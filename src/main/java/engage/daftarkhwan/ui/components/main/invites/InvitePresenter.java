/*
 * Runs the invite screen's three network calls (sending a booking's invites, searching users and
 * loading the booking's current invitees) and passes each result to the attached view. Each public
 * method gets an Observable from ApiService, subscribes a DisposableObserver to it and then
 * registers that observer with addDisposable. Each response goes through a private forwarder to
 * the matching InviteView method. Each failure is turned by ErrorMapper into a code and message
 * pair and given to the view's handleException. onComplete is a no-op in every observer, so only
 * onNext and onError reach the view.
 */
package engage.daftarkhwan.ui.components.main.invites;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.dto.bookinginvite.BookingInvite;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class InvitePresenter extends BasePresenter<InviteContract.InviteView> implements PhotoOptions{

    private Context context;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // The application context is stored rather than an activity.
        context = AppApplication.getInstance();
    }

    public void sendInvites(BookingInvite inviteFriends){
        // Sends the booking id with the parallel id and e-mail lists; the single StatusResponse
        // that comes back goes to onStatusLoaded.
        Observable<StatusResponse> observable = ApiService.getInstance().sendBookingInvite(inviteFriends);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse value) {
                onStatusLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // Turns the throwable into a numeric code and message pair that the view knows how
                // to show.
                Pair<Integer, String> errorInfo = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // The base presenter keeps the observer as a Disposable, so the request can be disposed of
        // together with the presenter's others.
        addDisposable(observer);
    }

    public void loadContacts(String query){
        // Earlier searches are not disposed of here, so each response reaches showContacts in the
        // order it arrives.
        Observable<UsersListResponse> observable = ApiService.getInstance().searchUsers(query);
        DisposableObserver<UsersListResponse> observer = new DisposableObserver<UsersListResponse>() {
            @Override
            public void onNext(UsersListResponse value) {
                onContactsLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> errorInfo = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    public void loadGroupMembers(String bookingId){
        // Fetches the booking's current invites, which the fragment turns into ticked, invited
        // rows.
        Observable<InvitesResponse> observable = ApiService.getInstance().getMeetingRoomInvites(bookingId);
        DisposableObserver<InvitesResponse> observer = new DisposableObserver<InvitesResponse>() {
            @Override
            public void onNext(InvitesResponse value) {
                onGroupMembersLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> errorInfo = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * These forwarders call getView when a response arrives, so the view must still be attached by
     * then.
     */
    private void onContactsLoaded(UsersListResponse usersListResponse) {
        getView().showContacts(usersListResponse);
    }

    private void onStatusLoaded(StatusResponse statusResponse) {
        getView().showStatus(statusResponse);
    }

    private void onGroupMembersLoaded(InvitesResponse response) {
        getView().showGroupMembers(response);
    }
}
