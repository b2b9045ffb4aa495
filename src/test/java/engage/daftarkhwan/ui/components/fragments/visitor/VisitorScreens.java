package engage.daftarkhwan.ui.components.fragments.visitor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/**
 * Test helper of the visitor screens: opens them as a member does, from the drawer of the home
 * screen, finds what the screens show, and adds the appointments that a visitor asking at the
 * reception would add to the stand-in.
 */
public final class VisitorScreens {

    /** Signs the member in and taps "Visitors" in the drawer. */
    public static HomeActivity open(String userName, String password) {
        HomeActivity home = SignedIn.as(userName, password).get();
        tapDrawerItem(home, "Visitors");
        return home;
    }

    public static void tapDrawerItem(HomeActivity home, String title) {
        home.openDrawer();
        // the drawer slides open
        idleFor(1000);
        rowWithText(home.findViewById(R.id.navigation_menu_left_RecyclerView), title).performClick();
        idleFor(0);
    }

    /** Runs the main looper as the given time passes. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the tab with the title and waits for its page. */
    public static void tapTab(HomeActivity home, String title) {
        // the tab's view holds the custom view that shows the title
        ((View) Screens.withText(home.findViewById(R.id.tab_layout), title).getParent().getParent()).performClick();
        idleFor(1000);
    }

    /** Runs the main looper until the list shows a row with the text, and returns the row. */
    public static View rowWithText(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        RxWait.until(() -> Screens.withText(list, text) != null);
        for (int i = 0; ; i++)
            if (Screens.withText(rows.getChildAt(i), text) != null)
                return rows.getChildAt(i);
    }

    /** The list of the visitor tabs' page at the position. */
    public static View list(HomeActivity home, int position) {
        return page(home, position).findViewById(R.id.log_recycler_view);
    }

    /** The page of the visitor tabs at the position. */
    public static View page(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The day that lies days from today, in the pattern. */
    public static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * Adds an appointment of Usman Tariq (seeded visitor 1) with Ayesha Khan at the time; invited
     * by her or asked for at the reception.
     */
    public static JsonObject appointment(String dateTime, boolean invited) {
        JsonObject row = new JsonObject();
        row.addProperty("visitor_id", "1");
        row.addProperty("to_user_id", "1");
        if (invited)
            row.addProperty("invited_by", "1");
        row.addProperty("appoint_date_time", dateTime);
        row.addProperty("visit_purpose", "Print proofs");
        row.addProperty("status", "Active");
        return TestAppApplication.server().store().insert("appointments", "id", row);
    }
}
