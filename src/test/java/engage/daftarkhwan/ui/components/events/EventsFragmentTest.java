/*
 * Robolectric tests of the events tab for a signed-in member and for a guest, run against the stub
 * server's three seeded events. The events helper opens the tab and waits until all three rows are
 * loaded. The attend helper taps a row's button, then waits for both the server's toast and the
 * changed button label before returning the toast. Some tests change the server's events table
 * between steps, to check what the list shows after it reloads.
 */
package engage.daftarkhwan.ui.components.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.WebViewActivity;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.fullscreen.FullScreenImageFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {

    /**
     * This helper assumes the server holds exactly three events. With any other number, the wait
     * never ends.
     */
    private static RecyclerView events(HomeActivity home) {
        home.findViewById(R.id.action_events).performClick();
        RecyclerView list = Screens.await(home, EventsFragment.class).getView().findViewById(R.id.events_recycler_view);
        RxWait.until(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Reads the label on the attend button of a row that has been laid out.
     */
    private static String button(RecyclerView list, int row) {
        return Screens.text(Screens.laidOutRow(list, row), R.id.attend_event_button);
    }

    /** Taps the row's button and waits for the server's answer and the reloaded list. */
    private static String attend(RecyclerView list, int row, String then) {
        // Clearing the toast first means the wait cannot be met by an older toast. Waiting on the
        // label as well covers the list reload that arrives after the answer.
        ShadowToast.reset();
        Screens.laidOutRow(list, row).findViewById(R.id.attend_event_button).performClick();
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null && button(list, row).equals(then));
        return ShadowToast.getTextOfLatestToast();
    }


    @Test
    public void eventsTabAttendsUnattendsAndOpensTheLinkAndTheImage() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView list = events(home);
        View breakfast = Screens.laidOutRow(list, 0);
        assertEquals("January 14, 09:00 AM", Screens.text(breakfast, R.id.date_time_text));
        breakfast.findViewById(R.id.expand_toggle).performClick();
        assertEquals(View.VISIBLE, breakfast.findViewById(R.id.details_layout).getVisibility());
        // Row 2, the expo, offers a know-more label rather than attend.
        assertEquals(home.getString(R.string.know_more), button(list, 2));

        // Nobody attends the talk yet: attending sends Ayesha alone
        assertEquals("See you at Design systems talk", attend(list, 1, home.getString(R.string.un_attend_event)));
        // Attendance is stored as a JSON array of user ids. Here it holds only id 1.
        assertEquals("[\"1\"]", String.valueOf(TestAppApplication.server().store().find("events", "id", "2").get("attendance")));
        // Un-attending the breakfast keeps Sana
        assertEquals("You are no longer attending Founders' breakfast", attend(list, 0, home.getString(R.string.i_will_attend)));
        // Removing the member's own id leaves only id 3 in the breakfast's list.
        assertEquals("[\"3\"]", String.valueOf(TestAppApplication.server().store().find("events", "id", "1").get("attendance")));

        // The expo's link opens in the web view
        Screens.laidOutRow(list, 2).findViewById(R.id.attend_event_button).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view gets a Bundle under EXTRA_INTENT, carrying the offer's name and web
        // address.
        Bundle offer = web.getBundleExtra(Intent.EXTRA_INTENT);
        assertEquals("Startup expo https://expo.example/startups", offer.getString("offer_name") + " " + offer.getString("offer_web_url"));

        // The card opens its picture full screen
        Screens.laidOutRow(list, 0).findViewById(R.id.event_image).performClick();
        assertEquals("https://cdn.daftarkhwan.example/events/breakfast.png",
                Screens.await(home, FullScreenImageFragment.class).getArguments().getString("full_screen_image"));
    }

    /** Details opened on one event stay with it: a row bound anew shows its event folded. */
    @Test
    public void openedDetailsStayWithTheirEvent() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView list = events(home);
        // Row 0, the breakfast, is expanded before a new event is inserted ahead of it.
        Screens.laidOutRow(list, 0).findViewById(R.id.expand_toggle).performClick();
        JsonObject yoga = new JsonObject();
        yoga.addProperty("title", "Morning yoga");
        yoga.addProperty("description", "Stretch before work on the roof.");
        yoga.addProperty("date", "2027-01-07");
        yoga.addProperty("start_time", "07:00:00");
        yoga.addProperty("end_time", "08:00:00");
        yoga.add("attendance", new JsonArray());
        TestAppApplication.server().store().insert("events", "id", yoga);

        // attending the talk reloads the list, which now starts with the yoga
        Screens.laidOutRow(list, 1).findViewById(R.id.attend_event_button).performClick();
        // The reload brings the count from 3 to 4.
        RxWait.until(() -> list.getAdapter().getItemCount() == 4);
        View first = Screens.laidOutRow(list, 0);
        assertEquals("January 07, 07:00 AM", Screens.text(first, R.id.date_time_text));
        // Row 0 now holds the yoga event, with its details folded. The opened state followed the
        // breakfast, not position 0.
        assertEquals(View.GONE, first.findViewById(R.id.details_layout).getVisibility());
    }

    /** Once the server has no events left, coming back to the tab shows none of the old rows. */
    @Test
    public void aReloadWithNoEventsLeavesNoOldRows() {
        HomeActivity home = SignedIn.member().visible().get();
        // Opening the image leaves the tab, so coming back makes the list load again.
        Screens.laidOutRow(events(home), 0).findViewById(R.id.event_image).performClick();
        Screens.await(home, FullScreenImageFragment.class);
        TestAppApplication.server().store().table("events").clear();
        Screens.back(home);
        RecyclerView list = Screens.await(home, EventsFragment.class).getView().findViewById(R.id.events_recycler_view);
        // Emptying the table on the server must also empty the list. With no events left, any row
        // still shown would be an old one.
        RxWait.until(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void guestsSeeEventsWithoutTheAttendButton() {
        // A guest account sees the same three events, but with the attend button hidden.
        RecyclerView list = events(SignedIn.as("hamza@visitor.example", "guest123").visible().get());
        assertEquals(View.GONE, Screens.laidOutRow(list, 1).findViewById(R.id.attend_event_button).getVisibility());
    }
}
