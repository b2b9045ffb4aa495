/*
 * Holds typed references to a frame root, a shimmer placeholder, an empty-state text and a list,
 * and binds no variables. The public constructor lets mapBindings fill four slots. The private
 * constructor casts them into the public fields, tags the root and calls invalidateAll, which
 * schedules a pass. That pass, executeBindings, only resets the dirty mask, so loading, empty and
 * filled states are switched by callers through the fields.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.R;

/**
 * Binds fragment_notifications: the list, its shimmer while loading and the empty text.
 */
public class FragmentNotificationsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below: 1 shimmerLayout, 2 emptyView, 3 recyclerView.
        // Reordering one side only puts the wrong view, or a ClassCastException, into a field.
        sViewsWithIds.put(R.id.shimmer_layout, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final FrameLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNotificationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[1];
        this.emptyView = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because the scheduled pass may touch this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the sole flag and means a full rebind, so assigning it replaces any leftover
            // bits.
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
        // No observable fields are tracked, since the super call passed 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the reset matters here, because the copied mask has no bit that selects any
            // work.
            mDirtyFlags = 0;
        }
    }
}
