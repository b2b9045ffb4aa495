/*
 * Exposes the invite log list and its empty-feed text as non-null public fields, plus the bindable
 * InviteLogFragment that the subclass stores through setViewModel.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.screens.invitelog.InviteLogFragment;

public abstract class LogListBindingBase extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView logRecyclerView;
    @NonNull
    public final TextView noFeedTextView;
    @Bindable
    protected InviteLogFragment viewModel;
    
    /**
     * The subclass resolves both views from its bindings array before calling this; here they are
     * only stored, in list-then-text order.
     */
    protected LogListBindingBase(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final RecyclerView logRecyclerView, final TextView noFeedTextView) {
        super(bindingComponent, root, localFieldCount);
        this.logRecyclerView = logRecyclerView;
        this.noFeedTextView = noFeedTextView;
    }
    
    public abstract void setViewModel(@Nullable final InviteLogFragment viewModel);
}
