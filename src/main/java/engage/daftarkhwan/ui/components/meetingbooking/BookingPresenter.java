/*
 * Turns each booking screen action into a server request through ApiService and reports the answer
 * to the attached BookingView. Every request method follows one pattern. It gets an Observable
 * from ApiService and subscribes a DisposableObserver whose onNext forwards the response to the
 * matching view callback. Errors become a Pair through ErrorMapper and go to handleException, and
 * the observer is passed to addDisposable. Booking, slot checks and credits show a loading
 * indicator that onError or onComplete hides, while search and room loading show none. The
 * fragment chains checkSlotStatus, loadCredits and bookMeetingRoom from its callbacks.
 */
package engage.daftarkhwan.ui.components.meetingbooking;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.booking.MeetingRoomBookingResponse;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.model.slotstatus.MeetingRoomSlotStatusResponse;
import engage.daftarkhwan.dto.booking.BookingDetails;
import engage.daftarkhwan.dto.slots.SlotSelection;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class BookingPresenter extends BasePresenter<BookingContract.BookingView> implements PhotoOptions {

    /**
     * Application context set in onCreate. bookMeetingRoom, checkSlotStatus and loadCredits read
     * it for the loading text, so onCreate must have run before they are called.
     */
    private Context appContext;
    /**
     * Observer of the latest user search, kept so the next searchUsers call can dispose it before
     * starting another. It stays null until the first search.
     */
    private DisposableObserver<UsersListResponse> searchObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppApplication.getInstance();
    }

    /**
     * @param bookingDetails
     * responsible for processing Meeting Room bookings
     * we initiate @getView().showProgress in order to show a loading progress
     */
    public void bookMeetingRoom(BookingDetails bookingDetails) {
        // Progress is shown before the request and hidden in onError or onComplete, so the loader
        // covers the whole call.
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<MeetingRoomBookingResponse> observable = ApiService.getInstance().createBooking(bookingDetails);
        DisposableObserver<MeetingRoomBookingResponse> observer = new DisposableObserver<MeetingRoomBookingResponse>() {

            @Override public void onNext(MeetingRoomBookingResponse meetingRoomBookingResponse) {
                handleBookingResult(meetingRoomBookingResponse);
            }
            // An error hides the loader first, then ErrorMapper turns the Throwable into an
            // Integer and String Pair for the view's handleException.
            @Override public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> errorInfo  = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }
            // Only hides the loader, because the result has already reached the view through
            // onNext.
            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleBookingResult(MeetingRoomBookingResponse meetingRoomBookingResponse) {
                getView().onBookingResult(meetingRoomBookingResponse);
            }

        };
        // Subscribing starts the request, and the observer is then passed to addDisposable, as
        // every request in this presenter is.
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * @param slots
     * responsible for checking the status of Meeting Room slots
     * before processing their bookings
     * we initiate @getView().showProgress in order to show a loading progress
     */
    public void checkSlotStatus(SlotSelection slots) {
        // Same progress pattern as bookMeetingRoom. The answer goes to onSlotStatusLoaded, where
        // the view decides whether to go on to loadCredits.
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<MeetingRoomSlotStatusResponse> observable = ApiService.getInstance().selectSlots(slots);
        DisposableObserver<MeetingRoomSlotStatusResponse> observer = new DisposableObserver<MeetingRoomSlotStatusResponse>() {

            @Override
            public void onNext(MeetingRoomSlotStatusResponse meetingRoomSlotStatusResponse) {
                handleSlotStatus(meetingRoomSlotStatusResponse);
            }
            @Override public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> errorInfo  = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }
            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleSlotStatus(MeetingRoomSlotStatusResponse meetingRoomSlotStatusResponse) {
                getView().onSlotStatusLoaded(meetingRoomSlotStatusResponse);
            }

        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     *
     * @param queryString
     * responsible for searching users that can be invited to the booking
     */
    public void searchUsers(String queryString) {
        // Shows no progress indicator, so typing isn't blocked. A new query cancels the earlier
        // one, so only the latest query's result reaches the view.
        if (searchObserver != null) searchObserver.dispose();
        Observable<UsersListResponse> observable = ApiService.getInstance().searchUsers(queryString);
        DisposableObserver<UsersListResponse> observer = new DisposableObserver<UsersListResponse>() {

            @Override
            public void onNext(UsersListResponse usersListResponse) {
                handleSearchResults(usersListResponse);
            }
            @Override
            public void onError(Throwable e) {
                // No progress was shown for a search, so the error goes straight to
                // handleException with nothing to hide.
                Pair<Integer, String> errorInfo  = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }
            @Override
            public void onComplete() {
            }

            private void handleSearchResults(UsersListResponse usersListResponse) {
                // Search results go to onUsersLoaded, which treats them as the invitable
                // users.
                getView().onUsersLoaded(usersListResponse);
            }

        };
        // Stored before subscribing, so the next call can dispose this request even if it hasn't
        // answered yet.
        searchObserver = observer;
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * @param userId
     * @param companyId
     * responsible for fetching the user's credit balances
     * we initiate @getView().showProgress in order to show a loading progress
     */
    public void loadCredits(String userId, String companyId) {
        // Called by the view once the slot check finds no slot taken. The balances come back to
        // onCreditsLoaded, which may then call bookMeetingRoom.
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<CreditsResponse> observable = ApiService.getInstance().getCredits(userId, companyId);
        DisposableObserver<CreditsResponse> observer = new DisposableObserver<CreditsResponse>() {

            @Override
            public void onNext(CreditsResponse creditsResponse) {
                handleCredits(creditsResponse);
            }
            @Override public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> errorInfo  = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }
            @Override public void onComplete() {
                getView().hideProgress();
            }

            private void handleCredits(CreditsResponse creditsResponse) {
                getView().onCreditsLoaded(creditsResponse);
            }

        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * @param bookingDate
     * @param locationId
     * @param meetingRoomId
     * responsible for processing and fetching Meeting Room info
     * we initiate @ApiService.getMeetingRoomsList to fetch it from the server
     */
    public void loadMeetingRoomDetails(String bookingDate, String locationId, String meetingRoomId) {
        // Runs without a progress indicator. The view calls it on first load and again after each
        // date pick, with bookingDate in yyyy-MM-dd form.
        Observable<MeetingRoomsResponse> observable = ApiService.getInstance().getMeetingRoomsList(bookingDate, locationId,
                meetingRoomId);
        DisposableObserver<MeetingRoomsResponse> observer = new DisposableObserver<MeetingRoomsResponse>() {

            @Override public void onNext(MeetingRoomsResponse meetingRoomsResponse) {
                handleMeetingRoom(meetingRoomsResponse);
            }
            @Override public void onError(Throwable e) {
                // Errors are forwarded without hiding progress, since this request never showed
                // any.
                Pair<Integer, String> errorInfo  = ErrorMapper.mapError(e);
                getView().handleException(errorInfo);
            }
            @Override public void onComplete() {
            }

            private void handleMeetingRoom(MeetingRoomsResponse meetingRoomsResponse) {
                getView().onMeetingRoomLoaded(meetingRoomsResponse);
            }

        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

}
