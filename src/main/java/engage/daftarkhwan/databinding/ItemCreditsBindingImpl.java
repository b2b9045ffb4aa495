/*
 * Concrete binding for the monthly credits row. It finds the five text views by id, hands them to
 * ItemCreditsBinding and keeps the dirty-flag bookkeeping. setCredit stores the BalanceItem and
 * schedules a rebind, but executeBindings only clears the flags and writes no view. The texts
 * change only when other code sets them through the public fields.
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
import engage.daftarkhwan.data.model.credit.BalanceItem;

/**
 * Binding for item_credits. The adapter writes every text itself, so the row's variable is only
 * stored.
 */
public class ItemCreditsBindingImpl extends ItemCreditsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are filled by id lookup; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.month_text, 1);
        sViewsWithIds.put(R.id.assigned_amount_text, 2);
        sViewsWithIds.put(R.id.assigned_total_text, 3);
        sViewsWithIds.put(R.id.consumed_amount_text, 4);
        sViewsWithIds.put(R.id.consumed_total_text, 5);
    }

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public ItemCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: month_text, found at slot
        // 1, is passed last as monthText.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the five text views were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCredit(@Nullable BalanceItem credit) {
        this.mCredit = credit;
        synchronized (this) {
            // Bit 0x1 marks the variable changed; executeBindings ignores which bit is set.
            mDirtyFlags |= 0x1L;
        }
        // 17 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full rebind.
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
        if (17 == variableId) {
            setCredit((BalanceItem) variable);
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
            // The flags are reset without being read, so hasPendingBindings turns false after each
            // pass even though no view changes.
            mDirtyFlags = 0;
        }
    }
}
