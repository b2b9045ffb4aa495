/*
 * A Robolectric test of removing invitees from a booking. It makes an upcoming booking with two
 * invitees and opens the remove-members screen from the booking row's menu. It then unticks the
 * first invitee, confirms, and checks the toast and the single invite left in the store.
 */
package engage.daftarkhwan.ui.components.removeinvites;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RemoveInvitesFragmentTest {

    @Test
    public void untickedInviteesAreRemovedFromTheBooking() {
        // Both user ids become invitees of the new booking; only the second should remain after
        // the removal.
        String id = Screens.upcomingBooking("2", "3");
        HomeActivity home = SignedIn.member().visible().get();
        Screens.laidOutRow(Screens.myBookings(home, 3), 0).findViewById(R.id.menu_button).performClick();
        Screens.menuItem(home, R.id.remove_members);

        // Both invitees start ticked; unticking Bilal marks him for removal
        RecyclerView list = Screens.await(home, RemoveInvitesFragment.class).getView().findViewById(R.id.remove_invites_rv);
        RxWait.until(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the invitee to untick; clicking the row toggles its tick.
        Screens.laidOutRow(list, 0).performClick();
        // On this screen the toolbar's notification view acts as the confirm action, sending the
        // unticked invitees for removal.
        home.findViewById(R.id.notification_image_view).performClick();

        RxWait.until(() -> "1 members removed successfully".equals(ShadowToast.getTextOfLatestToast()));
        Store store = TestAppApplication.server().store();
        // One of the two invites is left, and it must belong to user 3, the invitee that stayed
        // ticked.
        assertEquals(1, store.where("booking_invites", "booking_id", id).size());
        assertEquals("3", Store.text(store.where("booking_invites", "booking_id", id).get(0), "user_id"));
    }
}
