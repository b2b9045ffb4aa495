/*
 * Fetches the members of a location from the API and hands the answer to the attached view, with a
 * progress indicator shown around the request. context is set in onCreate and used for the
 * progress text, so onCreate must have run before loadMembers.
 */
package engage.daftarkhwan.ui.components.screens.support;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.sticky.StickyMembersResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads the members of a location.
 */
public class SupportPresenter extends BasePresenter<SupportContract.MembersView> {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    public void loadMembers(String locationId, String userId) {
        // Hidden again by onComplete or onError, whichever ends the stream.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<StickyMembersResponse> observable = ApiService.getInstance().getTeamMembers(locationId, userId);
        DisposableObserver<StickyMembersResponse> observer = new DisposableObserver<StickyMembersResponse>() {
            @Override
            public void onNext(StickyMembersResponse response) {
                // The response goes to the view as received; the fragment handles a null or empty
                // member list.
                getView().showMembers(response);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                // ErrorMapper turns the Throwable into the code and message pair that
                // handleException takes.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }
        };
        observable.subscribe(observer);
        // Tracked with the presenter's other subscriptions so that dispose() can reach it.
        addDisposable(observer);
    }
}
