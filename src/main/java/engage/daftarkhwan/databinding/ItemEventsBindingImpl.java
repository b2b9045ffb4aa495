/*
 * Connects an event row to an EventDetail. Views in slots 1 to 3 carry binding tags and receive
 * the picture, title and description. The six views found by id go to ItemEventsBinding as public
 * fields, and this class leaves them alone. setEvent records bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, and when bit 0x1 or 0x2 is set it reads the
 * three values once and writes all three views.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.event.EventDetail;
import engage.daftarkhwan.ui.components.adapters.OrdersAdapter;

/**
 * Binding for item_events. It shows the event's picture, title and description; the adapter
 * writes the date, the button and the details toggle.
 */
public class ItemEventsBindingImpl extends ItemEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 9 come from id lookup, after the root and the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_image, 4);
        sViewsWithIds.put(R.id.date_time_text, 5);
        sViewsWithIds.put(R.id.expand_toggle, 6);
        sViewsWithIds.put(R.id.expand_arrow, 7);
        sViewsWithIds.put(R.id.details_layout, 8);
        sViewsWithIds.put(R.id.attend_event_button, 9);
    }

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, tagged views 1 to 3, id-mapped views 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: attendButton is slot 9,
        // eventCard is slot 4, and expandArrow and expandToggle are slots 7 and 6.
        super(bindingComponent, root, 0, (Button) bindings[9], (TextView) bindings[5],
                (LinearLayout) bindings[8], (CardView) bindings[4], (ImageView) bindings[7],
                (LinearLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only slots 0 to 3 had binding tags to clear; the id-mapped views are left as found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEvent(@Nullable EventDetail event) {
        this.mEvent = event;
        synchronized (this) {
            // Stored before flagging so the scheduled rebind reads the new event.
            mDirtyFlags |= 0x1L;
        }
        // 44 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is absorbed into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setEvent((EventDetail) variable);
        } else {
            // Any other id returns false and leaves mEvent unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a setEvent call during binding
            // marks a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetail event = mEvent;
        String eventImage = null;
        String eventTitle = null;
        String eventDescription = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is not zero, so all three views
        // are written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null event passes null for the image, title and description alike.
            if (event != null) {
                eventImage = event.getImage();
                eventTitle = event.getTitle();
                eventDescription = event.getDescription();
            }
            // The picture goes through the app's "app:srcCompat" binding adapter.
            OrdersAdapter.loadImage(this.mboundView1, eventImage);
            TextViewBindingAdapter.setText(this.mboundView2, eventTitle);
            TextViewBindingAdapter.setText(this.mboundView3, eventDescription);
        }
    }
}
