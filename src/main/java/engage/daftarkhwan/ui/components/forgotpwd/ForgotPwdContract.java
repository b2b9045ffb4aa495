/*
 * Defines the two callbacks the forgot-password presenter uses to hand the reset status and the
 * location list back to its screen.
 */
package engage.daftarkhwan.ui.components.forgotpwd;

import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface ForgotPwdContract {

  interface ForgotPwdView extends BaseView {
    void showResetResult(StatusResponse response);
    void showLocations(LocationsResponse response);
  }
}
