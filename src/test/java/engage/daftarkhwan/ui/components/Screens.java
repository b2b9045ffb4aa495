package engage.daftarkhwan.ui.components;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.Store;

/**
 * Test helper for the home screen's areas: the screen a member has open, its lists, rows, views
 * by text, snackbars, popup menus and picked photos, the drawer's slide, today's free slots, and
 * bookings added to the stand-in.
 */
public final class Screens {

    public static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs the main looper for 0.6 s, drawing the frames that slide the drawer (Robolectric draws
     * none itself); the screens load meanwhile.
     */
    public static void settle(HomeActivity home) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    public static void back(HomeActivity home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The visible view under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** A post by userId, newer than the seeded ones. */
    public static void addTopic(String userId, String description) {
        JsonObject topic = new JsonObject();
        topic.addProperty("user_id", userId);
        topic.addProperty("description", description);
        topic.addProperty("created_at", "2026-12-02 10:00:00");
        TestAppApplication.server().store().insert("topics", "id", topic);
    }

    public static RecyclerView count(RecyclerView list, int count) {
        RxWait.until(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The board once its first page has loaded. */
    public static RecyclerView board(HomeActivity home) {
        return count(home.findViewById(R.id.board_recycler_view), 10);
    }

    /** My profile, from the drawer. */
    public static void openMyProfile(HomeActivity home) {
        row(home.findViewById(R.id.navigation_menu_left_RecyclerView), 2).performClick();
        RxWait.until(() -> ((RecyclerView) home.findViewById(R.id.interest_recycler_view)).getAdapter().getItemCount() > 0);
    }

    /** The row at position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        RxWait.until(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null)
                return true;
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row at position, with the whole list laid out at once. */
    public static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the item at position in the popup or dialog shown last. */
    public static void choose(HomeActivity home, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        ListView items = find(windows.get(windows.size() - 1));
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Choose from library" in the photo options shown, answered with the seeded picture. */
    public static void pickPhoto(HomeActivity home) {
        choose(home, 1);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] png = Base64.getDecoder().decode(Store.text(TestAppApplication.server().store().table("board_images").get(0), "data"));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    private static ListView find(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        return null;
    }


    /** The fragment of that type the member sees, in the activity or nested in a tab. */
    public static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        T found = find(home.getSupportFragmentManager(), type);
        if (found == null)
            throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible())
                return type.cast(fragment);
            T nested = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (nested != null)
                return nested;
        }
        return null;
    }

    /** Waits until the fragment of that type is shown. */
    public static <T extends Fragment> T await(HomeActivity home, Class<T> type) {
        RxWait.until(() -> find(home.getSupportFragmentManager(), type) != null);
        return shown(home, type);
    }

    /** Every view of that type under root, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(root))
            views.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                views.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return views;
    }


    /** The text of the snackbar last shown over the activity's screen, or null. */
    public static String snackbar(Activity activity) {
        String text = null;
        for (TextView view : all(activity.getWindow().getDecorView(), TextView.class))
            if (view.getId() == android.support.design.R.id.snackbar_text)
                text = view.getText().toString();
        return text;
    }

    /** The button reading that text under root. */
    public static Button button(View root, String text) {
        for (Button button : all(root, Button.class))
            if (button.getText().toString().equals(text))
                return button;
        throw new AssertionError("no button " + text);
    }

    /** Taps the item of the popup menu last shown (the menu of a row) whose id is itemId. */
    public static void menuItem(Activity activity, int itemId) {
        RxWait.until(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView menu = all(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId)
                menu.performItemClick(null, i, i);
    }

    /** Slots of the seeded rooms (09:00 to 20:30) that start at or after now. */
    public static int slotsAheadToday() {
        int count = 0;
        for (int i = 0; i < 24; i++)
            if (!LocalTime.of(9, 0).plusMinutes(30L * i).isBefore(LocalTime.now().withNano(0)))
                count++;
        return count;
    }

    /**
     * Adds to the stand-in an hour and a half's booking of Ayesha's (Ravi, 09:00) for tomorrow, with
     * the credits it took and the members invited; returns the booking's id.
     */
    public static String upcomingBooking(String... inviteeIds) {
        Store store = TestAppApplication.server().store();
        JsonObject booking = new JsonObject();
        booking.addProperty("user_id", "1");
        booking.addProperty("company_id", "1");
        booking.addProperty("meeting_room_id", "2");
        booking.addProperty("date", LocalDate.now().plusDays(1).toString());
        booking.addProperty("start_time", "09:00:00");
        booking.addProperty("end_time", "10:29:59");
        booking.addProperty("title", "Board meeting");
        booking.addProperty("status", "booked");
        String id = Store.text(store.insert("bookings", "id", booking), "id");
        JsonObject entry = new JsonObject();
        entry.addProperty("booking_id", id);
        entry.addProperty("user_id", "1");
        entry.addProperty("company_id", "1");
        entry.addProperty("amount", "3");
        entry.addProperty("taken_on", LocalDate.now().toString());
        store.insert("credit_entries", "id", entry);
        for (String inviteeId : inviteeIds) {
            JsonObject invite = new JsonObject();
            invite.addProperty("booking_id", id);
            invite.addProperty("user_id", inviteeId);
            store.insert("booking_invites", "invite_id", invite);
        }
        return id;
    }

    /** Opens My Bookings from the drawer and waits for its rows. */
    public static RecyclerView myBookings(HomeActivity home, int rows) {
        home.findViewById(R.id.toolbar_left_image_view).performClick();
        RecyclerView menu = home.findViewById(R.id.navigation_menu_left_RecyclerView);
        row(menu, 1).performClick();
        RecyclerView list = await(home, OrdersFragment.class).getView().findViewById(R.id.bookings_list);
        RxWait.until(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }
}
