/*
 * Fetches the locations list from ApiService for the attached LocationsView and shows a progress
 * indicator until the request completes or fails. Results go to showLocations. Errors are turned
 * by ErrorMapper into an integer and string pair for handleException. Each subscription is
 * registered with addDisposable, so the dispose call the fragment makes in onDestroy can reach it.
 */
package engage.daftarkhwan.ui.components.locations;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class LocationsPresenter extends BasePresenter<LocationsContract.LocationsView>
        implements PhotoOptions {
    /**
     * Application context set in onCreate; loadLocations reads the progress text from it, so
     * onCreate must have run first.
     */
    private Context appContext;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        appContext = AppApplication.getInstance();
    }

    /**
     * Shows the loading indicator and starts the locations fetch.
     */
    public void loadLocations() {
        getView().showProgress(appContext.getString(R.string.progress_loading));

        Observable<LocationsResponse> observable = ApiService.getInstance().getLocations();

        DisposableObserver<LocationsResponse> disposable = new DisposableObserver<LocationsResponse>() {
                    @Override
                    public void onNext(LocationsResponse response) {
                        onLocationsLoaded(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden here as well, because in RxJava onComplete is not
                        // called after onError.
                        getView().hideProgress();

                        // ErrorMapper reduces the throwable to an integer and string pair that the
                        // view's handler takes.
                        Pair<Integer, String> errorDetails = ErrorMapper.mapError(e);
                        getView().handleException(errorDetails);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                };

        observable.subscribe(disposable);
        // Registered with the base presenter, so the dispose the fragment calls in onDestroy can
        // reach this observer.
        addDisposable(disposable);
    }

    /**
     * Forwards the response unchecked; the view decides what an empty list means.
     */
    private void onLocationsLoaded(LocationsResponse response) {
        getView().showLocations(response);
    }
}
