/*
 * Maps the tickets layout onto the fields inherited from ShimmerListBinding. The constructor looks
 * up five views, hands four of them to the parent in the order the parent expects, and keeps the
 * root LinearLayout itself. The layout has no variables or expressions, so the dirty flags only
 * track whether a pass is due. invalidateAll sets bit 1 and requests a rebind, executeBindings
 * clears the flags, and hasPendingBindings reports whether they are non-zero.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.R;

/**
 * Binds fragment_tickets, the list of my tickets, into the views of ShimmerListBinding.
 */
public class FragmentTicketsBinding extends ShimmerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes cast in the constructor, so the separator is slot 1
        // and the list is slot 4; changing one here means changing the matching cast.
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.shimmer_layout, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTicketsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the bindings array size: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the shimmer, the empty text, the list and the separator in
        // that order, which differs from slot order.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (View) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with the single full-rebind bit.
            mDirtyFlags = 0x1L;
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
        // this layout declares no variables
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
