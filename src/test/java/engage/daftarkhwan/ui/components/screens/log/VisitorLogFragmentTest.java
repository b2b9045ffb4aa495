/*
 * Robolectric tests of the invite log, where a member sees and cancels invitations they sent, and
 * of InviteLogAdapter's rule that only upcoming invitations keep their cancel button. The screen
 * test creates an invitation with the VisitorScreens helpers and switches to the second tab. It
 * cancels the row through its dialog, then checks the toast, the store, and the list, which must
 * still show another invitation. The adapter test binds one holder to a past invitation, then
 * rebinds it to an upcoming one.
 */
package engage.daftarkhwan.ui.components.screens.log;

import static engage.daftarkhwan.ui.components.Screens.withText;
import static engage.daftarkhwan.ui.components.fragments.visitor.VisitorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.ui.components.adapters.InviteLogAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VisitorLogFragmentTest {

    /** The log shows an invitation sent for tomorrow, which the member cancels. */
    @Test
    public void cancellingAnUpcomingInvitationRemovesIt() {
        // true marks an invitation sent by the member, so it shows in the invite log, list 1,
        // rather than in the reception list.
        JsonObject invite = appointment(day(1, "yyyy-MM-dd 15:00:00"), true);
        HomeActivity home = open("ayesha.khan", "orchid42");
        tapTab(home, "Invite Log");
        // Rows are titled by company and purpose, joined with a dash.
        View row = rowWithText(list(home, 1), "Tariq Print House - Print proofs");
        // This list shows the full month name, unlike the short one in the reception list.
        assertNotNull(withText(row, day(1, "MMMM dd, '03:00 PM'")));
        assertNotNull(withText(row, "Usman Tariq"));

        withText(row, "Cancel").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RxWait.until(() -> "Appointment deleted".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling deletes the appointment from the store instead of changing its status.
        assertNull(TestAppApplication.server().store().find("appointments", "id", invite.get("id").getAsString()));
        RxWait.until(() -> withText(list(home, 1), "Tariq Print House - Print proofs") == null);
        // The other invitation is still shown, so the list was refreshed, not cleared.
        assertNotNull(withText(list(home, 1), "Tariq Print House - Design review"));
    }

    private static Visitor invite(String date) {
        // Only id, name and date are set; the test varies only the date to move a row between past
        // and upcoming.
        return new Gson().fromJson("{\"id\": \"9\", \"name\": \"Usman Tariq\", \"date\": \"" + date + "\"}", Visitor.class);
    }

    /** A past invitation is dimmed without actions; a row reused for an upcoming one gets them back. */
    @Test
    public void onlyUpcomingInvitationsCanBeCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        List<Visitor> invites = new ArrayList<>();
        invites.add(invite(day(-1, "yyyy-MM-dd 23:59:59")));
        InviteLogAdapter adapter = new InviteLogAdapter(context, invites, (view, position) -> { });
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Here the whole row is dimmed, not an inner content layout as in the reception list.
        assertEquals(0.75f, holder.itemView.getAlpha(), 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.cancel_button).getVisibility());

        // Tomorrow at midnight is upcoming whatever time of day the test runs.
        invites.set(0, invite(day(1, "yyyy-MM-dd 00:00:00")));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1f, holder.itemView.getAlpha(), 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.cancel_button).getVisibility());
    }
}
