package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.screens.invitelog.InviteLogFragment;

public class LogListBinding extends LogListBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Three slots: 0 is the root, 1 the list and 2 the empty-feed text, the last two found by
        // id.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.log_recycler_view, 1);
        LogListBinding.sViewsWithIds.put(R.id.no_feed_text_view, 2);
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LogListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, LogListBinding.sIncludes, LogListBinding.sViewsWithIds));
    }
    
    private LogListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (RecyclerView) array[1], (TextView) array[2]);
        rootLayout = (ConstraintLayout) array[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void setViewModel(@Nullable final InviteLogFragment viewModel) {
        // Only stores the reference. No dirty bit or notification is raised, and executeBindings
        // reads nothing from it, so no rebind follows.
        this.viewModel = viewModel;
    }
    
    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false. There are no view updates to apply.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 34 is the view model's variable id, and other ids return false.
        if (34 == n) {
            this.setViewModel((InviteLogFragment)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
