/*
 * Shows a MeetingRoom's name in the text view in slot 1, under a root LinearLayout, and exposes
 * slotsText, found by id, as a public field. setMeetingroom, or setVariable with id 50, stores the
 * room, sets bit 0x1, notifies and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock and rewrites the name when either bit was set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.meetings.MeetingRoom;

/**
 * Binding for one room of the meetings list. It shows the room's name; the adapter writes the
 * free-slot count into slotsText, the view a tap lands on, and adds the amenity icons.
 */
public class ItemMeetingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // slotsText is found by id into slot 2. The root (slot 0) and the name text (slot 1) are
        // found by tag.
        sViewsWithIds.put(R.id.show_time_slots, 2);
    }

    @NonNull
    public final TextView slotsText;

    @Nullable
    private MeetingRoom mMeetingroom;

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemMeetingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name text and slotsText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMeetingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.slotsText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared only on the two views found by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setMeetingroom(@Nullable MeetingRoom meetingroom) {
        this.mMeetingroom = meetingroom;
        synchronized (this) {
            // OR so a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        // 50 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which is harmless because the full pass rewrites
            // the name.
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
        if (50 == variableId) {
            // A non-MeetingRoom value makes the cast throw. Other ids return false and leave the
            // stored room unchanged.
            setMeetingroom((MeetingRoom) variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the setters' lock, so a room set after the copy raises its bit
            // again.
            mDirtyFlags = 0;
        }
        MeetingRoom meetingroom = mMeetingroom;
        String meetingroomName = null;

        // For example, the constructor leaves flags at 0x2; 0x2 & 0x3 = 0x2, so the name is
        // written on the first pass even before any room is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null room keeps the name null, so the text is cleared.
            if (meetingroom != null) {
                meetingroomName = meetingroom.getName();
            }
            // The room's name is the only text the layout binds.
            TextViewBindingAdapter.setText(this.mboundView1, meetingroomName);
        }
    }
}
