package engage.daftarkhwan.ui.components;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.Store;

/**
 * Test helper for the home screen's areas: screens, lists, popup menus and picked photos.
 */
public final class Screens {

    public static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static void back(HomeActivity home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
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
}
