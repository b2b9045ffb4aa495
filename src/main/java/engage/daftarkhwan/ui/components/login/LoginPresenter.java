/*
 * Sends login requests through ApiService and routes the reply back to the login view. login shows
 * a progress message, subscribes a DisposableObserver to the request and registers it with
 * addDisposable. A reply that carries user info is saved through ProfileSaver and reported with
 * onLoginSuccess; otherwise the server message is shown as a toast. Errors hide the progress and
 * are mapped by ErrorMapper into a pair for the view's handleException. onCreate sets context and
 * profileSaver, which login needs.
 */
package engage.daftarkhwan.ui.components.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.model.user.UserProfile;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.profile.ProfileSaver;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements PhotoOptions {

    private static final String TAG = LoginPresenter.class.getName();
    /**
     * Application context taken from AppApplication, used for strings and toasts.
     */
    private Context context;
    private ProfileSaver profileSaver;
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        context = AppApplication.getInstance();
        profileSaver = new ProfileSaver();
    }

    /**
     * userName and password are final so the observer can save them. The stored password is the
     * typed one, not a value from the response.
     */
    public void login(final String userName, final String password, String wlanMacAddress) {
        getView().showProgress(context.getString(R.string.progress_loading));
        Observable<UserResponse> observable = ApiService.getInstance().login(userName, password, wlanMacAddress);
        DisposableObserver<UserResponse> listDisposableObserver = new DisposableObserver<UserResponse>() {
            @Override
            public void onNext(UserResponse body) {
                handleResponse(body);
            }

            @Override
            public void onComplete() {
                // onComplete and onError both hide the progress, because RxJava ends a stream with
                // only one of them.
                getView().hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> resource = ErrorMapper.mapError(e);
                getView().handleException(resource);
            }

            // Success is decided by whether the reply holds user info, not by its message.
            public void handleResponse(UserResponse userResponse) {
                UserProfile response = userResponse.getUserInfo();
                if (response != null) {
                    AppUtils.showToast(context, context.getString(R.string.login_success));
                    // The session is saved before onLoginSuccess so it is stored before the view
                    // moves on and finishes.
                    saveUserSession(response.getUserId(), password, response.getFirstName(), response.getLastName(), userName, response.getEmail(), response.getProfilePic(), response.getCompanyName(), response.getCompanyId(), response.getDesignation(), response.getAbout(), response.getDob(), response.getWebsite(), response.getRole(), response.getMobile(), response.getWorkLocationId(), response.getWorkLocationName(), response.getLinkedinUrl(), response.getTwitterUrl());
                    getView().onLoginSuccess(response.getProfilePic());
                } else {
                    AppUtils.showToast(context, userResponse.getMessage());
                }
            }
        };

        observable.subscribe(listDisposableObserver);
        // Registering the observer lets the base presenter dispose it when the activity calls
        // dispose.
        addDisposable(listDisposableObserver);
    }

    /**
     * All nineteen values are strings passed on in the same order, so swapping two arguments would
     * not be caught by the compiler.
     */
    public void saveUserSession(String userId, String password, String firstName, String lastName, String userName, String email, String profilePic, String companyName, String companyId, String designation, String about, String dob, String website, String role, String mobile, String workLocationId, String workLocationName, String linkedinUrl, String twitterUrl) {
        profileSaver.saveProfile(userId, password, firstName, lastName, userName,email,profilePic, companyName, companyId, designation, about, dob, website, role, mobile, workLocationId, workLocationName, linkedinUrl, twitterUrl);
    }
}
