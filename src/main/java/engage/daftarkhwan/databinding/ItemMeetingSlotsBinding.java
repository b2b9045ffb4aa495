/*
 * Holds a FrameLayout root plus three views found by id (slot layout, time text and AM/PM text),
 * and stores a TimeSlot. setMeetingroomslot, or setVariable with id 23, stores the slot, sets bit
 * 0x1, notifies and requests a rebind. invalidateAll sets bit 0x2. executeBindings clears the bits
 * without writing to any view, so the views are changed through the public fields.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.meetings.TimeSlot;

/**
 * Binding for one time slot of the booking screen's slot strip. The adapter writes the time and
 * colours itself, so the slot variable is only stored; slotLayout is the view a tap lands on.
 */
public class ItemMeetingSlotsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 3, matching the casts in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_slot_layout, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.am_pm_text, 3);
    }

    @NonNull
    public final TextView amPmText;

    @NonNull
    public final LinearLayout slotLayout;

    @NonNull
    public final TextView timeText;

    @Nullable
    private TimeSlot mMeetingroomslot;

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout mboundView0;

    public ItemMeetingSlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMeetingSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.amPmText = (TextView) bindings[3];
        this.slotLayout = (LinearLayout) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setMeetingroomslot(@Nullable TimeSlot meetingroomslot) {
        this.mMeetingroomslot = meetingroomslot;
        synchronized (this) {
            // OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // 23 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind overwrites the flags; the constructor's call narrows the initial -1 to
            // 0x2.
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
        // Other ids return false, and a value that is not a TimeSlot makes the cast throw.
        if (23 == variableId) {
            setMeetingroomslot((TimeSlot) variable);
        } else {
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
        synchronized (this) {
            // No view depends on the slot, so the pass only clears the bits and leaves
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
