/*
 * Robolectric tests of the member's bookings list: its rows, cancelling from a row's menu, and
 * paging. Bookings are created in the test server's store with Screens.upcomingBooking before
 * signing in, and Screens.myBookings opens the list and waits for the given row count. A cancel
 * goes through the menu item, then the dialog's positive button, then a wait on the adapter or the
 * snackbar, after which the store is checked. The paging test reads the fragment's private hasMore
 * flag by reflection to learn when the last page has been fetched.
 */
package engage.daftarkhwan.ui.components.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {

    @Test
    public void myBookingsShowsEachBookingAndCancelsAnUpcomingOneForItsCredits() {
        // The returned id is that of the booking just made; it is used after the cancel to look up
        // its status and credit entry.
        String id = Screens.upcomingBooking();
        HomeActivity home = SignedIn.member().visible().get();
        // Waits for three rows: the new booking and the two past ones, before any row is read.
        RecyclerView list = Screens.myBookings(home, 3);

        // Newest first: tomorrow's 09:00 to 10:29:59, then the two past ones
        View tomorrow = Screens.laidOutRow(list, 0);
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MMM dd yyyy")), Screens.text(tomorrow, R.id.date_text));
        // Start, end and duration are joined with spaces into one string, so one assertion covers
        // all three. The shown end is 10:30 for a stored 10:29:59, and the duration of 90 follows
        // from that shown end.
        assertEquals("09:00 10:30 90 Minutes", Screens.text(tomorrow, R.id.start_time_text) + " "
                + Screens.text(tomorrow, R.id.end_time_text) + " " + Screens.text(tomorrow, R.id.duration_text));
        assertEquals("60 Minutes", Screens.text(Screens.laidOutRow(list, 2), R.id.duration_text));

        // A past booking can no longer be cancelled
        Screens.laidOutRow(list, 2).findViewById(R.id.menu_button).performClick();
        Screens.menuItem(home, R.id.cancel_booking);
        assertEquals("Cancelling meeting room option expired", ShadowToast.getTextOfLatestToast());

        tomorrow.findViewById(R.id.menu_button).performClick();
        Screens.menuItem(home, R.id.cancel_booking);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancelled booking leaves the list, so the count drops from 3 to 2.
        RxWait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("success", Screens.snackbar(home));

        // The booking is cancelled and its credits go back to the company
        Store store = TestAppApplication.server().store();
        assertEquals("cancelled", Store.text(store.find("bookings", "id", id), "status"));
        // A null lookup means the booking's credit entry was removed, which is how the credits go
        // back.
        assertNull(store.find("credit_entries", "booking_id", id));
    }

    /** Past the first page, the rest of the member's bookings load as the list reaches its end, each once. */
    @Test
    public void bookingsLoadPageByPageToTheLast() throws Exception {
        // Ten new bookings fill the first page of 10, so the two seeded past bookings can only
        // arrive with the next page.
        for (int i = 0; i < 10; i++)
            Screens.upcomingBooking();
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView list = Screens.myBookings(home, 10);
        // Bringing row 9, the last of the first page, into view is what triggers the next page's
        // load.
        Screens.row(list, 9);
        RxWait.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Dec 02 2026", Screens.text(Screens.row(list, 10), R.id.date_text));
        assertEquals("Nov 20 2026", Screens.text(Screens.row(list, 11), R.id.date_text));

        // the page past the last has no orders, and ends the paging
        Field hasMore = OrdersFragment.class.getDeclaredField("hasMore");
        hasMore.setAccessible(true);
        OrdersFragment orders = Screens.await(home, OrdersFragment.class);
        RxWait.until(() -> {
            try {
                return !hasMore.getBoolean(orders);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Reaching the end again after paging has stopped must fetch nothing more, so the count
        // stays at 12.
        Screens.row(list, 11);
        assertEquals(12, list.getAdapter().getItemCount());

        // A cancel reloads the first page, and the rest load again as the list reaches its end
        Screens.row(list, 0).findViewById(R.id.menu_button).performClick();
        Screens.menuItem(home, R.id.cancel_booking);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload shows only the first page: 12 bookings less the cancelled one leaves 11, of
        // which 10 fit on that page.
        RxWait.until(() -> "success".equals(Screens.snackbar(home)) && list.getAdapter().getItemCount() == 10);
        Screens.row(list, 9);
        // The second page now holds only the 1 booking past the first 10.
        RxWait.until(() -> list.getAdapter().getItemCount() == 11);
    }
}
