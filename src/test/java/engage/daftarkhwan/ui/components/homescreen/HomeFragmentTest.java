/*
 * Tests the home screen's bottom navigation, toolbar buttons, new-notification dot, push
 * registration and member search. tab reads the fragment inside the current screen's navigation
 * container, so bottom-bar checks look one level below the activity's own fragments. Results that
 * arrive asynchronously are awaited with RxWait.until. The drawer test draws window frames itself
 * until the drawer reports open.
 */
package engage.daftarkhwan.ui.components.homescreen;

import static engage.daftarkhwan.ui.components.Screens.back;
import static engage.daftarkhwan.ui.components.Screens.count;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.onesignal.OneSignal;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.board.BoardFragment;
import engage.daftarkhwan.ui.components.events.EventsFragment;
import engage.daftarkhwan.ui.components.features.ticketcategory.TicketCategoryFragment;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.fragments.wallet.WalletFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.locations.LocationsFragment;
import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;
import engage.daftarkhwan.ui.components.notifications.NotificationsFragment;
import engage.daftarkhwan.ui.components.offerslist.OffersFragment;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeFragmentTest {

    private static Fragment tab(HomeActivity home) {
        // Uses the current screen's child fragment manager, since the bottom-bar tabs live inside
        // that screen and not in the activity's manager.
        return current(home).getChildFragmentManager().findFragmentById(R.id.navigation_container);
    }

    private static boolean rowShows(RecyclerView list, String name) {
        // True only when the list has exactly one row and that row's first child reads the name;
        // contentEquals accepts any CharSequence the TextView holds.
        return list.getChildCount() == 1 && name.contentEquals(((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText());
    }

    /** The bottom bar opens each tab; the toolbar opens the drawer, the notifications and the wallet. */
    @Test
    public void bottomBarAndToolbarOpenTheirScreens() {
        HomeActivity home = SignedIn.member().visible().get();
        assertTrue(tab(home) instanceof BoardFragment);
        // Items and expected tabs are paired by index; the list ends on the stream item, so the
        // loop leaves the board tab selected again.
        int[] items = {R.id.action_meeting, R.id.action_offers, R.id.action_events, R.id.action_support, R.id.action_stream};
        Class<?>[] tabs = {MeetingsFragment.class, OffersFragment.class, EventsFragment.class, TicketCategoryFragment.class, BoardFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(tabs[i], tab(home).getClass());
        }

        // From the board tab, the wallet button opens the wallet.
        home.findViewById(R.id.wallet_image_view).performClick();
        assertTrue(current(home) instanceof WalletFragment);
        // Popping the back stack directly returns to home without the back helper.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.findViewById(R.id.action_meeting).performClick();
        // With the meetings tab selected, the same toolbar button opens the locations screen
        // instead, so its target depends on the selected tab.
        home.findViewById(R.id.wallet_image_view).performClick();
        assertTrue(current(home) instanceof LocationsFragment);
        back(home);
        home.findViewById(R.id.notification_image_view).performClick();
        assertTrue(current(home) instanceof NotificationsFragment);
        back(home);

        home.findViewById(R.id.toolbar_left_image_view).performClick();
        // the drawer slides in as frames are drawn
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The canvas matches the 360 by 720 size set in the config qualifiers.
        Canvas frame = new Canvas(Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888));
        // Each round idles 20 ms of main-looper time and draws the whole window, advancing the
        // drawer's slide frame by frame until it reports open.
        RxWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(frame);
            return drawer.isDrawerOpen(Gravity.START);
        });
    }

    /** The dot shows while the newest notification is one the member has not seen. */
    @Test
    public void newNotificationDotFollowsTheLatestNotification() {
        HomeActivity home = SignedIn.member().visible().get();
        View dot = home.findViewById(R.id.new_notification_indicator);
        // The dot appears only after the notifications are fetched, hence the wait.
        RxWait.until(() -> dot.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.notification_image_view).performClick();
        // Opening the list with its one notification comes before the dot is expected to go.
        count(home.findViewById(R.id.recycler_view), 1);
        back(home);
        home.findViewById(R.id.action_stream).performClick();
        // The dot is read afresh after the tab switch and must become GONE.
        RxWait.until(() -> home.findViewById(R.id.new_notification_indicator).getVisibility() == View.GONE);
    }

    /** The push subscription id reaches the server once the member is signed in. */
    @Test
    public void pushSubscriptionIsRegistered() throws Exception {
        // what the SDK does when the push service answers with the device's id
        Method assigned = OneSignal.class.getDeclaredMethod("updateUserIdDependents", String.class);
        // The method is not public, so access is forced before calling it.
        assigned.setAccessible(true);
        String id = "5e3c9a1f-0d2b-4c7e-9f11-2a6b8d4e7c01";
        // A null receiver works because the method is static; the id is set before sign-in, so the
        // app already holds it when the member signs in.
        assigned.invoke(null, id);

        SignedIn.member();
        Store store = TestAppApplication.server().store();
        // The id must end up in the player_id column of user 1's row on the stub server.
        RxWait.until(() -> id.equals(Store.text(store.find("users", "user_id", "1"), "player_id")));
    }

    /** Three letters search the members; choosing one opens that member's profile, or my own. */
    @Test
    public void memberSearchOpensTheChosenProfile() {
        HomeActivity home = SignedIn.member().visible().get();
        home.findViewById(R.id.user_search_image_view).performClick();
        EditText search = home.findViewById(R.id.user_search_edit_text);
        RecyclerView results = home.findViewById(R.id.search_users);
        search.setText("ah");
        // Two letters are too few, and the result list stays hidden.
        assertEquals(View.GONE, results.getVisibility());

        search.setText("ahm");
        // Three letters run the search; the wait ends when exactly one matching row shows.
        RxWait.until(() -> rowShows(results, "Bilal Ahmed"));
        results.getChildAt(0).performClick();
        assertTrue(current(home) instanceof UserProfileFragment);
        // The profile's name loads after the screen opens, so it is awaited.
        RxWait.until(() -> "Bilal Ahmed".equals(text(home.findViewById(R.id.fragment_container), R.id.user_name_text_view)));

        back(home);
        home.findViewById(R.id.user_search_image_view).performClick();
        ((EditText) home.findViewById(R.id.user_search_edit_text)).setText("ayesha");
        RxWait.until(() -> rowShows(results, "Ayesha Khan"));
        results.getChildAt(0).performClick();
        // Choosing the signed-in member opens the own-profile screen rather than another member's
        // profile.
        assertTrue(current(home) instanceof MyProfileFragment);
    }
}
