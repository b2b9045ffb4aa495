/*
 * Binds a two-view row, a root linear layout and a text view, to a TicketCategory and writes the
 * category's name into the text view. setSupportcategory, or setVariable with id 13, stores the
 * category, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * swaps the flags to zero under the object lock and updates the text when either bit was found.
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

import engage.daftarkhwan.model.response.ticketcategory.TicketCategory;

/**
 * Binds a ticket category row: its name.
 */
public class ItemTicketCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null: no layouts are included, and both views are reached through binding tags
        // rather than ids.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Protected and marked bindable, so code in this package or a subclass can read the category.
     * It is written through setSupportcategory.
     */
    @Bindable
    protected TicketCategory mSupportcategory;

    /* flag mapping
        flag 0 (0x1L): mSupportcategory
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTicketCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTicketCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones starting value, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // A non-null value that is not a TicketCategory makes the cast throw ClassCastException.
        if (13 == variableId) {
            setSupportcategory((TicketCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSupportcategory(@Nullable TicketCategory supportcategory) {
        this.mSupportcategory = supportcategory;
        synchronized (this) {
            // The OR runs under the lock so it cannot be lost to a clear happening in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy-and-clear under the lock, then the view work outside it. Example: after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the name is written, or null if no
        // category is set yet.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketCategory supportcategory = this.mSupportcategory;
        String supportcategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null category clears the text rather than keeping the previous name.
            if (supportcategory != null) {
                supportcategoryName = supportcategory.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, supportcategoryName);
        }
    }
}
