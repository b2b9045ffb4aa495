/*
 * Tests how the home activity handles back presses, a missing network connection, and a server
 * call refused as unauthorised. Each test starts with the stored login cleared. After a dialog
 * button is clicked, the main looper is idled so that the dismissal or the finish has happened
 * before the asserts run.
 */
package engage.daftarkhwan.ui.components.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void clearSession() {
        // the login preferences outlive a test's application (AppPreferences keeps them)
        AppPreferences.getLoginPrefs().clear();
    }

    /**
     * Runs the tasks queued on the main looper, so work posted by a dialog click is done before
     * the next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back closes an open drawer; on home it asks first, and only Yes leaves the app. */
    @Test
    public void backOnHomeAsksBeforeLeaving() {
        HomeActivity home = SignedIn.member().visible().get();
        // The toolbar's left image opens the drawer, and the first back must only close it.
        home.findViewById(R.id.toolbar_left_image_view).performClick();
        Screens.settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        Screens.settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // No exit dialog may be showing after the back that closed the drawer.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit the app?", shadowOf(dialog).getMessage().toString());
        // No keeps the activity running and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A third back asks again; Yes is what finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    /** Offline, home shows no screen but a dialog that stays until OK, which leaves the app. */
    @Test
    public void offlineShowsTheNoConnectionDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network list and the active network are both cleared before the activity is built,
        // so its start-up check sees no connection.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // setup() takes the activity through create, start and resume, so the dialog already
        // exists when it is fetched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection. Please connect and try again.", shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so back cannot hide it; the test dismisses it with OK.
        assertFalse(shadowOf(dialog).isCancelable());
        // No fragment is placed in the container while offline.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    /** A call the server refuses with 401 ends the session and leaves the user at sign-in. */
    @Test
    public void unauthorisedCallSignsTheUserOut() {
        HomeActivity home = SignedIn.member().get();
        // the member's account is closed on the server meanwhile
        TestAppApplication.server().store().table("users").remove(
                TestAppApplication.server().store().find("users", "user_name", "ayesha.khan"));

        // another tab reloads the member's notifications
        home.findViewById(R.id.action_meeting).performClick();
        // The refusal is handled asynchronously, so the test waits until the activity finishes.
        RxWait.until(home::isFinishing);

        // The next activity started must be the sign-in screen, and the stored user name must be
        // gone.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppPreferences.getLoginPrefs().getString("userName"));
    }
}
