/*
 * Drives a post's comments screen. Each public method starts one ApiService request, subscribes an
 * anonymous DisposableObserver to it, hands that observer to addDisposable, and routes the single
 * result to a matching CommentsView callback. Errors from every request go through
 * ErrorMapper.mapError and reach the view as an Integer/String pair via handleException. The four
 * writing calls (addComment, deleteComment, likePost and deletePost) read the progress message
 * through the context field, so onCreate must run before any of them. Each opens a progress dialog
 * before its request and closes it when the stream ends.
 */
package engage.daftarkhwan.ui.components.fragments.comments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.comment.CommentListResponse;
import engage.daftarkhwan.data.model.flag.FlagResponse;
import engage.daftarkhwan.data.model.notice.NoticeResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Presenter for a post's comments. Loading shows no progress dialog; sending, deleting and liking
 * do.
 */
public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> implements PhotoOptions {

    /**
     * Taken from AppApplication rather than from the view, and null until onCreate runs; only the
     * progress message string is read from it.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    /**
     * Fetches the post's details for showPost. No dialog opens here, so onError and onComplete
     * have nothing to close, and a failure only goes to handleException.
     */
    public void loadPost(String topicId) {
        Observable<PostsResponse> observable = ApiService.getInstance().getTopicDetails(topicId);
        DisposableObserver<PostsResponse> observer = new DisposableObserver<PostsResponse>() {
            @Override
            public void onNext(PostsResponse response) {
                getView().showPost(response);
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
     * Asks whether I like the post; the post itself does not say.
     */
    public void checkLike(String userId, String topicId) {
        // userId comes before topicId here, the reverse of likePost's topicId, userId order, so
        // arguments must not be passed by position from one call to the other.
        Observable<FlagResponse> observable = ApiService.getInstance().checkLike(userId, topicId);
        DisposableObserver<FlagResponse> observer = new DisposableObserver<FlagResponse>() {
            @Override
            public void onNext(FlagResponse response) {
                getView().showLikeState(response);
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
     * Loads the topic's comment list in one response, handed to showComments without a dialog.
     */
    public void loadComments(String topicId) {
        Observable<CommentListResponse> observable = ApiService.getInstance().getComments(topicId);
        DisposableObserver<CommentListResponse> observer = new DisposableObserver<CommentListResponse>() {
            @Override
            public void onNext(CommentListResponse response) {
                getView().showComments(response);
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
     * A null commentId adds a comment to the post; a comment's id adds a reply under it.
     */
    public void addComment(String topicId, String userId, String comment, String userFirstName, String commentId) {
        // The dialog opens before the request so it covers the whole round trip. RxJava ends a
        // stream with onComplete or onError, never both, so the dialog is closed once per request.
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<TopicResponse> observable = ApiService.getInstance().addComment(topicId, userId, comment, userFirstName, commentId);
        DisposableObserver<TopicResponse> observer = new DisposableObserver<TopicResponse>() {
            @Override
            public void onNext(TopicResponse response) {
                // The result reaches the view while the dialog is still up; onComplete follows and
                // hides it.
                getView().showCommentResult(response);
            }

            @Override
            public void onError(Throwable e) {
                // Hiding comes first, so the dialog is gone before the view reacts to the error.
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

    public void deleteComment(String commentId) {
        getView().showProgress(context.getString(R.string.progress_loading));
        // Only the comment's id is sent. The NoticeResponse goes to showCommentDeleted before
        // onComplete hides the dialog.
        Observable<NoticeResponse> observable = ApiService.getInstance().deleteComment(commentId);
        DisposableObserver<NoticeResponse> observer = new DisposableObserver<NoticeResponse>() {
            @Override
            public void onNext(NoticeResponse response) {
                getView().showCommentDeleted(response);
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
     * The server toggles the like: a second like takes it back.
     */
    public void likePost(String topicId, String userId, String userFirstName) {
        getView().showProgress(context.getString(R.string.progress_loading));
        // Because the server toggles, two calls for the same topic and user leave the like as it
        // started. The LikeResponse handed to showLike is where the new state can be read.
        Observable<LikeResponse> observable = ApiService.getInstance().likeTopic(topicId, userId, userFirstName);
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

    public void deletePost(String topicId) {
        getView().showProgress(context.getString(R.string.progress_loading));
        // Deletes the whole topic, not a comment. The AlertResponse goes to showAlert, and the
        // dialog follows the same pattern as the other writes: shown before the request, hidden on
        // either ending.
        Observable<AlertResponse> observable = ApiService.getInstance().deleteTopic(topicId);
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
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
