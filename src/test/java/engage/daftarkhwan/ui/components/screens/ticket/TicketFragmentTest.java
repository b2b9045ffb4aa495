/*
 * Opens HomeActivity from a deep-link intent instead of the drawer and checks that it lands on
 * TicketFragment for the linked ticket, then sends a reply. Signing in must happen before the
 * activity is built. The reply is verified three ways: the box is cleared, the list grows to two,
 * and the Store holds a row with the ticket, member and location ids.
 */
package engage.daftarkhwan.ui.components.screens.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TicketFragmentTest {

    /**
     * A deep link to ticket 1 shows its status, date, description and the staff's reply; the
     * member's reply is sent, the box empties and the reply joins the list.
     */
    @Test
    public void deepLinkShowsTheTicketAndAReplyIsSent() {
        // Only its signing-in effect is used. The returned value is dropped, because the test
        // builds its own activity from the link intent.
        SignedIn.member();
        // The is_deep_linking flag together with id 1 are the extras that make HomeActivity show
        // ticket 1.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("is_deep_linking", true).putExtra("id", "1");
        // setup() takes the activity through create, start and resume before visible() attaches
        // its window, so the fragment and its views exist when read below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().visible().get();
        View view = ((TicketFragment) Screens.current(home)).getView();
        RecyclerView replies = view.findViewById(R.id.messagesRecyclerView);
        RxWait.until(() -> replies.getAdapter().getItemCount() > 0);

        assertEquals(home.getString(R.string.completed), Screens.text(view, R.id.ticket_status));
        assertEquals("November 20, 09:30 AM", Screens.text(view, R.id.ticket_created_at));
        assertEquals("The kitchen sink is blocked", Screens.text(view, R.id.ticket_description));
        assertNotNull(Screens.withText(Screens.laidOutRow(replies, 0), "A plumber fixed it this morning"));

        EditText box = view.findViewById(R.id.message_editText);
        box.setText("Thanks, it works now");
        view.findViewById(R.id.ticket_send).performClick();
        // Sending is asynchronous, and the list reaches two items only after the reply round trip.
        RxWait.until(() -> replies.getAdapter().getItemCount() == 2);

        assertEquals("", box.getText().toString());
        assertNotNull(Screens.withText(Screens.laidOutRow(replies, 1), "Thanks, it works now"));
        // The stored reply is found by its text, then checked for ticket 1, member 1 and location
        // 1.
        JsonObject reply = TestAppApplication.server().store().find("ticket_replies", "description", "Thanks, it works now");
        assertEquals("1", Store.text(reply, "ticket_id"));
        assertEquals("1", Store.text(reply, "user_id"));
        assertEquals("1", Store.text(reply, "location_id"));
    }
}
