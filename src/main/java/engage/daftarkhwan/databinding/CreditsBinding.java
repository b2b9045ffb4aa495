/*
 * Binds the wallet credits screen, whose content comes from two included layouts: a credits layout
 * and a transaction sheet, both held by the base as contained bindings. It binds nothing of its
 * own beyond those children; executeBindings clears its flags and runs each child's pass, while
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to both children. A change
 * reported by a child arrives through onFieldChange and sets that child's dirty bit.
 */
package engage.daftarkhwan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.fragments.wallet.WalletFragment;

public class CreditsBinding extends CreditsBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both layouts are included under the view in slot 0 and land in binding slots 1 and 2,
        // which the private constructor casts to the child binding types.
        CreditsBinding.sIncludes.setIncludes(0, new String[]{ "credits_layout", "transaction_bottom_sheet" }, new int[]{ 1, 2 }, new int[]{ R.layout.credits_layout, R.layout.transaction_bottom_sheet });
        sViewsWithIds = null;
    }
    
    /**
     * Bit 0x1 marks a transaction sheet change, 0x2 a credits layout change, and invalidateAll
     * sets 0x8; the initial all-ones value is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    
    public CreditsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CreditsBinding.sIncludes, CreditsBinding.sViewsWithIds));
    }
    
    private CreditsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange: 0 for the transaction sheet
        // and 1 for the credits layout.
        super(bindingComponent, root, 2, (CreditsLayoutBinding) bindings[1], (TransactionsBinding) bindings[2]);
        rootCoordinator = (CoordinatorLayout) bindings[0];
        rootCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onTransactionSheetChanged(final TransactionsBinding transactionSheet, final int fieldId) {
        // Only fieldId 0 marks the sheet dirty and returns true; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onCreditsLayoutChanged(final CreditsLayoutBinding creditsLayout, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final WalletFragment viewModel) {
        // Stores the model with no dirty bit or rebind, since executeBindings reads nothing from
        // it.
        this.viewModel = viewModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each child runs its own pending pass here, after this binding's flags are cleared.
        this.executeBindingsOn(creditsLayout);
        this.executeBindingsOn(transactionSheet);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either child still has work, checked in that order.
        if (creditsLayout.hasPendingBindings()) {
            return true;
        }
        if (transactionSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Both children are invalidated too, so the next pass rebinds all three.
        creditsLayout.invalidateAll();
        transactionSheet.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onCreditsLayoutChanged((CreditsLayoutBinding)object, fieldId);
            }
            case 0: {
                return this.onTransactionSheetChanged((TransactionsBinding)object, fieldId);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        creditsLayout.setLifecycleOwner(lifecycleOwner);
        transactionSheet.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 4 is taken; other ids return false, and a variable that is not a WalletFragment
        // throws ClassCastException.
        if (4 == variableId) {
            this.setViewModel((WalletFragment)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
