/*
 * Declares the two callbacks the register presenter uses, one for the fetched locations and one
 * for the sign-up reply, on top of BaseView.
 */
package engage.daftarkhwan.ui.components.register;

import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface RegisterContract {
    interface RegisterView extends BaseView {
        void showLocations(LocationsResponse response);
        void showRegisterResult(UserResponse response);
    }
}
