/*
 * Declares the single callback for a successful login, on top of what BaseView provides.
 */
package engage.daftarkhwan.ui.components.login;

import engage.daftarkhwan.ui.base.BaseView;

public interface LoginContract {
    interface LoginView extends BaseView {
        void onLoginSuccess(String profilePic);
    }
}
