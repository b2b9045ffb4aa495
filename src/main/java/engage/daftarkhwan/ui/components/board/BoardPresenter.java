/*
 * Sends the board's server requests through ApiService and hands each reply to the attached
 * BoardView. Each method subscribes a DisposableObserver and registers it with addDisposable, so
 * the fragment's dispose call can cancel it. Errors go through ErrorMapper to handleException.
 * Deleting and liking show a progress indicator and hide it on completion or error. Reporting,
 * loading posts and loading announcements run without one. appContext is set in onCreate and is
 * used only for the progress text, so deletePost and likePost need onCreate to have run.
 */
package engage.daftarkhwan.ui.components.board;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class BoardPresenter extends BasePresenter<BoardContract.BoardView> implements PhotoOptions {

    /**
     * Holds the application instance, not an activity. It is only used to read string resources.
     */
    private Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = AppApplication.getInstance();
    }

    /**
     * The reply goes to showAlert, which checks the message to decide whether the row is removed.
     */
    public void deletePost(String postId) {
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<AlertResponse> observable = ApiService.getInstance().deleteTopic(postId);
        DisposableObserver<AlertResponse> observer = new DisposableObserver<AlertResponse>() {
            @Override
            public void onNext(AlertResponse response) {
                getView().showAlert(response);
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
        };
        // No scheduler is set here, so the callbacks run on whichever thread the ApiService
        // observable uses.
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The reply goes to showLike, which reloads the feed. The progress indicator is hidden on
     * completion, or on error before the error is reported.
     */
    public void likePost(String postId, String userId, String userFirstName) {
        getView().showProgress(appContext.getString(R.string.progress_loading));
        Observable<LikeResponse> observable = ApiService.getInstance().likeTopic(postId, userId, userFirstName);
        DisposableObserver<LikeResponse> observer = new DisposableObserver<LikeResponse>() {
            @Override
            public void onNext(LikeResponse response) {
                getView().showLike(response);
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
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Runs without a progress indicator. The server's message comes back through showStatus.
     */
    public void reportPost(String postId, String workLocationId, String userId, String reason) {
        Observable<StatusResponse> observable = ApiService.getInstance().reportTopic(postId, workLocationId, userId, reason);
        DisposableObserver<StatusResponse> observer = new DisposableObserver<StatusResponse>() {
            @Override
            public void onNext(StatusResponse response) {
                getView().showStatus(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * page is passed through unchanged, with 0 being the first page. On error only handleException
     * runs, and showPosts is not called.
     */
    public void loadPosts(String userId, int page) {
        Observable<PostsResponse> observable = ApiService.getInstance().getTopics(userId,page);
        DisposableObserver<PostsResponse> observer = new DisposableObserver<PostsResponse>() {
            @Override
            public void onNext(PostsResponse response) {
                getView().showPosts(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The reply goes to showAnnouncements, which keeps only the entries running now. Errors take
     * the same path as in the other requests.
     */
    public void loadAnnouncements(String announcementWorkLocationId) {
        Observable<AnnouncementsResponse> observable = ApiService.getInstance().getAnnouncements(announcementWorkLocationId);
        DisposableObserver<AnnouncementsResponse> observer = new DisposableObserver<AnnouncementsResponse>() {
            @Override
            public void onNext(AnnouncementsResponse response) {
                getView().showAnnouncements(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
