/*
 * Exercises the meeting-room booking screen against the stub server's Store, which the tests also
 * edit directly to set up clashes and credit limits. openBooking signs a member in, opens the
 * Meetings tab and a room's slot list, and waits until the screen's title has loaded. pickTomorrow
 * then chooses tomorrow, so that no slot has passed yet. The tests tap the longer, shorter, invite
 * and book buttons by their labels. They check toasts, snackbars, the shown duration and credits,
 * and the rows stored for bookings, credit entries, invites and notifications.
 */
package engage.daftarkhwan.ui.components.meetingbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MeetingBookingFragmentTest {

    /**
     * Tomorrow is used so that no slot has passed and the full day of slots is listed, unlike
     * today.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    /**
     * The same Store the stub server answers from, so rows inserted or edited here are what the
     * app receives on its next request.
     */
    private final Store store = TestAppApplication.server().store();
    private HomeActivity home;
    private View screen;

    /** Signs Ayesha in and opens the booking of Gulberg's room at row (0 is Indus, 2 a slot). */
    private RecyclerView openBooking(int row) {
        home = SignedIn.member().visible().get();
        home.findViewById(R.id.action_meeting).performClick();
        RecyclerView rooms = Screens.await(home, MeetingsFragment.class).getView().findViewById(R.id.meetings_recycler_view);
        // Gulberg lists three rooms, and the row tap waits until all of them are in the list.
        RxWait.until(() -> rooms.getAdapter().getItemCount() == 3);
        Screens.laidOutRow(rooms, row).findViewById(R.id.show_time_slots).performClick();
        screen = Screens.await(home, MeetingBookingFragment.class).getView();
        // today's room answer names the screen; a date picked before it would be overwritten by it
        RxWait.until(() -> Screens.all(home.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(title -> title.getText().toString().endsWith(" booking")));
        return screen.findViewById(R.id.time_slots_recycler_view);
    }

    /** Picks tomorrow in the date picker, whose 24 slots all show. */
    private RecyclerView pickTomorrow(RecyclerView slots) {
        // the date at the top opens the picker
        Screens.all(screen, TextView.class).get(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so April, with month value 4, is passed as 3.
        picker.updateDate(TOMORROW.getYear(), TOMORROW.getMonthValue() - 1, TOMORROW.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date reloads the slots; 24 is the full count for a day with none passed.
        RxWait.until(() -> slots.getAdapter().getItemCount() == 24);
        return slots;
    }

    private void tap(String label) {
        // Screens.button finds the button on the booking screen by its label string.
        Screens.button(screen, label).performClick();
    }

    private String shown(int id) {
        return Screens.text(screen, id);
    }

    /** Someone else's booking of Indus tomorrow from start, one slot long. */
    private void bookedMeanwhile(String start) {
        JsonObject booking = new JsonObject();
        booking.addProperty("user_id", "3");
        booking.addProperty("meeting_room_id", "1");
        booking.addProperty("date", TOMORROW.toString());
        booking.addProperty("start_time", start + ":00");
        // The end is the last second of the half hour: start 11:00 gives "11:" plus "29:59", that
        // is 11:29:59, and start 10:30 gives 10:59:59.
        booking.addProperty("end_time", start.substring(0, 3) + (start.endsWith("00") ? "29:59" : "59:59"));
        booking.addProperty("status", "booked");
        // Written straight into the Store, not through the app.
        store.insert("bookings", "id", booking);
    }

    private static long millis(LocalDate date, String time) {
        // Converts a local date and time in the device's default zone to epoch milliseconds, the
        // form the calendar intent's begin and end extras take.
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void bookingTakesTheSlotsCreditsAndInvitesThenOffersTheCalendar() {
        RecyclerView slots = openBooking(0);
        // Today shows only the slots still ahead
        int ahead = Screens.slotsAheadToday();
        RxWait.until(() -> slots.getAdapter().getItemCount() == ahead);

        pickTomorrow(slots);
        // Row 2 is the 10:00 slot, as the stored start time below shows.
        Screens.laidOutRow(slots, 2).findViewById(R.id.time_slot_layout).performClick();
        // One half-hour slot of Indus costs 2.0 credits; Longer adds the next slot, so the
        // duration becomes 1.0 Hours and the cost doubles to 4.0.
        assertEquals("2.0 Credits", shown(R.id.credits_text_view));
        tap(home.getString(R.string.meet_longer));
        assertEquals("1.0", shown(R.id.hours_text_view));
        assertEquals("Hours", shown(R.id.hours_label_text_view));
        assertEquals("4.0 Credits", shown(R.id.credits_text_view));
        assertEquals("for 1.0 Hours", shown(R.id.duration_text_view));

        // Bilal is found by name and ticked; Sana is ticked and unticked again
        tap(home.getString(R.string.meet_invite_members));
        Dialog invite = ShadowDialog.getLatestDialog();
        RecyclerView found = invite.findViewById(R.id.users_search_recycler_view);
        for (String name : new String[]{"sana", "bilal"}) {
            ((EditText) invite.findViewById(R.id.user_search_edit_text)).setText(name);
            // Search results arrive asynchronously, so the test waits until the one result is the
            // member searched for before ticking it.
            RxWait.until(() -> found.getAdapter().getItemCount() == 1
                    && Screens.all(Screens.laidOutRow(found, 0), TextView.class).get(0).getText().toString().toLowerCase().startsWith(name));
            Screens.laidOutRow(found, 0).performClick();
        }
        ((EditText) invite.findViewById(R.id.user_search_edit_text)).setText("sana");
        // Searching Sana again may still show Bilal's row for a moment; waiting for her name keeps
        // the tap from unticking the wrong member, and the tap leaves Bilal as the only member
        // ticked.
        RxWait.until(() -> Screens.all(Screens.laidOutRow(found, 0), TextView.class).get(0).getText().toString().startsWith("Sana"));
        Screens.laidOutRow(found, 0).performClick();
        invite.findViewById(R.id.done_btn).performClick();
        // Done closes the dialog, and the invited list then shows on the booking screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invited_users_recycler_view).getVisibility());

        ((EditText) screen.findViewById(R.id.title_edit_text)).setText("Roadmap");
        tap(home.getString(R.string.meet_book));
        RxWait.until(() -> "Meeting room booking success".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject booking = store.find("bookings", "title", "Roadmap");
        // The stored booking spans both half-hour slots, from 10:00:00 to 10:59:59, in room 1.
        assertEquals(TOMORROW + " 10:00:00 10:59:59 1", Store.text(booking, "date") + " " + Store.text(booking, "start_time")
                + " " + Store.text(booking, "end_time") + " " + Store.text(booking, "meeting_room_id"));
        // The credit entry for the booking carries the 4.0 shown on screen.
        assertEquals("4.0", Store.text(store.find("credit_entries", "booking_id", Store.text(booking, "id")), "amount"));
        List<JsonObject> invites = store.where("booking_invites", "booking_id", Store.text(booking, "id"));
        // Only Bilal is invited, because Sana was unticked.
        assertEquals(1, invites.size());
        assertEquals("2", Store.text(invites.get(0), "user_id"));
        assertNotNull(store.find("notifications", "user_name", "bilal.ahmed"));

        // Yes opens the calendar's insert screen with the booking
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RxWait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        assertEquals(millis(TOMORROW, "10:00"), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The end extra equals 10:59:00, the stored end time without its seconds.
        assertEquals(millis(TOMORROW, "10:59"), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("Indus", calendar.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertTrue(calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION).startsWith("Indus room, ground floor"));
    }

    @Test
    public void theSlotRangeStopsAtTheNextBookingAndIsCheckedWhole() {
        // Tomorrow's 11:00 half hour is taken before the screen loads.
        bookedMeanwhile("11:00");
        RecyclerView slots = pickTomorrow(openBooking(0));
        tap(home.getString(R.string.meet_longer));
        // Longer with no slot picked only shows this toast.
        assertEquals("Select Time!!", ShadowToast.getTextOfLatestToast());

        Screens.laidOutRow(slots, 2).findViewById(R.id.time_slot_layout).performClick();
        tap(home.getString(R.string.meet_longer));
        tap(home.getString(R.string.meet_longer));
        // From 10:00 one Longer reaches 10:59:59; the second would run into the 11:00 booking, so
        // it is refused and the duration stays 1.0.
        assertEquals("No availability!!", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", shown(R.id.hours_text_view));
        tap(home.getString(R.string.meet_shorter));
        tap(home.getString(R.string.meet_shorter));
        // Shorter from an hour goes down to one slot, shown as 30; a second Shorter is refused at
        // that minimum.
        assertEquals("Minimim Limit reached!!", ShadowToast.getTextOfLatestToast());
        assertEquals("30", shown(R.id.hours_text_view));

        // The second slot of 10:00-11:00 is taken after the screen loaded
        tap(home.getString(R.string.meet_longer));
        // The 10:30 half hour is booked after the range was chosen, so only a check of the whole
        // range at booking time can catch it.
        bookedMeanwhile("10:30");
        tap(home.getString(R.string.meet_book));
        RxWait.until(() -> "Some slots are already booked!!".equals(ShadowToast.getTextOfLatestToast()));
        // Four bookings to begin with, as the credit test shows, plus the two inserted here makes
        // 6, so the app wrote none.
        assertEquals(6, store.table("bookings").size());
    }

    @Test
    public void tooFewCreditsForTheWholeBookingAreRefused() {
        // 10 a month less the 7 used leaves 3: more than a slot of Indus costs, less than an hour
        store.find("credit_plans", "company_id", "1").addProperty("monthly_credits", "10");
        RecyclerView slots = pickTomorrow(openBooking(0));
        Screens.laidOutRow(slots, 2).findViewById(R.id.time_slot_layout).performClick();
        tap(home.getString(R.string.meet_longer));
        // An hour costs 4.0 credits, more than the 3 left, so booking is refused with a snackbar
        // and no booking row is written.
        tap(home.getString(R.string.meet_book));
        RxWait.until(() -> "Insufficient Credits!!".equals(Screens.snackbar(home)));
        assertEquals(4, store.table("bookings").size());

        // The slot alone is within the 3
        tap(home.getString(R.string.meet_shorter));
        // One slot costs 2.0, within the 3 left, so this booking succeeds.
        tap(home.getString(R.string.meet_book));
        RxWait.until(() -> "Meeting room booking success".equals(ShadowToast.getTextOfLatestToast()));
        // The new credit entry is the fourth row of its table, for 2.0.
        assertEquals("2.0", Store.text(store.table("credit_entries").get(3), "amount"));
    }

    @Test
    public void aTopUpBesideTheMonthlyCreditsBooksTheRoomOnce() {
        // 50 more this month: two balances valid today, each enough for the slot
        JsonObject topUp = new JsonObject();
        topUp.addProperty("company_id", "1");
        topUp.addProperty("monthly_credits", "50");
        // since holds the current month in YearMonth's text form, so the plan applies today.
        topUp.addProperty("since", YearMonth.now().toString());
        store.table("credit_plans").add(topUp);
        RecyclerView slots = pickTomorrow(openBooking(0));
        Screens.laidOutRow(slots, 2).findViewById(R.id.time_slot_layout).performClick();
        tap(home.getString(R.string.meet_book));
        RxWait.until(() -> "Meeting room booking success".equals(ShadowToast.getTextOfLatestToast()));

        // No goes back to the rooms, with no second booking's failure on the way
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView rooms = Screens.await(home, MeetingsFragment.class).getView().findViewById(R.id.meetings_recycler_view);
        RxWait.until(() -> rooms.getAdapter().getItemCount() == 3);
        assertNull(Screens.snackbar(home));
        // Five bookings: the four the Store starts with plus this one.
        assertEquals(5, store.table("bookings").size());
    }
}
