/*
 * Sends the enquiry to the server through ApiService and reports back to the attached
 * EnquiryListener. It shows progress on the view before the request and hides it on completion or
 * error. A response goes to onEnquiryResult, and a failure is mapped by ErrorMapper to a pair that
 * the view's handleException receives. The observer is registered with addDisposable so the
 * presenter can dispose of it later.
 */
package engage.daftarkhwan.ui.components.enquiry;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class EnquiryPresenter extends BasePresenter<EnquiryContract.EnquiryListener> implements PhotoOptions {
    private Context context;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // context is assigned only here, so sendEnquiry needs onCreate to have run first.
        context = AppApplication.getInstance();
    }

    public void sendEnquiry(String firstName, String lastName, String email, String phoneNumber, String locationId, String categoryId, String companyName) {
        getView().showProgress(context.getString(R.string.progress_loading));

        // The fields are sent as given, including null location or category ids.
        Observable<StatusResponse> observable = ApiService.getInstance().submitFeatureEnquiry(firstName, lastName, email, phoneNumber, locationId, categoryId, companyName);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Progress is hidden here as well because RxJava calls onComplete only when no
                // error occurs.
                getView().hideProgress();
                Pair<Integer, String> errorInfo = ErrorMapper.mapError(throwable);
                getView().handleException(errorInfo);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleResponse(StatusResponse response) {
                getView().onEnquiryResult(response);
            }
        };

        // subscribe starts the request, and tracking the observer afterwards lets dispose end it.
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
