/*
 * Runs the visitor log's network calls. loadVisitors fetches the list with no dialog, while
 * acceptAppointment and rejectAppointment open a progress dialog and hand their request to
 * sendAction. sendAction's observer passes the StatusResponse to showActionResult and closes the
 * dialog when the stream ends, whichever way it ends. Errors on every path reach the view through
 * ErrorMapper.mapError and handleException. The dialog text comes from appContext, so onCreate
 * must run before accept or reject.
 */
package engage.daftarkhwan.ui.components.screens.invitelog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.VisitorsResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads the member's visitors and accepts or rejects their appointments, passing each result or
 * mapped error to the view.
 */
public class InviteLogPresenter extends BasePresenter<InviteLogContract.InviteLogView> implements PhotoOptions {

    /**
     * Null until onCreate runs; it is read only for the progress message.
     */
    private Context appContext;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        appContext = AppApplication.getInstance();
    }

    public void loadVisitors(String userId) {
        // No dialog here, since the fragment reloads through this after every action; errors
        // simply go to handleException.
        Observable<VisitorsResponse> observable = ApiService.getInstance().getVisitors(userId);
        DisposableObserver<VisitorsResponse> observer = new DisposableObserver<VisitorsResponse>() {
            @Override
            public void onNext(VisitorsResponse response) {
                getView().showVisitors(response);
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

    public void acceptAppointment(String appointmentId) {
        getView().showProgress(appContext.getString(R.string.progress_loading));
        // The dialog opens before the request is built, so sendAction only has to close it.
        sendAction(ApiService.getInstance().acceptAppointment(appointmentId));
    }

    public void rejectAppointment(String appointmentId, String reason) {
        getView().showProgress(appContext.getString(R.string.progress_loading));
        sendAction(ApiService.getInstance().rejectAppointment(appointmentId, reason));
    }

    /**
     * Shared by accept and reject because both return a StatusResponse and need the same handling.
     * The caller must already have opened the dialog, since both terminal callbacks close it.
     */
    private void sendAction(Observable<StatusResponse> observable) {
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                getView().showActionResult(response);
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
