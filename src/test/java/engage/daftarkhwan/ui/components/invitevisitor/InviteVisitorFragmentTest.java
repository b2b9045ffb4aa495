/*
 * Tests the invite-visitor form, reached from the invite log's floating button, against the stub
 * server's store. Helpers open the form, fill fields, pick a day in the date dialog and a time
 * from the slot list, and press send; the store is then read to see whether an appointment or
 * visitor row was written. A typed mobile number is looked up and fills or clears the visitor's
 * details, and fields are checked both on send and on leaving them. The slot tests depend on the
 * clock: one moves the default time zone to late evening and restores it, the other brackets
 * opening the form with two timestamps.
 */
package engage.daftarkhwan.ui.components.invitevisitor;

import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.snackbar;
import static engage.daftarkhwan.ui.components.Screens.withText;
import static engage.daftarkhwan.ui.components.fragments.visitor.VisitorScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class InviteVisitorFragmentTest {

    private static Store store() {
        return TestAppApplication.server().store();
    }

    /** Opens the invite form with the floating button of the invite log. */
    private static HomeActivity openForm() {
        HomeActivity home = open("ayesha.khan", "orchid42");
        tapTab(home, "Invite Log");
        ViewGroup page = (ViewGroup) page(home, 1);
        // The floating button is expected as the last child of the invite log page; the type check
        // fails the test if that child is something else.
        View fab = page.getChildAt(page.getChildCount() - 1);
        assertTrue(fab instanceof FloatingActionButton);
        fab.performClick();
        idleFor(0);
        assertTrue(current(home) instanceof InviteVisitorFragment);
        assertEquals("Invite Visitor", ((TextView) home.findViewById(R.id.toolbar_title_text_view)).getText().toString());
        return home;
    }

    private static void type(HomeActivity home, int field, String text) {
        ((EditText) home.findViewById(field)).setText(text);
    }

    private static String text(HomeActivity home, int field) {
        return ((TextView) home.findViewById(field)).getText().toString();
    }

    /** Types the mobile number and waits for the lookup to fill the name. */
    private static void typeKnownNumber(HomeActivity home) {
        type(home, R.id.visitor_mobile, "3001112233");
        // The lookup answers asynchronously; the filled-in name shows the known visitor was found.
        RxWait.until(() -> "Usman Tariq".equals(text(home, R.id.visitor_name)));
    }

    private static DatePickerDialog openDatePicker(HomeActivity home) {
        ((ViewGroup) home.findViewById(R.id.select_date).getParent()).getChildAt(1).performClick();
        // The picker is taken as the latest dialog shown, so this must follow the tap directly.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickTomorrow(HomeActivity home) {
        DatePickerDialog picker = openDatePicker(home);
        Calendar day = Calendar.getInstance();
        // add rolls over the month and year, so the last day of a month becomes the 1st of the
        // next.
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are 0-based, as DatePickerDialog.updateDate expects, so they pass
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    private static View slot(HomeActivity home, int position) {
        RecyclerView slots = home.findViewById(R.id.time_recycler_view);
        // Scrolling first makes the list bind the row; a position off screen would have no view
        // holder, and the lookup would return null.
        slots.scrollToPosition(position);
        idleFor(0);
        return slots.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(HomeActivity home) {
        // The button is found by its label inside the scroll view.
        withText(home.findViewById(R.id.scroll_view), "Send invitation").performClick();
        idleFor(0);
    }

    @Test
    public void invitationIsSentAndShowsInBothLists() {
        HomeActivity home = openForm();
        typeKnownNumber(home);
        assertEquals("usman@tariqprint.example", text(home, R.id.visitor_email));
        assertEquals("Tariq Print House", text(home, R.id.visitor_company));
        pickTomorrow(home);
        // Slots start at 09:00 in 30-minute steps, so position 2 is 10:00, the stored time checked
        // below.
        slot(home, 2).performClick();
        type(home, R.id.purpose_of_visit, "Print proofs");
        send(home);

        RxWait.until(() -> "Invitation Sent!!".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> invites = store().where("appointments", "invited_by", "1");
        // The last row invited by user 1 is taken as the invitation just sent.
        JsonObject invite = invites.get(invites.size() - 1);
        assertEquals(day(1, "yyyy-MM-dd 10:00:00"), Store.text(invite, "appoint_date_time"));
        assertEquals("1", Store.text(invite, "visitor_id"));
        assertEquals("1", Store.text(invite, "to_user_id"));
        assertEquals("Print proofs", Store.text(invite, "visit_purpose"));

        // back on the invite log, then on the visitors tab
        idleFor(1000);
        // The log row is found by tomorrow's date with the chosen 10:00 AM time.
        rowWithText(list(home, 1), day(1, "MMMM dd, '10:00 AM'"));
        tapTab(home, "Visitors");
        // On the visitors tab the invitation is found by its purpose, and its row must show the
        // Active status and an Accept action.
        View row = rowWithText(list(home, 0), "Print proofs");
        assertNotNull(withText(row, "Active"));
        assertNotNull(withText(row, "Accept"));
    }

    /** An unknown number is registered at the member's location; a shorter one clears the visitor. */
    @Test
    public void unknownNumberIsRegistered() {
        HomeActivity home = openForm();
        typeKnownNumber(home);
        type(home, R.id.visitor_mobile, "300111223");
        // Nine digits no longer match the known number, so the name and company are cleared.
        RxWait.until(() -> text(home, R.id.visitor_name).isEmpty());
        assertEquals("", text(home, R.id.visitor_company));

        type(home, R.id.visitor_mobile, "3217778899");
        // An unknown ten-digit number creates a visitor row on the server, and the test waits for
        // that row to appear.
        RxWait.until(() -> store().find("visitors", "mobile_number", "3217778899") != null);
        JsonObject visitor = store().find("visitors", "mobile_number", "3217778899");
        assertEquals("1", Store.text(visitor, "location_id"));
        assertEquals("91", Store.text(visitor, "country_code"));
        // The name stays empty, so nothing is filled in for the new visitor.
        assertEquals("", text(home, R.id.visitor_name));
    }

    private static void assertError(HomeActivity home, int layout, int error) {
        // The error is turned into a string, so a missing error reads "null" and fails against the
        // expected message.
        assertEquals(home.getString(error), String.valueOf(((TextInputLayout) home.findViewById(layout)).getError()));
    }

    /** Sending shows the error of the first field that fails, and nothing is sent. */
    @Test
    public void formChecksTheFields() {
        HomeActivity home = openForm();
        send(home);
        // With an empty form, only the mobile error is shown: it is first in the order mobile,
        // name, email, company, purpose.
        assertError(home, R.id.input_layout_visitor_mobile, R.string.error_phone_number_req);

        typeKnownNumber(home);
        type(home, R.id.visitor_name, "");
        send(home);
        // Once the number is fixed, the next send clears its error while a later field fails.
        assertEquals(null, ((TextInputLayout) home.findViewById(R.id.input_layout_visitor_mobile)).getError());
        assertError(home, R.id.input_layout_visitor_name, R.string.error_visitor_name_req);

        type(home, R.id.visitor_name, "Usman Tariq");
        type(home, R.id.visitor_email, "usman@");
        send(home);
        assertError(home, R.id.input_layout_visitor_email, R.string.error_email_not_valid);

        type(home, R.id.visitor_email, "usman@tariqprint.example");
        type(home, R.id.visitor_company, "");
        send(home);
        assertError(home, R.id.input_layout_visitor_company, R.string.error_company_name_req);

        type(home, R.id.visitor_company, "Tariq Print House");
        send(home);
        assertError(home, R.id.input_layout_purpose_of_visit, R.string.error_visit_purpose_req);
        // Every send here was refused, and the appointments table must still hold three rows, the
        // count the other refusing tests also expect.
        assertEquals(3, store().table("appointments").size());
    }

    /** Leaving a field checks the text typed in it. */
    @Test
    public void leavingAFieldChecksWhatWasTyped() {
        HomeActivity home = openForm();
        // Focus is placed in the field before typing, so moving it elsewhere counts as leaving the
        // field and runs the check.
        home.findViewById(R.id.visitor_mobile).requestFocus();
        type(home, R.id.visitor_mobile, "30011");
        home.findViewById(R.id.visitor_email).requestFocus();
        assertError(home, R.id.input_layout_visitor_mobile, R.string.error_phone_number_not_valid);

        type(home, R.id.visitor_email, "usman@");
        home.findViewById(R.id.visitor_company).requestFocus();
        assertError(home, R.id.input_layout_visitor_email, R.string.error_email_not_valid);
    }

    /** A number cut short and changed is no longer the visitor looked up before: nothing goes to that visitor. */
    @Test
    public void changedNumberIsNotTheVisitorLookedUp() {
        HomeActivity home = openForm();
        typeKnownNumber(home);
        // Seven digits no longer match the looked-up number, so the known visitor's details are
        // cleared.
        type(home, R.id.visitor_mobile, "3004445");
        RxWait.until(() -> text(home, R.id.visitor_name).isEmpty());
        type(home, R.id.visitor_name, "Bilal Ahmed");
        type(home, R.id.visitor_email, "bilal@ahmedtraders.example");
        type(home, R.id.visitor_company, "Ahmed Traders");
        pickTomorrow(home);
        type(home, R.id.purpose_of_visit, "Print proofs");
        send(home);

        // Either outcome ends the wait, a snackbar error or the sent toast; the asserts below then
        // check that neither the known visitor nor the appointments changed.
        RxWait.until(() -> snackbar(home) != null || "Invitation Sent!!".equals(ShadowToast.getTextOfLatestToast()));
        // Visitor 1 must keep its name, so the typed name was not written onto that row.
        assertEquals("Usman Tariq", Store.text(store().find("visitors", "id", "1"), "name"));
        assertEquals(3, store().table("appointments").size());
    }

    /**
     * Late in the day no slot is left today, also after another day was picked and today again:
     * nothing is sent until a later day is picked, whose first slot is then taken.
     */
    @Test
    public void noSlotLeftTodaySendsNothing() {
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is 22:00 now, after the last slot at 20:30
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes to add to UTC to reach 22:00, folded into 0..1439 by the double modulo. At 08:15
        // UTC, 1320 - 480 - 15 = 825. Java's % keeps the sign, so at 23:00 UTC the raw -60 becomes
        // 1380.
        int offset = ((22 * 60 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE)) % 1440 + 1440) % 1440;
        // Offsets above 12 hours are turned negative: 825 becomes -615, giving GMT-10:15, and 1380
        // becomes -60, giving GMT-01:00; either way it is 22:00 locally.
        if (offset > 720)
            offset -= 1440;
        // The sign, hours and minutes are formatted with a fixed locale, so the GMT id does not
        // depend on the default locale.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            HomeActivity home = openForm();
            typeKnownNumber(home);
            type(home, R.id.purpose_of_visit, "Print proofs");
            send(home);
            // Today is the form's day and no slot is left, so the send is refused with a snackbar.
            assertEquals("No visit time is left on this day, please select another day", snackbar(home));
            idleFor(5000);
            // After five seconds the snackbar is gone, so the later check sees a fresh one.
            assertEquals(null, snackbar(home));

            pickTomorrow(home);
            // The reopened picker is confirmed without changes, and the send that follows must
            // again be refused.
            DatePickerDialog picker = openDatePicker(home);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(0);
            send(home);
            assertEquals("No visit time is left on this day, please select another day", snackbar(home));
            assertEquals(3, store().table("appointments").size());

            pickTomorrow(home);
            send(home);
            RxWait.until(() -> "Invitation Sent!!".equals(ShadowToast.getTextOfLatestToast()));
            List<JsonObject> invites = store().where("appointments", "invited_by", "1");
            // The later day's first slot, 09:00, is sent without any slot being tapped.
            assertEquals(day(1, "yyyy-MM-dd 09:00:00"), Store.text(invites.get(invites.size() - 1), "appoint_date_time"));
        } finally {
            // The default zone is global to the JVM, so it is put back even when an assert fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Today the slots up to now are grey and refuse a tap, and the first later one is chosen; the
     * date picker starts at today; tomorrow every slot is free. Holds at any hour: a slot is
     * checked only where its side of the clock is the same when the form opens and when it is read.
     */
    @Test
    public void pastSlotsAndDaysAreRefused() {
        // opened and read bracket opening the form; a slot starting between them is on the clock's
        // edge and is not judged.
        long opened = System.currentTimeMillis();
        HomeActivity home = openForm();
        long read = System.currentTimeMillis();
        int gray = home.getResources().getColor(R.color.gray);
        int accent = home.getResources().getColor(R.color.colorAccent);
        int black = home.getResources().getColor(R.color.black);
        // One calendar for today is reused; each round sets hour, minute and second, while the
        // milliseconds stay as they were.
        Calendar slot = Calendar.getInstance();
        // whether the next free slot is the chosen one; null when a slot on the clock's edge hides it
        Boolean first = true;
        for (int i = 0; i < 24; i++) {
            // Position i is 09:00 plus 30 minutes per step: i=0 is 09:00, i=3 is 10:30, i=23 is
            // 20:30.
            slot.set(Calendar.HOUR_OF_DAY, 9 + i / 2);
            slot.set(Calendar.MINUTE, i % 2 * 30);
            slot.set(Calendar.SECOND, 0);
            int colour = ((TextView) ((ViewGroup) slot(home, i)).getChildAt(0)).getCurrentTextColor();
            // A slot that began at least a minute before the form opened must be grey, and it must
            // stay grey after a tap.
            if (slot.getTimeInMillis() + 60000 <= opened) {
                assertEquals(gray, colour);
                slot(home, i).performClick();
                assertEquals(gray, ((TextView) ((ViewGroup) slot(home, i)).getChildAt(0)).getCurrentTextColor());
            } else if (slot.getTimeInMillis() > read) {
                if (first != null)
                    assertEquals(first ? accent : black, colour);
                first = false;
            } else {
                // An edge slot skips the accent check on the next free slot, while later ones are
                // still checked for black. If the form opened at 14:00:30 and was read at
                // 14:00:31, 14:00 is on the edge, 14:30 goes unchecked, and 15:00 must be black.
                first = null;
            }
        }

        DatePickerDialog picker = openDatePicker(home);
        // The picker's minimum date must be today, so earlier days cannot be picked.
        assertEquals(day(0, "yyyy-MM-dd"), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(picker.getDatePicker().getMinDate())));
        picker.dismiss();
        pickTomorrow(home);
        // Tomorrow has no past slots, so only slot 0 is the accent colour and the other 23 are
        // black.
        for (int i = 0; i < 24; i++)
            assertEquals(i == 0 ? accent : black,
                    ((TextView) ((ViewGroup) slot(home, i)).getChildAt(0)).getCurrentTextColor());
    }
}
