/*
 * Runs the features screen's API calls and passes each result, or each mapped error, to the view.
 * Each method subscribes an observer to an ApiService call and registers it with addDisposable.
 * loadLocations, loadCategories and submitFeature show a progress indicator first and hide it on
 * completion or on error. loadSubcategories shows none, since it runs on every spinner change. The
 * fragment sets the order by calling loadCategories only after locations arrive.
 */
package engage.daftarkhwan.ui.components.features;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.category.CategoriesResponse;
import engage.daftarkhwan.data.model.categorychild.CategoryChildResponse;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class FeaturesPresenter extends BasePresenter<FeaturesContract.FeaturesView> implements PhotoOptions {

    /**
     * Application context, set in onCreate; the methods that show progress read it, so they need
     * onCreate to have run first.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    public void loadSubcategories(String locationId, String categoryId) {
        // getFeatureDetails takes the category id before the location id, the reverse of this
        // method's parameter order.
        Observable<CategoryChildResponse> observable = ApiService.getInstance()
                .getFeatureDetails(categoryId, locationId);

        DisposableObserver<CategoryChildResponse> disposableObserver = new DisposableObserver<CategoryChildResponse>() {
            @Override
            public void onNext(CategoryChildResponse categoryChildResponse) {
                handleResult(categoryChildResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {

            }

            private void handleResult(CategoryChildResponse response) {
                // Resolves to the CategoryChildResponse overload, which fills the subcategory
                // list.
                getView().showCategories(response);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * The fields are sent in the order given. The fragment passes its subcategory id as featureId.
     */
    public void submitFeature(String fName, String lName, String email, String phone, String locationId, String featureId, String company) {
        // Hidden again in onComplete or onError.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<StatusResponse> observable = ApiService.getInstance()
                .submitFeatureEnquiry(fName, lName, email, phone, locationId, featureId, company);
        DisposableObserver<StatusResponse> disposableObserver = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse statusResponse) {
                handleResult(statusResponse);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                // The view receives the mapped code and message pair, not the raw throwable.
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleResult(StatusResponse response) {
                // The fragment shows the status message as a toast.
                getView().showMessage(response);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    public void loadLocations() {
        // Called from the fragment's view setup, while both spinners are still empty.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<LocationsResponse> observable = ApiService.getInstance()
                .getLocations();
        DisposableObserver<LocationsResponse> disposableObserver = new DisposableObserver<LocationsResponse>() {
            @Override
            public void onNext(LocationsResponse locationsResponse) {
                handleResult(locationsResponse);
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

            private void handleResult(LocationsResponse response) {
                // The fragment fills the location spinner and then calls loadCategories.
                getView().showLocations(response);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    public void loadCategories() {
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<CategoriesResponse> observable = ApiService.getInstance()
                .getFeatures();
        DisposableObserver<CategoriesResponse> disposableObserver = new DisposableObserver<CategoriesResponse>() {
            @Override
            public void onNext(CategoriesResponse categoriesResponse) {
                handleResult(categoriesResponse);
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

            private void handleResult(CategoriesResponse response) {
                // Resolves to the CategoriesResponse overload because of the argument's type.
                getView().showCategories(response);
            }
        };
        observable.subscribe(disposableObserver);
        // Collected so that the presenter's dispose can end it together with the screen.
        addDisposable(disposableObserver);
    }
}
