package engage.daftarkhwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import engage.daftarkhwan.ui.components.board.BoardFragment;
import engage.daftarkhwan.ui.components.features.ticketcategory.TicketCategoryFragment;
import engage.daftarkhwan.ui.components.fragments.visitor.VisitorTabFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;
import engage.daftarkhwan.ui.components.notifications.NotificationsFragment;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped push notification, delivered as the push service would to the handler the app gave
 * the OneSignal SDK, opens home on the screen its action names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void signIn() {
        SignedIn.member();
    }

    /** The push service's part: hands the tapped notification to the handler the SDK holds. */
    private static HomeActivity tap(JSONObject additionalData) throws Exception {
        Field registered = OneSignal.Builder.class.getDeclaredField("mNotificationOpenedHandler");
        registered.setAccessible(true);
        OneSignal.NotificationOpenedHandler handler =
                (OneSignal.NotificationOpenedHandler) registered.get(OneSignal.getCurrentOrNewInitBuilder());

        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = additionalData;
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        handler.notificationOpened(result);

        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens home with the intent, letting the tab chosen half a second later show. */
    private static HomeActivity open(Intent intent) {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    private static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The home tab shown, under a home screen on top. */
    private static Fragment tab(HomeActivity home) {
        HomeFragment homeFragment = (HomeFragment) screen(home);
        return homeFragment.getChildFragmentManager().findFragmentById(R.id.navigation_container);
    }

    private static JSONObject data(String json) throws Exception {
        return new JSONObject(json);
    }

    @Test
    public void tappedNotificationOpensTheScreenItsActionNames() throws Exception {
        HomeActivity home = tap(data("{\"action\": 3, \"message\": \"12\"}"));

        assertSame(MeetingsFragment.class, tab(home).getClass());
        assertEquals("12", home.getIntent().getStringExtra("postId"));
    }

    /**
     * 1 notifications, 2 the board, 4 support, 5 orders (also with no "message"), 6 visitors (on
     * its first tab); a notification without data opens the board.
     */
    @Test
    public void eachActionOpensItsScreen() throws Exception {
        assertSame(NotificationsFragment.class, screen(tap(data("{\"action\": 1, \"message\": \"\"}"))).getClass());
        assertSame(BoardFragment.class, tab(tap(data("{\"action\": 2, \"message\": \"4\"}"))).getClass());
        assertSame(TicketCategoryFragment.class, tab(tap(data("{\"action\": 4, \"message\": \"\"}"))).getClass());
        assertSame(OrdersFragment.class, screen(tap(data("{\"action\": 5}"))).getClass());
        HomeActivity visitors = tap(data("{\"action\": 6, \"message\": \"\"}"));
        assertSame(VisitorTabFragment.class, screen(visitors).getClass());
        assertEquals(0, ((ViewPager) visitors.findViewById(R.id.view_pager)).getCurrentItem());
        assertSame(BoardFragment.class, tab(tap(null)).getClass());
    }

    /** A notification without data, opened after one that named a post, names none. */
    @Test
    public void notificationWithoutDataNamesNoPost() throws Exception {
        assertEquals("4", tap(data("{\"action\": 2, \"message\": \"4\"}")).getIntent().getStringExtra("postId"));
        HomeActivity home = tap(null);

        assertSame(BoardFragment.class, tab(home).getClass());
        assertNull(home.getIntent().getStringExtra("postId"));
    }
}
