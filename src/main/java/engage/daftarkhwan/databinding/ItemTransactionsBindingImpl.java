/*
 * Implements the transaction row binding over a three-slot layout: a root linear layout, a
 * date-time text and a credits text, the last two found by id. setTransactionmodel stores the
 * CreditItem in the inherited field, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings only clears the flags and writes no text.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.dto.credit.CreditItem;

/**
 * Binding for item_transactions. The adapter writes both texts itself, so the row's variable is
 * only stored.
 */
public class ItemTransactionsBindingImpl extends ItemTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 and 2 are located by these ids, which is why mapBindings is
        // given a count of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_time_text, 1);
        sViewsWithIds.put(R.id.credits_text, 2);
    }

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public ItemTransactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTransactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters: the base constructor takes creditsText first, so slot 2
        // (credits_text) goes before slot 1 (date_time_text). Swapping them would give each field
        // the other view.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear. The id-mapped texts keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTransactionmodel(@Nullable CreditItem transactionmodel) {
        this.mTransactionmodel = transactionmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the starting value of -1, so after construction only bit 0x2 is set.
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
        // A non-null value that is not a CreditItem makes the cast throw ClassCastException.
        if (10 == variableId) {
            setTransactionmodel((CreditItem) variable);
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
        // Clearing the flags is the whole pass and ends the pending state reported by
        // hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
