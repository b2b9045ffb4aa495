/*
 * Runs the two server calls behind the interests screen, a text search for interests and a save of
 * the user's interest ids, and reports each reply to InterestsContract.InterestsView. Both calls
 * show a progress message first, pass the reply to the view in onNext, and hide progress in
 * onComplete or onError. ErrorMapper turns any error into a code and message pair. Searches are
 * tracked in searchRequest, so a newer query cancels the older one; saves are not tracked this
 * way.
 */
package engage.daftarkhwan.ui.components.fragments.updateinterests;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.dto.userinterest.UserInterests;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class UpdateInterestsPresenter extends BasePresenter<InterestsContract.InterestsView> implements  PhotoOptions {

    private Context context;
    /**
     * The search request started most recently, replaced on each fetchInterests call.
     */
    private DisposableObserver<InterestsResponse> searchRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    /**
     * Each call starts its own request, so two taps on done send the list twice.
     */
    public void updateInterests(final UserInterests userInterests) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<AssignResponse> observable = ApiService.getInstance().assignInterests(userInterests);
        DisposableObserver<AssignResponse> requestObserver = new DisposableObserver<AssignResponse>() {
            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            @Override
            public void onNext(AssignResponse successMessage) {
                getView().showAssignResult(successMessage);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                // Progress is hidden before handleException reports the mapped error.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }
        };
        observable.subscribe(requestObserver);
        // Registered with addDisposable after subscribing, alongside the presenter's other
        // requests.
        addDisposable(requestObserver);
    }

    /**
     * Each debounced query starts its own request and cancels the one before, so only the latest
     * reply replaces the suggestions through showInterests.
     */
    public void fetchInterests(final String interest) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<InterestsResponse> observable = ApiService.getInstance().searchInterests(interest);
        DisposableObserver<InterestsResponse> requestObserver = new DisposableObserver<InterestsResponse>() {
            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            @Override
            public void onNext(InterestsResponse interestsList) {
                getView().showInterests(interestsList);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }
        };
        // The older search is cancelled before the new one subscribes, so its reply never reaches
        // showInterests, even if it arrives later.
        if (searchRequest != null) {
            searchRequest.dispose();
        }
        searchRequest = requestObserver;
        observable.subscribe(requestObserver);
        addDisposable(requestObserver);
    }
}
