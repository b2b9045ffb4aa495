/*
 * Binds the visitor log layout. It finds the root, the floating button, the empty-feed text and
 * the log list once through mapBindings, and sends button clicks to the bound VisitorLogFragment.
 * executeBindings clears the dirty flags under the lock and attaches the click listener when the
 * bit set by invalidateAll is present. The listener reads the view model at click time, so
 * replacing the model needs no rewiring.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.screens.log.VisitorLogFragment;

public class ActivityLogBinding extends ActivityLogBindingBase implements PositionClickListener.ItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots in the bindings array; slot 0 is the root, and slot 1, the
        // button, has no id entry here.
        ActivityLogBinding.sViewsWithIds.put(R.id.no_feed_text_view, 2);
        ActivityLogBinding.sViewsWithIds.put(R.id.log_recycler_view, 3);
    }
    
    private final View.OnClickListener callback;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityLogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 root, 1 button, 2 empty-feed text, 3 log list, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ActivityLogBinding.sIncludes, ActivityLogBinding.sViewsWithIds));
    }
    
    private ActivityLogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        fab.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId to onItemClick, which ignores it because this is the
        // only listener.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final VisitorLogFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onFabClick();
        }
    }
    
    @Override
    public void setViewModel(@Nullable final VisitorLogFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone does not rewire the button in executeBindings; the new model takes
            // effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Read and clear in one locked step, so a flag set by another thread after this point
            // stays for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VisitorLogFragment viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0x0L) {
            fab.setOnClickListener(callback);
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed up is 0, so no observed field can report a change here.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            this.setViewModel((VisitorLogFragment)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
