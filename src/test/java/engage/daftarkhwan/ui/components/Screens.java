package engage.daftarkhwan.ui.components;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: finds the screen a member has open on the home screen, and the rows and views
 * they tap in it.
 */
public final class Screens {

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

    /** The list's row at position, laid out as it shows. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    /** The text of the view with that id in the row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
