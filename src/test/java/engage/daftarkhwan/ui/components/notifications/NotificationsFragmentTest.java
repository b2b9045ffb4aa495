/*
 * Robolectric tests of the notifications list that the home toolbar's bell opens, run against the
 * test server's store. Each test calls openList first, which signs the seeded member in and sets
 * the shared home field. Then list() reads whichever fragment is current and waits for rows before
 * any row is read or tapped. The first test adds a notification with a later creation time, so it
 * sorts ahead of the booking notification. The second test relies only on the seeded
 * notifications.
 */
package engage.daftarkhwan.ui.components.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.fragments.comments.CommentsFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.AccountArea;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    private HomeActivity home;

    /** The list, once it has rows. */
    private RecyclerView list() {
        // Screens.current(home) must already be the notifications fragment, so openList has to run
        // first. The adapter is polled because rows arrive asynchronously after the screen opens.
        RecyclerView list = Screens.current(home).getView().findViewById(R.id.recycler_view);
        RxWait.until(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Signs the member in and taps the toolbar's bell. */
    private void openList() {
        home = SignedIn.member().visible().get();
        home.findViewById(R.id.notification_image_view).performClick();
        // Idling the main looper runs the fragment change that the click posted, so the
        // notifications screen is current before list() looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The toolbar's bell lists the member's notifications, newest first, by title and date; a
     * notification about a board post opens the post's comments.
     */
    @Test
    public void bellListsNotificationsAndAPostsOneOpensItsComments() {
        Store store = TestAppApplication.server().store();
        AccountArea.notify(store, "ayesha.khan", "2", "12", "Bilal replied to your comment_ENGAGE69_Bring your mug :)");
        // Setting created_at after the insert puts the new notification first in the newest-first
        // order, above the booking notification asserted at row 1.
        store.find("notifications", "topic_id", "12").addProperty("created_at", "2026-12-02 08:15:00");
        openList();
        RecyclerView list = list();

        assertEquals("Bilal replied to your comment", Screens.text(Screens.laidOutRow(list, 0), R.id.title_text));
        View booking = Screens.laidOutRow(list, 1);
        assertEquals("Booking confirmed", Screens.text(booking, R.id.title_text));
        assertEquals("Dec 01, 10:00 AM", Screens.text(booking, R.id.date_text));

        Steps.tapRow(list, 0);
        // The opened comments screen must carry, as its topic_id argument, the same topic id that
        // was passed to notify above.
        assertEquals("12", ((CommentsFragment) Screens.current(home)).getArguments().getString("topic_id"));
        // Three comments are expected for that topic.
        Screens.count(home.findViewById(R.id.comments_recycler_view), 3);
    }

    /** Without a post, a tap goes where the notification's type says (5: my orders). */
    @Test
    public void tapWithoutAPostFollowsTheType() {
        openList();
        Steps.tapRow(list(), 0);
        assertTrue(Screens.current(home) instanceof OrdersFragment);
    }
}
