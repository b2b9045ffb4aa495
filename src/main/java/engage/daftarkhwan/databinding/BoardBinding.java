/*
 * Data binding for the board layout. The constructor maps five slots, hands the two lists, the
 * refresh layout and the button to BoardBindingBase, and requests a full rebind. setBoard, also
 * reached through setVariable with id 47, stores the fragment, sets bit 0x1, notifies id 47 and
 * requests a rebind. executeBindings reads no variable and only clears the flags.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.board.BoardFragment;

/**
 * Binds the board layout. The fragment is stored for variable id 47; no view reads it.
 */
public class BoardBinding extends BoardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the array length is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announ_recycler_view, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.board_recycler_view, 3);
        sViewsWithIds.put(R.id.create_post_fab, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BoardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BoardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base's parameter order: the announcement list is slot 1, the post
        // list 3, the button 4 and the refresh layout 2.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[3],
                (FloatingActionButton) bindings[4],
                (SwipeRefreshLayout) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind and overwrites any pending bits.
            mDirtyFlags = 0x2L;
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
        // 47 must match the id notified in setBoard. Other ids return false.
        if (47 == variableId) {
            setBoard((BoardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoard(@Nullable BoardFragment board) {
        this.board = board;
        // Flag changes share the lock that executeBindings uses to read and clear them.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // The rebind it schedules clears the flags without touching any view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the fragment, so clearing the flags completes the rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
