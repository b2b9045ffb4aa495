/*
 * Sends sign-up and location-list requests through ApiService and passes each reply to the
 * register view unchanged. Both methods show a progress message, subscribe a DisposableObserver to
 * the request and register it with addDisposable. When a request fails, the progress is hidden and
 * the error is mapped by ErrorMapper for the view's handleException. The view decides what counts
 * as a successful sign-up. onCreate sets context, which both methods read.
 */
package engage.daftarkhwan.ui.components.register;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements PhotoOptions {

    private static final String TAG = RegisterPresenter.class.getName();
    private Context context;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        context = AppApplication.getInstance();
    }

    /**
     * phoneNumber already combines the country code and the number, as built by RegisterActivity.
     */
    public void register(String firstName, String lastName, String email, String phoneNumber, String
            locationId, String companyName) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<UserResponse> observable = ApiService.getInstance().registerGuest(firstName, lastName, email, phoneNumber, locationId, companyName);
        DisposableObserver<UserResponse> listDisposableObserver = new DisposableObserver<UserResponse>() {
            @Override
            public void onNext(UserResponse body) {
                handleRegisterResponse(body);
            }

            public void handleRegisterResponse(UserResponse body) {
                // The whole reply is forwarded; RegisterActivity judges success from its message.
                getView().showRegisterResult(body);
            }

            @Override
            public void onComplete() {
                // onComplete and onError both hide the progress, because RxJava ends a stream with
                // only one of them.
                getView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> resource = ErrorMapper.mapError(e);
                getView().handleException(resource);
            }
        };

        observable.subscribe(listDisposableObserver);
        addDisposable(listDisposableObserver);
    }

    /**
     * Each call sends a fresh request. Because showLocations appends, calling this again would
     * duplicate entries in the dropdown.
     */
    public void loadLocations() {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<LocationsResponse> observable = ApiService.getInstance().getLocations();
        DisposableObserver<LocationsResponse> listDisposableObserver = new DisposableObserver<LocationsResponse>() {
            @Override
            public void onNext(LocationsResponse body) {
                handleLocationsResponse(body);
            }

            public void handleLocationsResponse(LocationsResponse locationsResponse) {
                getView().showLocations(locationsResponse);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> resource = ErrorMapper.mapError(e);
                getView().handleException(resource);
            }
        };

        observable.subscribe(listDisposableObserver);
        // Registering the observer lets the base presenter dispose it when the activity calls
        // dispose.
        addDisposable(listDisposableObserver);
    }
}
