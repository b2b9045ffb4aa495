/*
 * Binds the invite log list layout, finding the root, the list and the empty-feed text once
 * through mapBindings. It has no expressions to run, so executeBindings only clears the dirty
 * flags; the InviteLogFragment set through setVariable is stored but not read here.
 */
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
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 and 2 are the list and the text, matching the casts in the
        // private constructor.
        LogListBinding.sViewsWithIds.put(R.id.log_recycler_view, 1);
        LogListBinding.sViewsWithIds.put(R.id.no_feed_text_view, 2);
    }
    
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LogListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, LogListBinding.sIncludes, LogListBinding.sViewsWithIds));
    }
    
    private LogListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and requests a rebind, so hasPendingBindings reports true until the
        // first pass clears them.
        invalidateAll();
    }
    
    @Override
    public void setViewModel(@Nullable final InviteLogFragment viewModel) {
        // No dirty bit or rebind is needed, since executeBindings reads nothing from the model.
        this.viewModel = viewModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; it has no contained children to check.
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
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted; other ids return false and leave the model unchanged, and a
        // wrong type throws ClassCastException.
        if (34 == variableId) {
            this.setViewModel((InviteLogFragment)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
