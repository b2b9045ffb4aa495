/*
 * Checks inviting members to an existing booking from end to end. A seeded upcoming booking is
 * opened from the member's booking list through its row menu. The invite screen's search and tick
 * taps are then driven, and the stub server's Store is read to confirm which invites and mails
 * were written.
 */
package engage.daftarkhwan.ui.components.main.invites;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    /**
     * Reads the first TextView of the laid-out row, which holds the member's name.
     */
    private static String name(RecyclerView list, int position) {
        return Screens.all(Screens.laidOutRow(list, position), TextView.class).get(0).getText().toString();
    }

    @Test
    public void invitingAddsTheTickedMembersToTheBooking() {
        // The returned id is the key the invite rows are looked up by below.
        String id = Screens.upcomingBooking("3");
        HomeActivity home = SignedIn.member().visible().get();
        Screens.laidOutRow(Screens.myBookings(home, 3), 0).findViewById(R.id.menu_button).performClick();
        Screens.menuItem(home, R.id.invite_members);

        // Sana is invited already; Bilal is found, ticked, unticked and ticked again
        View screen = Screens.await(home, InviteFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.add_invites_recycler_view);
        // Before any search the list shows only the member who is already invited.
        RxWait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sana Malik", name(list, 0));
        ((EditText) screen.findViewById(R.id.user_search_edit_text)).setText("bilal");
        RxWait.until(() -> list.getAdapter().getItemCount() == 1 && name(list, 0).equals("Bilal Ahmed"));
        // Three taps leave the row ticked, since each tap flips the tick.
        for (int i = 0; i < 3; i++)
            Screens.laidOutRow(list, 0).performClick();
        home.findViewById(R.id.notification_image_view).performClick();

        RxWait.until(() -> "1 members added successfully".equals(ShadowToast.getTextOfLatestToast()));
        Store store = TestAppApplication.server().store();
        // There are two invite rows: the existing one for Sana and the new one, at index 1, for
        // Bilal, whose user id is 2.
        assertEquals(2, store.where("booking_invites", "booking_id", id).size());
        assertEquals("2", Store.text(store.where("booking_invites", "booking_id", id).get(1), "user_id"));
        assertEquals("bilal@induspixel.example", Store.text(store.table("mails").get(0), "to"));
        // After the success toast the app returns to the orders screen.
        Screens.await(home, OrdersFragment.class);
    }
}
