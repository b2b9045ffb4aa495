package engage.daftarkhwan.ui.components.screens.profile;

import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.data.response.profilepic.ProfilePicResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface ProfileContract {

    /**
     * A screen that shows a member's profile.
     */
    interface ProfileView extends BaseView {
        void showProfile(UserProfileResponse response);
    }

    /**
     * My own profile, which can also change its photo.
     */
    interface PictureView extends ProfileView {
        void showPicture(ProfilePicResponse response);
    }
}
