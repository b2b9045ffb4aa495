package engage.daftarkhwan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: signs a seeded member in through the sign-in screen and opens the home screen
 * that sign-in starts, as the user gets there.
 */
public final class SignedIn {

    /** Ayesha Khan, a member at Gulberg (stubs/data/account.json). */
    public static ActivityController<HomeActivity> member() {
        return as("ayesha.khan", "orchid42");
    }

    public static ActivityController<HomeActivity> as(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.saved_user_name_edit_text)).setText(userName);
        ((EditText) login.findViewById(R.id.saved_password_edit_text)).setText(password);
        login.attemptLogin();
        RxWait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }
}
