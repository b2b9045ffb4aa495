/*
 * Sends the upload screen's API requests: member search by name, new posts, and edits of existing
 * posts, each post built from multipart parts the caller prepares. Each method subscribes an
 * observer to an ApiService call, passes results or mapped errors to the attached view, and
 * registers the subscription with addDisposable. Create and edit show a progress indicator that
 * onComplete or onError hides; search shows none. Both post calls report back through showResult.
 */
package engage.daftarkhwan.ui.components.upload;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.UploadView> implements PhotoOptions {

    /**
     * Application context, used only for the progress text.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set only here. createPost and editPost read it for the progress
        // text, so neither may run before onCreate.
        context = AppApplication.getInstance();
    }

    /**
     * Searches members by name without a progress indicator. Errors reach the view only after
     * ErrorMapper turns them into a code and message pair.
     */
    public void searchUsers(String searchTerm) {
        Observable<UsersListResponse> observable = ApiService.getInstance()
                .searchUsers(searchTerm);

        DisposableObserver<UsersListResponse> disposableObserver = new DisposableObserver<UsersListResponse>() {
            @Override
            public void onNext(UsersListResponse usersListResponse) {
                handleResult(usersListResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {

            }

            private void handleResult(UsersListResponse response) {
                // The view receives the whole response for the members that matched.
                getView().showUsers(response);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * The image part and the three text bodies go to createTopic in the order given; the caller
     * builds them, including the user id body.
     */
    public void createPost(MultipartBody.Part imageFileBody, RequestBody description, RequestBody tags, RequestBody userId) {
        // Both onComplete and onError call hideProgress, so a failed upload does not leave the
        // indicator showing.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<TopicResponse> observable = ApiService.getInstance()
                .createTopic(imageFileBody, description, tags, userId);
        DisposableObserver<TopicResponse> disposableObserver = new DisposableObserver<TopicResponse>() {
            @Override
            public void onNext(TopicResponse topicResponse) {
                handleResult(topicResponse);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                // handleException receives the mapped pair rather than the raw throwable.
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }

            private void handleResult(TopicResponse topicResponse) {
                // editPost uses the same view callback, so the callback alone does not tell a
                // create from an edit.
                getView().showResult(topicResponse);
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    /**
     * Same flow as createPost, but it sends the post's id and update type through editTopic.
     */
    public void editPost(MultipartBody.Part imageFileBody, RequestBody description, RequestBody tags, RequestBody topicId, RequestBody updateType) {
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<TopicResponse> observable = ApiService.getInstance()
                .editTopic(imageFileBody, description, tags, topicId, updateType);
        DisposableObserver<TopicResponse> disposableObserver = new DisposableObserver<TopicResponse>() {
            @Override
            public void onNext(TopicResponse topicResponse) {
                handleResult(topicResponse);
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

            private void handleResult(TopicResponse topicResponse) {
                getView().showResult(topicResponse);
            }
        };
        observable.subscribe(disposableObserver);
        // Added to the presenter's disposables in the same way as the other two calls.
        addDisposable(disposableObserver);
    }
}
