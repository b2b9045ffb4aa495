/*
 * Fetches the invitations a member has sent and deletes a single appointment, handing each server
 * answer, or the error mapped to a code and message, to the attached LogView. Each request builds
 * a DisposableObserver, subscribes it, and registers it with addDisposable. Only the cancel path
 * shows a progress dialog: it appears before the request and is hidden on error or on completion.
 * cancelInvite reads its progress text from appContext, which is set in onCreate, so onCreate has
 * to run first.
 */
package engage.daftarkhwan.ui.components.screens.log;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.VisitorInvitesResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads the member's visitor invitations and cancels them, passing each result or mapped error to
 * the view.
 */
public class LogPresenter extends BasePresenter<LogContract.LogView> implements PhotoOptions {

    /**
     * The application context, which outlives any single screen; cancelInvite reads the progress
     * string from it.
     */
    private Context appContext;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        appContext = AppApplication.getInstance();
    }

    public void loadInvites(String userId) {
        // The invitations are looked up by the member's id.
        Observable<VisitorInvitesResponse> observable = ApiService.getInstance().getVisitorInvites(userId);
        DisposableObserver<VisitorInvitesResponse> observer = new DisposableObserver<VisitorInvitesResponse>() {
            @Override
            public void onNext(VisitorInvitesResponse response) {
                // The fragment replaces its whole list with this response.
                getView().showInvites(response);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing needs hiding here, since loadInvites shows no progress dialog.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // The observer joins the presenter's disposables, so the fragment's dispose call in
        // onDestroy reaches it.
        addDisposable(observer);
    }

    public void cancelInvite(String appointmentId) {
        // The dialog opens before the request starts, and onError or onComplete closes it; onNext
        // leaves it open.
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<StatusResponse> observable = ApiService.getInstance().deleteAppointment(appointmentId);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                // The fragment shows the server's message as a toast and then fetches the list
                // again.
                getView().showCancelResult(response);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
