/*
 * Abstract base that holds the five views of a booking row and the Order it shows, leaving how the
 * order is stored and rebound to a subclass. A subclass maps the layout, passes the views into the
 * protected constructor in its fixed parameter order and implements setTransactions.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.model.response.creditsactivity.Order;

/**
 * Base for one booking row: its date, start, end and duration, and the menu button that opens
 * the cancel and invite options.
 */
public abstract class ItemOrdersBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final TextView startTimeText;

    @Bindable
    protected Order mTransactions;

    /**
     * Parameters are in alphabetical order, not layout order, so a subclass must pass each view to
     * its own slot; swapping two TextViews compiles but shows text in the wrong place.
     */
    protected ItemOrdersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TextView dateText, TextView durationText, TextView endTimeText,
                                ImageView menuButton, TextView startTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.durationText = durationText;
        this.endTimeText = endTimeText;
        this.menuButton = menuButton;
        this.startTimeText = startTimeText;
    }

    public abstract void setTransactions(@Nullable Order transactions);
}
