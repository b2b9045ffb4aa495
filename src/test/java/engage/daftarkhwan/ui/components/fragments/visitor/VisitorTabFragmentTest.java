/*
 * Robolectric tests of the visitor screen's two tabs: each test reaches them a different way (the
 * drawer, a notification) or is refused them as a guest. assertSelected checks that the tab strip,
 * the pager and the icon tinting all agree on one selected position. Both tab taps and pager moves
 * are driven, so the link between strip and pager is checked in each direction.
 */
package engage.daftarkhwan.ui.components.fragments.visitor;

import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.fragments.visitor.VisitorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisitorTabFragmentTest {

    /** Each tab shows its title and icon; only the selected one is tinted in the accent colour. */
    private static void assertSelected(HomeActivity home, int selected) {
        // Position is read from both the tab strip and the pager, so a change that moved only one
        // of them fails here.
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(selected, tabs.getSelectedTabPosition());
        assertEquals(selected, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        String[] titles = {"Visitors", "Invite Log"};
        // Titles are checked by index, so tab 0 must stay Visitors and tab 1 Invite Log.
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText().toString());
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_image);
            assertEquals(R.drawable.ic_tab_invite_log, shadowOf(icon.getDrawable()).getCreatedFromResId());
            // For selected 1, tab 0 expects a black tint and tab 1 the accent colour, both applied
            // with SRC_ATOP.
            int colour = home.getResources().getColor(i == selected ? R.color.colorAccent : R.color.black);
            assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        }
    }

    @Test
    public void drawerItemOpensTheTabsThatTapsAndSwipesMove() {
        HomeActivity home = open("ayesha.khan", "orchid42");
        assertTrue(current(home) instanceof VisitorTabFragment);
        assertEquals("Visitor", ((TextView) home.findViewById(R.id.toolbar_title_text_view)).getText().toString());
        assertSelected(home, 0);

        // A tap on the second tab must move the pager too, which assertSelected checks.
        tapTab(home, "Invite Log");
        assertSelected(home, 1);
        // where a swipe to the left ends
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(0);
        idleFor(0);
        // The pager was moved directly, so this checks that the tab strip follows the pager and
        // not only the reverse.
        assertSelected(home, 0);
    }

    @Test
    public void guestIsRefused() {
        // A guest account is signed in with SignedIn.as instead of the member helper, so the
        // drawer item meets the guest restriction.
        HomeActivity home = SignedIn.as("hamza@visitor.example", "guest123").get();
        tapDrawerItem(home, "Visitors");

        // The refusal is a toast carrying the guest restriction text, and the visitor tabs must
        // not become the current screen.
        assertEquals(home.getString(R.string.guest_user_restriction), ShadowToast.getTextOfLatestToast());
        assertFalse(current(home) instanceof VisitorTabFragment);
    }

    /** The notification the server gives for an invitation (type 6) opens the visitor tabs. */
    @Test
    public void invitationNotificationOpensTheVisitorTabs() {
        HomeActivity home = SignedIn.member().get();
        // The invitation goes straight through the API, not the form, so the server holds a
        // visitor notification; test() subscribes and records the outcome.
        TestObserver<?> invite = ApiService.getInstance().inviteVisitor("1", "Usman Tariq", "usman@tariqprint.example",
                "Tariq Print House", "3001112233", day(1, "yyyy-MM-dd 10:00:00"), "ayesha.khan", "1", "1", "1", "Print proofs").test();
        // The notification list is opened only after the call has ended, so its row can be there.
        RxWait.until(invite::isTerminated);

        home.findViewById(R.id.notification_image_view).performClick();
        // The row is found by its text, so its place in the list does not matter.
        rowWithText(home.findViewById(R.id.recycler_view), "Visitor expected").performClick();
        idleFor(0);
        assertTrue(current(home) instanceof VisitorTabFragment);
    }
}
