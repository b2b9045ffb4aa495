package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.screens.log.VisitorLogFragment;

/**
 * Base for the log screen binding. It exposes the floating button, the log list and the empty-feed
 * text as fixed fields, plus the bindable VisitorLogFragment that click handling reads.
 */
public abstract class ActivityLogBindingBase extends ViewDataBinding {
    
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView logRecyclerView;
    @NonNull
    public final TextView noFeedTextView;
    @Bindable
    protected VisitorLogFragment viewModel;
    
    protected ActivityLogBindingBase(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final FloatingActionButton fab, final RecyclerView logRecyclerView, final TextView noFeedTextView) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.logRecyclerView = logRecyclerView;
        this.noFeedTextView = noFeedTextView;
    }
    
    public abstract void setViewModel(@Nullable final VisitorLogFragment viewModel);
}
