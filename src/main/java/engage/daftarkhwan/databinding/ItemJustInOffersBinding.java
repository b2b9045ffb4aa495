/*
 * Shows an Offer's name in the TextView in slot 1, under the root LinearLayout in slot 0.
 * setRecent, or setVariable with id 18, stores the offer, sets bit 0x1, notifies id 18 and
 * requests a rebind. invalidateAll sets bit 0x2. executeBindings copies and clears the bits under
 * the lock and rewrites the name when either bit was set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.data.model.offers.Offer;

/**
 * Binds a just-in offer card (its root is the tapped just_in_layout): the offer's name.
 */
public class ItemJustInOffersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null, so nothing is included and no view is found by id; both views come from
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected Offer mRecent;

    /* flag mapping
        flag 0 (0x1L): mRecent
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemJustInOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemJustInOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the single full-rebind bit.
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
        // 18 must match the id notified in setRecent. Other ids return false, and a value that is
        // not an Offer makes the cast throw.
        if (18 == variableId) {
            setRecent((Offer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecent(@Nullable Offer recent) {
        this.mRecent = recent;
        synchronized (this) {
            // OR so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Taking and clearing together under the lock lets a concurrent setRecent set its bit
            // again for a further pass.
            mDirtyFlags = 0;
        }
        Offer recent = this.mRecent;
        String recentName = null;

        // For example, flags 0x1 after setRecent give 0x1 & 0x3 = 0x1, so the name is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (recent != null) {
                // A null offer leaves the name null, so the text is cleared.
                recentName = recent.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, recentName);
        }
    }
}
