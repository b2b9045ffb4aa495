/*
 * Abstract holder for an event row. It exposes the attend button, date text, details layout, card,
 * arrow and toggle as public fields and keeps the current EventDetail in a protected field. A
 * subclass resolves the views, passes them through the constructor and implements setEvent.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.data.model.event.EventDetail;

/**
 * Base for one event row: the card with the event's picture, the date and time, the details that
 * expand and collapse, and the attend button.
 */
public abstract class ItemEventsBinding extends ViewDataBinding {

    @NonNull
    public final Button attendButton;

    @NonNull
    public final TextView dateTimeText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final CardView eventCard;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final LinearLayout expandToggle;

    /**
     * Set through a subclass's setEvent; nothing in this class reads it.
     */
    @Bindable
    protected EventDetail mEvent;

    protected ItemEventsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, Button attendButton, TextView dateTimeText,
            LinearLayout detailsLayout, CardView eventCard, ImageView expandArrow,
            LinearLayout expandToggle) {
        // ItemEventsBindingImpl passes 0 here, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.attendButton = attendButton;
        this.dateTimeText = dateTimeText;
        this.detailsLayout = detailsLayout;
        this.eventCard = eventCard;
        this.expandArrow = expandArrow;
        this.expandToggle = expandToggle;
    }

    /**
     * ItemEventsBindingImpl stores the event here, marks it dirty and requests a rebind.
     */
    public abstract void setEvent(@Nullable EventDetail event);
}
