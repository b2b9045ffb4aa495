/*
 * Drives the home screen's navigation drawer the way a user does. tapItem opens the drawer from
 * the toolbar icon, scrolls the menu to a row, lets the main looper lay it out and clicks it.
 * screen() then reads which fragment fills the container. clearSession empties the stored login so
 * each sign-in starts fresh. The tests check each row's title, icon and destination, the guest
 * restrictions, the logout confirmation with its cleared session, and that a screen opened from
 * the drawer blocks touches meant for home beneath it.
 */
package engage.daftarkhwan.ui.components.navdrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.about.AboutUsActivity;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;
import engage.daftarkhwan.ui.components.fragments.visitor.VisitorTabFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.ui.components.screens.settings.SettingsFragment;
import engage.daftarkhwan.ui.components.screens.support.SupportFragment;
import engage.daftarkhwan.ui.components.screens.visitor.VisitorFragment;
import engage.daftarkhwan.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest {

    private HomeActivity home;

    @Before
    public void clearSession() {
        // the login preferences outlive a test's application (AppPreferences keeps them)
        AppPreferences.getLoginPrefs().clear();
    }

    private void signIn(String userName, String password) {
        home = SignedIn.as(userName, password).visible().get();
        // settle lets pending work run, so the first screen and the drawer header are in place
        // before any tap.
        Screens.settle(home);
    }

    /** Opens the drawer from the home toolbar's menu icon, as the user does, and taps the row. */
    private View tapItem(int position) {
        home.findViewById(R.id.toolbar_left_image_view).performClick();
        Screens.settle(home);
        // Fails early if the icon did not open the drawer, before any row is searched for.
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        RecyclerView menu = home.findViewById(R.id.navigation_menu_left_RecyclerView);
        menu.scrollToPosition(position);
        // Running the main looper's queued tasks lets the RecyclerView lay out the scrolled-to
        // row; without it findViewHolderForAdapterPosition can return null for a row not yet
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        View row = menu.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        Screens.settle(home);
        return row;
    }

    private Object screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The header shows the member; each row shows its title and icon and opens its screen, About
     * opens its page, and the drawer closes behind each.
     */
    @Test
    public void eachItemOpensItsScreen() {
        signIn("ayesha.khan", "orchid42");
        assertEquals("Ayesha Khan", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Product Designer", ((TextView) home.findViewById(R.id.user_designation)).getText().toString());

        // titles and icons cover all ten rows; screens covers only the eight rows that replace the
        // container's fragment.
        String[] titles = home.getResources().getStringArray(R.array.menu_title);
        int[] icons = {R.drawable.ic_nav_home, R.drawable.ic_my_orders, R.drawable.ic_profile, R.drawable.ic_tab_visitor,
                R.drawable.baseline_lock_24px, R.drawable.ic_features, R.drawable.ic_community, R.drawable.tab_support,
                R.drawable.baseline_error_outline_24px, R.drawable.ic_app_exit};
        Class<?>[] screens = {HomeFragment.class, OrdersFragment.class, MyProfileFragment.class, VisitorTabFragment.class,
                VisitorFragment.class, FeaturesFragment.class, SupportFragment.class, SettingsFragment.class};
        // Rows 0 to 8 are tapped here; row 9, logout, opens its dialog and is tested on its own.
        for (int i = 0; i < 9; i++) {
            View row = tapItem(i);
            // The row's second child is its title text.
            assertEquals(titles[i], ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
            // Robolectric records which drawable resource each image was created from, so the icon
            // is compared by resource id.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());
            assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
            // Row 8, About, starts an activity instead, so it has no fragment to compare.
            if (i < screens.length)
                assertSame(screens[i], screen().getClass());
            // back to home, whose toolbar opens the drawer
            if (i > 0 && i < screens.length) {
                home.onBackPressed();
                Screens.settle(home);
            }
        }
        // The About row's intent is checked once the loop is done, taking the first started
        // activity not yet consumed.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest gets the restriction message for Visitors and My Tickets, and stays where it was. */
    @Test
    public void guestIsKeptFromVisitorsAndTickets() {
        signIn("hamza@visitor.example", "guest123");
        Object before = screen();
        // Counting toasts before the taps shows that each restricted row adds exactly one.
        int shown = ShadowToast.shownToastCount();

        // Rows 3 and 7 are the ones restricted for a guest.
        tapItem(3);
        tapItem(7);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("This is not available to guest users.", ShadowToast.getTextOfLatestToast());
        // The same fragment instance remains, not just the same class, so nothing was replaced.
        assertSame(before, screen());
    }

    /** Log out asks first: No keeps the session, Yes clears it and opens sign-in alone. */
    @Test
    public void logoutAsksClearsTheSessionAndReturnsToSignIn() {
        signIn("ayesha.khan", "orchid42");

        View row = tapItem(9);
        // Row 9 is the logout row, with its title and exit icon.
        assertEquals("Logout", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        assertEquals(R.drawable.ic_app_exit, shadowOf(((ImageView) row.findViewById(R.id.image_view)).getDrawable()).getCreatedFromResId());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to log out?", shadowOf(dialog).getMessage().toString());
        // No dismisses the dialog; the stored user name survives and home stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(home);
        assertEquals("ayesha.khan", AppPreferences.getLoginPrefs().getString("userName"));
        assertFalse(home.isFinishing());

        tapItem(9);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(home);
        // Yes removes both the user name and the user id from the stored login.
        assertNull(AppPreferences.getLoginPrefs().getString("userName"));
        assertNull(AppPreferences.getLoginPrefs().getString("userId"));
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // Only the clear-top bit is tested, so other flags on the intent do not matter.
        assertTrue((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }

    /** A screen opened from the drawer covers home: drawn opaque, it takes a tap on its empty part. */
    @Test
    public void drawerScreenCoversHome() {
        signIn("ayesha.khan", "orchid42");
        View fab = home.findViewById(R.id.create_post_fab);
        int[] at = new int[2];
        // The post button's window position is recorded while home is showing, before the drawer
        // screen covers it.
        fab.getLocationInWindow(at);
        tapItem(4);
        // Row 4 opens the visitor screen, whose background must be fully opaque so home does not
        // show through it.
        assertEquals(PixelFormat.OPAQUE, ((Fragment) screen()).getView().getBackground().getOpacity());

        // a tap where home's post button lies below
        float x = at[0] + fab.getWidth() / 2f, y = at[1] + fab.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, make a tap; both go through the decor
        // view, as a real touch would.
        long now = SystemClock.uptimeMillis();
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle(home);
        // The visitor screen is still in the container, so the tap did not take the user anywhere
        // from beneath it.
        assertSame(VisitorFragment.class, screen().getClass());
    }
}
