/*
 * Holds the two child bindings of the credits screen and the bindable WalletFragment. The subclass
 * resolves the children from its bindings array, passes them in, and implements setViewModel; this
 * class only stores them and registers them as contained.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import engage.daftarkhwan.ui.components.fragments.wallet.WalletFragment;

public abstract class CreditsBindingBase extends ViewDataBinding {
    
    @NonNull
    public final CreditsLayoutBinding creditsLayout;
    @NonNull
    public final TransactionsBinding transactionSheet;
    @Bindable
    protected WalletFragment viewModel;
    
    protected CreditsBindingBase(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final CreditsLayoutBinding creditsLayout, final TransactionsBinding transactionSheet) {
        super(bindingComponent, root, localFieldCount);
        this.creditsLayout = creditsLayout;
        // Registering each child as contained makes its rebind requests go through this binding,
        // and it is done right after each field is set.
        setContainedBinding(this.creditsLayout);
        this.transactionSheet = transactionSheet;
        setContainedBinding(this.transactionSheet);
    }
    
    public abstract void setViewModel(@Nullable final WalletFragment viewModel);
}
