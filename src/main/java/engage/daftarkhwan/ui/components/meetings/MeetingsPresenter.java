/*
 * Fetches meeting rooms for a date and location id from ApiService and passes each response to the
 * attached view's onMeetingsLoaded. Failures are turned into an integer and string pair by
 * ErrorMapper and handed to handleException. No progress indicator is shown or hidden here. Each
 * subscription is registered with addDisposable, so the fragment's dispose call in onDestroy can
 * reach it.
 */
package engage.daftarkhwan.ui.components.meetings;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class MeetingsPresenter extends BasePresenter<MeetingsContract.MeetingsView>
        implements PhotoOptions {
    private Context appContext;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        appContext = AppApplication.getInstance();
    }

    public void loadMeetingRooms(String date, String locId) {
        // Requests the list for the given date and location id, with an empty string as the third
        // argument.
        Observable<MeetingRoomsResponse> observable = ApiService.getInstance()
                .getMeetingRoomsList(date, locId, "");

        DisposableObserver<MeetingRoomsResponse> disposable = new DisposableObserver<MeetingRoomsResponse>() {
                    @Override
                    public void onNext(MeetingRoomsResponse response) {
                        onMeetingsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No progress indicator to hide, so the mapped error goes straight to the
                        // view.
                        Pair<Integer, String> errorDetails = ErrorMapper.mapError(e);
                        getView().handleException(errorDetails);
                    }

                    @Override
                    public void onComplete() {
                    }
                };

        observable.subscribe(disposable);
        // Every call adds a new observer, including those from refreshes and resumes, and each one
        // is registered so the presenter's dispose reaches it.
        addDisposable(disposable);
    }

    private void onMeetingsLoaded(MeetingRoomsResponse response) {
        getView().onMeetingsLoaded(response);
    }
}
