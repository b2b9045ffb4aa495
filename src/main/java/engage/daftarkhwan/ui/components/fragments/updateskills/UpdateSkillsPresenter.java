/*
 * Runs the skills screen's two server calls, a text search for skills and a save of the user's
 * skill ids, and passes each reply to SkillsContract.SkillsView. Each call shows a progress
 * message first, delivers the reply in onNext, and hides progress in onComplete or onError, where
 * ErrorMapper turns the error into a code and message pair for handleException. Only searches are
 * tracked in searchRequest, so a newer query cancels the previous one.
 */
package engage.daftarkhwan.ui.components.fragments.updateskills;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.model.remote.skills.SkillsResponse;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.dto.userskill.UserSkills;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class UpdateSkillsPresenter extends BasePresenter<SkillsContract.SkillsView> implements PhotoOptions {

    private Context context;
    /**
     * The search started most recently; fetchSkills cancels and replaces it.
     */
    private DisposableObserver<SkillsResponse> searchRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    /**
     * Not tracked like searches, so each call sends its own save request.
     */
    public void updateSkills(final UserSkills userSkills) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<AssignResponse> observable = ApiService.getInstance().assignSkills(userSkills);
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
                // Progress is hidden first, then the mapped code and message go to the view.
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
     * Called for each debounced query. Each one is its own request and cancels the one before, so
     * only the latest reply calls showSkills.
     */
    public void fetchSkills(final String skill) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<SkillsResponse> observable = ApiService.getInstance().searchSkills(skill);
        DisposableObserver<SkillsResponse> requestObserver = new DisposableObserver<SkillsResponse>() {
            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            @Override
            public void onNext(SkillsResponse skillsList) {
                getView().showSkills(skillsList);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }
        };
        // Cancelling the previous search before subscribing keeps a slower, older reply from
        // overwriting newer suggestions.
        if (searchRequest != null) {
            searchRequest.dispose();
        }
        searchRequest = requestObserver;
        observable.subscribe(requestObserver);
        addDisposable(requestObserver);
    }
}
