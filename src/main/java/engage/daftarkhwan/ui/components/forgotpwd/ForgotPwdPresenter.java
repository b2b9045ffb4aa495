/*
 * Runs the two network calls behind the forgot-password screen. Each call shows progress and
 * subscribes an observer that hands the response to the view. The observer hides progress on
 * completion or error, and on error it turns the throwable into a code/message pair via
 * ErrorMapper for the view's handleException. Observers are registered with addDisposable so the
 * base presenter keeps hold of them.
 */
package engage.daftarkhwan.ui.components.forgotpwd;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ForgotPwdPresenter extends BasePresenter<ForgotPwdContract.ForgotPwdView> implements PhotoOptions {

  /**
   * Set in onCreate; both requests read it for the loading text, so onCreate must run before
   * either of them is called.
   */
  private Context appContext;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    appContext = AppApplication.getInstance();
  }

  public void requestPasswordReset(String locationId, String email, String userName) {
    getView().showProgress(appContext.getString(R.string.progress_loading));
    Observable<StatusResponse> observable = ApiService.getInstance().forgotPassword(locationId, email, userName);

    DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
      @Override
      public void onNext(StatusResponse response) {
        // showResetResult leaves the screen, so this runs before onComplete hides progress.
        getView().showResetResult(response);
      }

      @Override
      public void onComplete() {
        getView().hideProgress();
      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgress();
        Pair<Integer, String> err = ErrorMapper.mapError(e);
        getView().handleException(err);
      }
    };
    observable.subscribe(observer);
    // Registered after subscribing, so if the source delivers synchronously the observer may
    // already have received all its events.
    addDisposable(observer);
  }

  public void loadLocations() {
    getView().showProgress(appContext.getString(R.string.progress_loading));
    Observable<LocationsResponse> observable = ApiService.getInstance().getLocations();

    DisposableObserver<LocationsResponse> observer = new DisposableObserver<LocationsResponse>() {
      @Override
      public void onNext(LocationsResponse response) {
        getView().showLocations(response);
      }

      @Override
      public void onComplete() {
        getView().hideProgress();
      }

      @Override
      public void onError(Throwable e) {
        getView().hideProgress();
        Pair<Integer, String> err = ErrorMapper.mapError(e);
        getView().handleException(err);
      }
    };
    observable.subscribe(observer);
    addDisposable(observer);
  }
}
