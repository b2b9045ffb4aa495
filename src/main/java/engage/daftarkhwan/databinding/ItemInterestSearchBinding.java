/*
 * Shows an Interest's name in the root TextView of a search-result row. The interest arrives
 * through setInterest or through setVariable with id 40; either marks dirty bit 0x1, notifies id
 * 40 and requests a rebind. invalidateAll marks bit 0x2 instead. executeBindings takes and clears
 * the bits under the lock and rewrites the text when either bit was set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.data.model.interest.Interest;

/**
 * Binds one interest search result row: the root text shows the interest's name.
 */
public class ItemInterestSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;

    @Nullable
    private Interest interest;

    private long mDirtyFlags = -1L;

    public ItemInterestSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView at index 0. With null includes and a null id map, every view
        // is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemInterestSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the lookup tag leaves the TextView untagged once its field holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 marks a full rebind. The constructor's call narrows the initial
            // all-ones value to this one bit.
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
        // Only 40 is accepted, and it matches the id notified in setInterest. The cast throws
        // ClassCastException for a value of the wrong type, and every other id yields false.
        if (40 == variableId) {
            setInterest((Interest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInterest(@Nullable Interest interest) {
        this.interest = interest;
        synchronized (this) {
            // The bit is ORed in, so 0x2 from an earlier invalidateAll survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
            dirtyFlags = mDirtyFlags;
            // The same lock guards the setters, so a bit set after this copy is not wiped out.
            // That bit keeps hasPendingBindings true and starts another pass.
            mDirtyFlags = 0;
        }
        Interest interest = this.interest;
        String interestName = null;
        // The name shows on a full rebind (0x2) or when the interest changes (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null interest leaves interestName null, so setText clears the row instead of
            // leaving stale text.
            if (interest != null) {
                interestName = interest.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView0, interestName);
        }
    }
}
