/*
 * Sends a password change for a user name to the API and gives the server's status to the view,
 * with a progress indicator around the request. context is read in onCreate and used for the
 * progress text, so onCreate has to run before changePassword.
 */
package engage.daftarkhwan.ui.components.screens.visitor;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Changes the user's password. The server checks the old one.
 */
public class VisitorPresenter extends BasePresenter<VisitorContract.PasswordView> {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    public void changePassword(String userName, String oldPassword, String newPassword) {
        // Hidden again by onComplete or onError.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<StatusResponse> observable = ApiService.getInstance().changePassword(userName, oldPassword, newPassword);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                // The status is forwarded unchanged; the view shows its message.
                getView().onPasswordChanged(response);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                // handleException gets ErrorMapper's code and message for the failure.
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
