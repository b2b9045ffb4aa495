/*
 * Drives the sign-in screen under Robolectric through its real views: openSignIn empties the
 * stored login preferences and builds a fresh, visible LoginActivity before each test. signIn
 * types into the two fields and presses the sign-in button found by its text. Each test then
 * checks what was started, toasted and saved. Sign-in answers arrive asynchronously, so tests that
 * need them poll with RxWait before asserting. Validation failures and the skip button act at once
 * and need no wait.
 */
package engage.daftarkhwan.ui.components.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The activity under test, rebuilt before every test so no state carries from one to the next.
     */
    private LoginActivity login;

    @Before
    public void openSignIn() {
        // the login preferences outlive a test's application (AppPreferences keeps them)
        AppPreferences.getLoginPrefs().clear();
        // setup() runs the lifecycle through resume and visible() attaches the window, which the
        // text search in click walks from the decor view; because the preferences were cleared
        // first, the form starts empty.
        login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
    }

    /** The button or link of the screen that shows this text. */
    static void click(View root, int text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the resource string, ignoring
        // case, and only the first match in tree order is clicked; with no match, get(0) throws
        // IndexOutOfBoundsException and the test fails there.
        root.findViewsWithText(views, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private void signIn(String userName, String password) {
        ((EditText) login.findViewById(R.id.saved_user_name_edit_text)).setText(userName);
        ((EditText) login.findViewById(R.id.saved_password_edit_text)).setText(password);
        // Searching from the decor view covers the whole window, not just the form.
        click(login.getWindow().getDecorView(), R.string.shell_sign_in);
    }

    /** A right password saves the session, opens home, and fills the form on the next start. */
    @Test
    public void signInSavesTheSessionOpensHomeAndIsFilledInNextTime() {
        signIn("ayesha.khan", "orchid42");
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        RxWait.until(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        AppPreferences session = AppPreferences.getLoginPrefs();
        assertEquals("1", session.getString("userId"));
        assertEquals("Ayesha", session.getString("userFirstName"));
        assertEquals("Indus Pixel Studio", session.getString("userWorkingCompany"));
        assertEquals("Gulberg", session.getString("workLocationName"));
        assertEquals("member", session.getString("userType"));

        // A second activity is built without clearing the preferences, so its fields are filled
        // from the credentials the first sign-in saved.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("ayesha.khan", ((EditText) next.findViewById(R.id.saved_user_name_edit_text)).getText().toString());
        assertEquals("orchid42", ((EditText) next.findViewById(R.id.saved_password_edit_text)).getText().toString());
    }

    /** An empty field shows its message and shakes, one field at a time, and nothing is sent. */
    @Test
    public void emptyFieldShowsItsErrorAndShakes() {
        signIn("", "orchid42");
        CustomTextInputLayout userNameLayout = login.findViewById(R.id.user_name_layout);
        assertEquals("Please enter your user name", userNameLayout.getError().toString());
        assertNotNull(login.findViewById(R.id.saved_user_name_edit_text).getAnimation());

        // Filling the user name clears its error before the password error is set, so the screen
        // never shows both errors at once.
        signIn("ayesha.khan", "");
        assertNull(userNameLayout.getError());
        CustomTextInputLayout passwordLayout = login.findViewById(R.id.password_layout);
        assertEquals("Please enter your password", passwordLayout.getError().toString());
        assertNotNull(login.findViewById(R.id.saved_password_edit_text).getAnimation());

        // Neither empty attempt starts home or stores a user id.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppPreferences.getLoginPrefs().getString("userId"));
    }

    /** A wrong password shows the server's message, saves nothing and stays on sign-in. */
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        signIn("ayesha.khan", "tulip");
        // The failure message comes as a toast once the server answers, so the test waits for any
        // toast before reading its text.
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppPreferences.getLoginPrefs().getString("userId"));
    }

    /** Continuing without signing in opens home on the features screen. */
    @Test
    public void continueWithoutSigningInOpensTheFeatures() {
        // Skipping needs no server answer, so the started intent is checked at once.
        click(login.getWindow().getDecorView(), R.string.shell_skip_sign_in);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());

        // Home is built from that same intent, so what the intent carries decides the first
        // fragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeaturesFragment);
    }
}
