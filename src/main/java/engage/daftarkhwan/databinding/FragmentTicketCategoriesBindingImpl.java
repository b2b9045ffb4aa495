/*
 * Binds the ticket-categories layout. The constructor maps two slots, the root at 0 and the
 * tickets RecyclerView at 1, and then marks everything dirty. No view depends on the presenter, so
 * each binding pass only resets the dirty bits.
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

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.features.ticketcategory.TicketCategoryFragment;

public class FragmentTicketCategoriesBindingImpl extends FragmentTicketCategoriesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView's id maps to slot 1. The root is slot 0, which gives the count of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tickets_recycler_view, 1);
    }

    public FragmentTicketCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentTicketCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Starts as -1 so every bit is set until invalidateAll replaces it with 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 2 and asks for a rebind. The resulting pass only clears the bits.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 57 and returns false for any other id. A value that is not a
        // TicketCategoryFragment fails the cast.
        if (57 != variableId) {
            variableSet = false;
        } else {
            setPresenter((TicketCategoryFragment) variable);
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable TicketCategoryFragment Presenter) {
        this.presenter = Presenter;
    }

    /**
     * Clearing the bits under the lock is this pass's only effect, so hasPendingBindings returns
     * false afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
