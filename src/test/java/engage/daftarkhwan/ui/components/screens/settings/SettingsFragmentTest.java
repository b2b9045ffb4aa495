/*
 * Checks the ticket list that drawer item 7 opens in a signed-in HomeActivity. It waits for the
 * list to load, reads the first row's fields and taps that row, expecting a TicketFragment that is
 * given the ticket's id.
 */
package engage.daftarkhwan.ui.components.screens.settings;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.ticket.TicketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** The drawer's support item lists the member's tickets; a tap opens the ticket. */
    @Test
    public void listsMyTicketsAndOpensOne() {
        HomeActivity home = SignedIn.member().visible().get();
        Steps.openDrawerItem(home, 7);
        RecyclerView list = ((SettingsFragment) Screens.current(home)).getView().findViewById(R.id.recycler_view);
        // The list fills after a server call, so the test polls before reading any row.
        RxWait.until(() -> list.getAdapter().getItemCount() > 0);

        View row = Screens.laidOutRow(list, 0);
        assertEquals("Cleaning", Screens.text(row, R.id.title_text));
        assertEquals("The kitchen sink is blocked", Screens.text(row, R.id.description_text));
        assertEquals(home.getString(R.string.completed), Screens.text(row, R.id.status_text));
        // The date shows month, day and a 12-hour time with AM or PM.
        assertEquals("November 20, 09:30 AM", Screens.text(row, R.id.date_text));

        Steps.tapRow(list, 0);
        // The tapped ticket's id reaches TicketFragment as the String argument ticket_id.
        assertEquals("1", ((TicketFragment) Screens.current(home)).getArguments().getString("ticket_id"));
    }
}
