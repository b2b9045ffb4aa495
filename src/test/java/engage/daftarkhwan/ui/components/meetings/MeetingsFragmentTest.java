/*
 * Checks the Meetings tab as a signed-in member and as a guest. The rooms helper waits for the
 * meetings fragment and polls until its list holds the expected number of rooms, since the list
 * fills asynchronously. The first test reads slot counts and amenities, filters by floor through a
 * popup, opens a room's booking and switches location. The second checks that a guest's tap on a
 * room only shows a toast.
 */
package engage.daftarkhwan.ui.components.meetings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.locations.LocationsFragment;
import engage.daftarkhwan.ui.components.meetingbooking.MeetingBookingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeetingsFragmentTest {

    private static RecyclerView rooms(HomeActivity home, int count) {
        RecyclerView list = Screens.await(home, MeetingsFragment.class).getView().findViewById(R.id.meetings_recycler_view);
        RxWait.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void meetingsTabListsTodaysRoomsFiltersByFloorAndChangesLocation() {
        HomeActivity home = SignedIn.member().visible().get();
        home.findViewById(R.id.action_meeting).performClick();

        // Gulberg's three rooms, with their free slots left today and the amenities they have
        RecyclerView list = rooms(home, 3);
        View indus = Screens.laidOutRow(list, 0);
        // Each room's button reports how many of today's slots are still ahead, the same count
        // Screens.slotsAheadToday computes.
        assertEquals(Screens.slotsAheadToday() + " Slots Available", Screens.text(indus, R.id.show_time_slots));
        // Indus lists three amenities and the second room lists one, with one child view per
        // amenity.
        assertEquals(3, ((LinearLayout) indus.findViewById(R.id.amenities_linear_layout)).getChildCount());
        assertEquals(1, ((LinearLayout) Screens.laidOutRow(list, 1).findViewById(R.id.amenities_linear_layout)).getChildCount());

        // The first floor holds Chenab alone, and its row opens Chenab's booking
        Screens.all(Screens.shown(home, MeetingsFragment.class).getView(), FloatingActionButton.class).get(0).performClick();
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        RecyclerView floors = popup.getContentView().findViewById(R.id.floors_recycler_view);
        assertEquals("First floor", Screens.text(Screens.laidOutRow(floors, 2), R.id.floor_name));
        // Choosing row 2, the first floor, filters the list in place to one room.
        Screens.laidOutRow(floors, 2).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.laidOutRow(list, 0).findViewById(R.id.show_time_slots).performClick();
        MeetingBookingFragment booking = Screens.await(home, MeetingBookingFragment.class);
        // The booking screen gets its room from the meeting_room_id argument, which is 3 for
        // Chenab.
        assertEquals("3", booking.getArguments().getString("meeting_room_id"));
        // Back returns to the rooms, so the location icon can be reached.
        home.onBackPressed();

        // The location icon opens the picker; Blue Area has the Margalla room
        home.findViewById(R.id.wallet_image_view).performClick();
        LocationsFragment locations = Screens.await(home, LocationsFragment.class);
        RecyclerView areas = locations.getView().findViewById(R.id.locations_areas_recycler_view);
        // Four areas load, and typing Blue narrows them to one before it is picked.
        RxWait.until(() -> areas.getAdapter().getItemCount() == 4);
        ((EditText) locations.getView().findViewById(R.id.location_search_et)).setText("Blue");
        RxWait.until(() -> areas.getAdapter().getItemCount() == 1);
        Screens.laidOutRow(areas, 0).performClick();
        // Picking the area reloads the rooms, here to a single one.
        list = rooms(home, 1);
        assertEquals("Margalla", Screens.all(Screens.laidOutRow(list, 0), TextView.class).get(0).getText().toString());
    }

    @Test
    public void guestsCannotOpenABooking() {
        HomeActivity home = SignedIn.as("hamza@visitor.example", "guest123").visible().get();
        home.findViewById(R.id.action_meeting).performClick();
        Screens.laidOutRow(rooms(home, 3), 0).findViewById(R.id.show_time_slots).performClick();
        assertEquals(home.getString(R.string.guest_user_restriction), ShadowToast.getTextOfLatestToast());
        // Searching every view in the window for the slot list's id shows that no booking screen
        // was opened.
        assertEquals(0, Screens.all(home.getWindow().getDecorView(), View.class).stream()
                .filter(view -> view.getId() == R.id.time_slots_recycler_view).count());
    }
}
