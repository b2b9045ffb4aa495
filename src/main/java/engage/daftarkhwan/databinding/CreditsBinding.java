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
        (sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[]{ "credits_layout", "transaction_bottom_sheet" }, new int[]{ 1, 2 }, new int[]{ R.layout.credits_layout, R.layout.transaction_bottom_sheet });
        // The root in slot 0 includes the credits layout in slot 1 and the transaction sheet in
        // slot 2. No views are looked up by id.
        sViewsWithIds = null;
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    
    public CreditsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CreditsBinding.sIncludes, CreditsBinding.sViewsWithIds));
    }
    
    private CreditsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 2 is the count of observed local fields. As onFieldChange dispatches, id 1 is the
        // credits layout and id 0 the transaction sheet.
        super(bindingComponent, root, 2, (CreditsLayoutBinding) array[1], (TransactionsBinding) array[2]);
        rootCoordinator = (CoordinatorLayout) array[0];
        rootCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onTransactionSheetChanged(final TransactionsBinding transactionsBinding, final int n) {
        // Only field id 0 marks the sheet dirty. Other ids are ignored and return false.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onCreditsLayoutChanged(final CreditsLayoutBinding creditsBindingBase2, final int n) {
        // Same rule as for the sheet, but this sets bit 0x2 for the credits layout.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final WalletFragment viewModel) {
        // Only stores the reference. Nothing is marked dirty and no rebind is requested.
        this.viewModel = viewModel;
    }
    
    @Override
    protected void executeBindings() {
        // The flag value is not used, and both included bindings are processed on every pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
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
            // Sets bit 0x8 alone, replacing any bits left by child changes, then invalidates both
            // includes so everything rebinds.
            mDirtyFlags = 8L;
        }
        creditsLayout.invalidateAll();
        transactionSheet.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onCreditsLayoutChanged((CreditsLayoutBinding)o, n2);
            }
            case 0: {
                return this.onTransactionSheetChanged((TransactionsBinding)o, n2);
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
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 4 is the view model's variable id, and other ids return false.
        if (4 == n) {
            this.setViewModel((WalletFragment)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
