/*
 * Fetches a member's profile by user name and uploads a new profile photo, forwarding each result
 * to the attached view. Both requests subscribe a DisposableObserver and register it with
 * addDisposable. Only the upload shows a progress dialog, which is hidden on error or on
 * completion. Errors from either request go through ErrorMapper to handleException. The view is
 * typed as the general ProfileView, and uploadPicture casts it to PictureView when the answer
 * arrives.
 */
package engage.daftarkhwan.ui.components.screens.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.data.response.profilepic.ProfilePicResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the profile screens: loads a member's profile, and sends a new photo for mine.
 */
public class ProfilePresenter extends BasePresenter<ProfileContract.ProfileView> implements PhotoOptions {

    /**
     * The application context; uploadPicture reads its progress text from it, so onCreate has to
     * run before an upload.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    /**
     * No progress dialog: the screen shows its placeholders until the profile arrives.
     */
    public void loadProfile(String userName) {
        // The profile is looked up by user name, not by user id.
        Observable<UserProfileResponse> observable = ApiService.getInstance().getProfile(userName);
        DisposableObserver<UserProfileResponse> observer = new DisposableObserver<UserProfileResponse>() {
            @Override
            public void onNext(UserProfileResponse response) {
                getView().showProfile(response);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing needs hiding here, since loading shows no progress dialog.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        // The observer joins the presenter's disposables, so dispose, which the screens call in
        // onDestroy, covers it.
        addDisposable(observer);
    }

    /**
     * Only my own profile sends a photo, so its view is a PictureView.
     */
    public void uploadPicture(MultipartBody.Part image, RequestBody userId) {
        // The progress dialog opens before the multipart request starts.
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<ProfilePicResponse> observable = ApiService.getInstance().uploadProfilePicture(image, userId);
        DisposableObserver<ProfilePicResponse> observer = new DisposableObserver<ProfilePicResponse>() {
            // The cast to PictureView happens only once the upload answers, so a view of any other
            // type would throw ClassCastException only after the photo was sent.
            @Override
            public void onNext(ProfilePicResponse response) {
                ((ProfileContract.PictureView) getView()).showPicture(response);
            }

            @Override
            public void onError(Throwable e) {
                // The dialog closes before the error is mapped and handled.
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                // On success, the picture was already passed to the view in onNext; completion
                // only closes the dialog.
                getView().hideProgress();
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
