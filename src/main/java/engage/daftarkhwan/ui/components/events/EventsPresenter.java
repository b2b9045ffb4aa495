/*
 * Connects the events screen to the API: each method subscribes to an ApiService call and passes
 * its result, or its mapped error, to the attached view. attendEvent wraps its request in a
 * progress indicator, which is hidden on completion or on error; loadEvents shows none. Each
 * observer is registered with addDisposable so the base presenter can dispose it.
 */
package engage.daftarkhwan.ui.components.events;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.attendevent.AttendEventResponse;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.dto.eventuser.EventUser;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class EventsPresenter extends BasePresenter<EventsContract.EventsView> implements PhotoOptions {

    /**
     * Application context, set in onCreate and used only for the progress text, so attendEvent
     * needs onCreate to have run.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    public void attendEvent(EventUser eventUser) {
        // Shown before subscribing; onComplete or onError hides it, whichever ends the stream.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<AttendEventResponse> observable = ApiService.getInstance()
                .registerEventUser(eventUser);
        DisposableObserver<AttendEventResponse> disposableObserver = new DisposableObserver<AttendEventResponse>() {
            @Override
            public void onNext(AttendEventResponse attendEventResponse) {
                // The view shows the reply's message and then calls loadEvents.
                handleResult(attendEventResponse);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                // ErrorMapper turns the throwable into the code and message pair that the view's
                // handleException takes.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleResult(AttendEventResponse response) {
                getView().showAttendResult(response);
            }
        };
        observable.subscribe(disposableObserver);
        // Registered after subscribe, so the subscription is already live when the base presenter
        // collects it.
        addDisposable(disposableObserver);
    }

    public void loadEvents(String userId) {
        // No progress indicator here; this runs on every resume and after each attend reply.
        Observable<EventsResponse> observable = ApiService.getInstance()
                .getEvents(userId);
        DisposableObserver<EventsResponse> disposableObserver = new DisposableObserver<EventsResponse>() {
            @Override
            public void onNext(EventsResponse eventsResponse) {
                handleResult(eventsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {

            }

            private void handleResult(EventsResponse response) {
                getView().showEvents(response);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
}
