package engage.daftarkhwan.ui.components.features;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

/** Test helper for the features, tickets, offers and notifications screens: taps and typing. */
public final class Steps {

    /** Lays the view out on a phone-sized screen. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Waits for the list to hold a row at position and taps it. */
    public static void tapRow(View list, int position) {
        RxWait.until(() -> ((RecyclerView) list).getAdapter().getItemCount() > position);
        Screens.laidOutRow((RecyclerView) list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer's item at position (the order of R.array.menu_title). */
    public static void openDrawerItem(HomeActivity activity, int position) {
        tapRow(activity.findViewById(R.id.navigation_menu_left_RecyclerView), position);
    }

    /** Taps the home screen's bottom tab and gives the fragment the tab shows. */
    public static Fragment openTab(HomeActivity activity, int tab) {
        Fragment home = Screens.current(activity);
        home.getView().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getChildFragmentManager().findFragmentById(R.id.navigation_container);
    }

    /** On the features screen, picks a location and a category and taps the feature at position. */
    public static void tapFeature(FeaturesFragment features, int location, int category, int position) {
        Spinner categories = features.getView().findViewById(R.id.features_spinner);
        RxWait.until(() -> categories.getCount() > 0);
        // as a pick in each drop-down
        Spinner locations = features.getView().findViewById(R.id.locations_spinner);
        locations.setSelection(location);
        layOut(locations);
        categories.setSelection(category);
        layOut(categories);
        RecyclerView list = features.getView().findViewById(R.id.features_recycler_view);
        RxWait.until(() -> list.getAdapter().getItemCount() > position);
        Screens.laidOutRow(list, position).findViewById(R.id.category_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into root's field id. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
