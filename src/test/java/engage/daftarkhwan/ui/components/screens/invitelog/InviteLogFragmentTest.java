/*
 * Robolectric tests of the list where a member answers visits asked for at the reception, and of
 * VisitorAdapter's rule that only visits of today or later can be answered. The screen tests
 * create an appointment with the VisitorScreens appointment and day helpers, open the home screen,
 * and find the row by its text in list 0. They act on the row's buttons, then check the toast, the
 * stored appointment and the row once it is shown again. The adapter test binds one view holder
 * twice, showing that rebinding undoes the dimmed state without buttons.
 */
package engage.daftarkhwan.ui.components.screens.invitelog;

import static engage.daftarkhwan.ui.components.Screens.withText;
import static engage.daftarkhwan.ui.components.fragments.visitor.VisitorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.ui.components.adapters.VisitorAdapter;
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

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class InviteLogFragmentTest {

    /** A visit asked for at the reception for tomorrow shows in full; accepting it updates the row. */
    @Test
    public void acceptingAVisitUpdatesTheRow() {
        // false marks a visit asked for at the reception rather than an invitation. The object
        // returned reflects the stored row, so its status can be read after the accept.
        JsonObject visit = appointment(day(1, "yyyy-MM-dd 16:30:00"), false);
        HomeActivity home = open("ayesha.khan", "orchid42");
        View row = rowWithText(list(home, 0), "Print proofs");
        // The quoted part of the pattern keeps the time literal, so day() supplies only the date;
        // the 16:30 set above shows as 04:30 PM.
        for (String text : new String[]{"Active", "Usman Tariq", "Tariq Print House", day(1, "MMM dd, '04:30 PM'"), "Check Out : 00:00"})
            assertNotNull(text, withText(row, text));

        withText(row, "Accept").performClick();
        RxWait.until(() -> "Appointment accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Accepted", Store.text(visit, "status"));
        // The row is looked up again on each poll because the list is redrawn after the accept,
        // and the earlier view may no longer be the one shown.
        RxWait.until(() -> withText(rowWithText(list(home, 0), "Print proofs"), "Accepted") != null);
        row = rowWithText(list(home, 0), "Print proofs");
        assertNull(withText(row, "Accept"));
        assertNull(withText(row, "Reject"));
    }

    /** Rejecting asks for a reason, which reaches the server and shows under the rejected visit. */
    @Test
    public void rejectingAVisitAsksForAReason() {
        // today at midnight: any time of today counts as today
        JsonObject visit = appointment(day(0, "yyyy-MM-dd 00:00:00"), false);
        HomeActivity home = open("ayesha.khan", "orchid42");
        withText(rowWithText(list(home, 0), "Print proofs"), "Reject").performClick();
        // The reject dialog's own view is the text field that takes the reason.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Fully booked");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RxWait.until(() -> "Appointment rejected".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rejected", Store.text(visit, "status"));
        assertEquals("Fully booked", Store.text(visit, "reject_reason"));
        // The rejected row is found by the reason it now shows.
        View row = rowWithText(list(home, 0), "Fully booked");
        assertNotNull(withText(row, "Rejected"));
        assertNull(withText(row, "Reject"));
    }

    /**
     * Builds a visitor straight from JSON with date_time_in and time_in both set to the given
     * time, so the adapter can be tested without the server.
     */
    private static Visitor visitor(String dateTimeIn) {
        return new Gson().fromJson("{\"id\": \"9\", \"name\": \"Usman Tariq\", \"status\": \"Active\", \"date_time_in\": \""
                + dateTimeIn + "\", \"time_in\": \"" + dateTimeIn + "\"}", Visitor.class);
    }

    /**
     * Only visits of today or later can be answered: an earlier one is dimmed and loses its
     * buttons, and a row reused for one of today is shown in full again.
     */
    @Test
    public void onlyVisitsOfTodayOrLaterCanBeAnswered() {
        Context context = RuntimeEnvironment.getApplication();
        List<Visitor> visitors = new ArrayList<>();
        // One second before today's midnight is the latest moment that still counts as earlier
        // than today.
        visitors.add(visitor(day(-1, "yyyy-MM-dd 23:59:59")));
        VisitorAdapter adapter = new VisitorAdapter(context, visitors, (view, position) -> { });
        // A bare FrameLayout serves as parent, so the holder is created and bound without a
        // RecyclerView.
        VisitorAdapter.VisitorViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        View content = holder.itemView.findViewById(R.id.content_layout);
        assertEquals(0.75f, content.getAlpha(), 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.accept_button).getVisibility());
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.options_button).getVisibility());

        // Replacing the item and rebinding the same holder checks that binding restores alpha and
        // buttons, not only that it hides them.
        visitors.set(0, visitor(day(0, "yyyy-MM-dd 00:00:00")));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1f, content.getAlpha(), 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.accept_button).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.reject_button).getVisibility());
    }
}
