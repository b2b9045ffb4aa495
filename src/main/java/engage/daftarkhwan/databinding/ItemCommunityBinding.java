/*
 * Connects a member row to a Community, writing the name into the first text view and the
 * designation into the second. The two buttons are found by id and exposed as public fields; this
 * class never writes to them, so whoever holds the binding must attach their handlers.
 * setStickymember stores the object, sets bit 0x1 and requests a rebind. executeBindings then
 * clears the flags and rewrites both texts when bit 0x1 or 0x2 is set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.sticky.Community;

/**
 * Binds a member row: name and designation, and the two actions CommunityAdapter reports.
 */
public class ItemCommunityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 2 carry binding tags; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // The buttons take slots 3 and 4, after the root and the two tagged text views.
        sViewsWithIds.put(R.id.primary_action, 3);
        sViewsWithIds.put(R.id.secondary_action, 4);
    }

    /**
     * Public so the holder can attach click listeners; executeBindings never touches it.
     */
    @NonNull
    public final Button primaryAction;

    @NonNull
    public final Button secondaryAction;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected Community mStickymember;

    /* flag mapping
        flag 0 (0x1L): mStickymember
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, tagged texts 1 and 2, buttons 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The buttons are not cleared of tags below because they were found by id, not by binding
        // tag.
        this.primaryAction = (Button) bindings[3];
        this.secondaryAction = (Button) bindings[4];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Any other id returns false and leaves the stored member as it was.
        if (55 == variableId) {
            setStickymember((Community) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStickymember(@Nullable Community stickymember) {
        // Stored before the flag is set so the requested rebind reads the new member.
        this.mStickymember = stickymember;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a concurrent setter sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Community stickymember = this.mStickymember;
        String stickymemberName = null;
        String stickymemberDesignation = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null member leaves both strings null and empties both text views.
            if (stickymember != null) {
                stickymemberName = stickymember.getName();
                stickymemberDesignation = stickymember.getDesignation();
            }
            TextViewBindingAdapter.setText(this.mboundView1, stickymemberName);
            TextViewBindingAdapter.setText(this.mboundView2, stickymemberDesignation);
        }
    }
}
