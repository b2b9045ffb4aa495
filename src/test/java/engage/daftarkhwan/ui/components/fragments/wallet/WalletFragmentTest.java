/*
 * Tests the wallet screen against the stub server's store. Extra September bookings with credit
 * entries are inserted before sign-in, so the transaction list spans more than one page. The test
 * opens the wallet from the home toolbar and reads the month list, newest first, and the balance
 * derived from this month's consumption. It then opens the transactions sheet, pages it by
 * scrolling to its end, and checks that back closes the sheet before the wallet itself.
 */
package engage.daftarkhwan.ui.components.fragments.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    /** Ten more of Ayesha's bookings, in September, so her transactions fill two pages. */
    private static void tenOlderBookings() {
        // Rows go straight into the stub server's store; the test calls this before signing in and
        // opening the wallet.
        Store store = TestAppApplication.server().store();
        for (int day = 1; day <= 10; day++) {
            JsonObject booking = new JsonObject();
            // %02d pads the day, so day 1 gives 2026-09-01 and day 10 gives 2026-09-10.
            booking.addProperty("date", String.format("2026-09-%02d", day));
            booking.addProperty("start_time", "11:00:00");
            booking.addProperty("end_time", "11:29:59");
            booking.addProperty("status", "booked");
            JsonObject entry = new JsonObject();
            // The credit entry points at its booking through the id the store gives the inserted
            // booking row; each entry charges one credit to user 1 of company 9.
            entry.addProperty("booking_id", Store.text(store.insert("bookings", "id", booking), "id"));
            entry.addProperty("user_id", "1");
            entry.addProperty("company_id", "9");
            entry.addProperty("amount", "1");
            store.insert("credit_entries", "id", entry);
        }
    }

    @Test
    public void walletShowsMonthlyCreditsAndPagesTransactionsInTheSheet() {
        tenOlderBookings();
        HomeActivity home = SignedIn.member().visible().get();
        home.findViewById(R.id.wallet_image_view).performClick();
        View screen = Screens.await(home, WalletFragment.class).getView();

        // A month a row since the company's credits began in October 2026, this month first
        RecyclerView months = screen.findViewById(R.id.credits_history);
        // The month list fills after a server answer, so the test waits for its first row before
        // reading it.
        RxWait.until(() -> months.getAdapter().getItemCount() > 0);
        View current = Screens.laidOutRow(months, 0);
        // Row 0 must be the current month, written with its full month name and year.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM yyyy")), Screens.text(current, R.id.month_text));
        // The consumed figure is parsed back out of its label, e.g. "Consumed : 4.0" gives 4.0.
        float consumed = Float.parseFloat(Screens.text(current, R.id.consumed_amount_text).replace("Consumed : ", ""));
        // Balance is 100 less this month's consumption, computed as a float: 4.0 consumed expects
        // the text 96.0.
        assertEquals(String.valueOf(100 - consumed), Screens.text(screen, R.id.balance_text_view));
        // Months run newest first and begin in October 2026, so the last row is October and the
        // one before it November.
        View november = Screens.laidOutRow(months, months.getAdapter().getItemCount() - 2);
        // November reads 100 assigned for the month and 200 in the total column, with 4 consumed
        // in both consumed columns.
        assertEquals("November 2026 Assigned : 100.0 Assigned : 200.0 Consumed : 4.0 Consumed : 4.0",
                Screens.text(november, R.id.month_text) + " " + Screens.text(november, R.id.assigned_amount_text) + " "
                        + Screens.text(november, R.id.assigned_total_text) + " " + Screens.text(november, R.id.consumed_amount_text)
                        + " " + Screens.text(november, R.id.consumed_total_text));

        // The sheet opens on the first page; scrolling to its end brings the second
        screen.findViewById(R.id.show_transactions).performClick();
        // Opening the sheet swaps the button label to the hide text; the first back swaps it back.
        assertEquals(home.getString(R.string.hide_transactions), Screens.text(screen, R.id.show_transactions));
        RecyclerView transactions = screen.findViewById(R.id.transactions_history);
        // The first page holds ten transactions.
        RxWait.until(() -> transactions.getAdapter().getItemCount() == 10);
        assertEquals("December 02, 03:00 PM 4 Credits", Screens.text(transactions, R.id.date_time_text) + " "
                + Screens.text(transactions, R.id.credits_text));
        // Scrolling far past the list's height reaches its end, which loads the next page; the
        // count then grows from 10 to 12.
        transactions.scrollBy(0, 100000);
        RxWait.until(() -> transactions.getAdapter().getItemCount() == 12);

        // Back closes the sheet first, then the wallet
        home.onBackPressed();
        assertEquals(home.getString(R.string.show_transactions), Screens.text(screen, R.id.show_transactions));
        // After the first back the wallet must still be shown and not be on its way out.
        assertFalse(Screens.shown(home, WalletFragment.class).isRemoving());
        home.onBackPressed();
        // The second back must return to the home screen.
        Screens.await(home, HomeFragment.class);
    }
}
