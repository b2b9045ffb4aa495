/*
 * Binds the main layout, which has no variables. The constructor maps five views, passes the root
 * view itself in as rootLayout, clears its binding tag and calls invalidateAll. executeBindings
 * only clears mDirtyFlags, so binding passes never change a view.
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import engage.daftarkhwan.R;

public class MainBinding extends MainBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // Slots 1 to 4 are found by ID; slot 0 is the root, found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.bottom_navigation_view, 2);
        sViewsWithIds.put(R.id.navigation_container, 3);
        sViewsWithIds.put(R.id.search_users, 4);
    }

    private long mDirtyFlags = -1L;

    public MainBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                       @NonNull View root) {
        // 5 is the length of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5,
                includes, sViewsWithIds));
    }

    private MainBinding(android.databinding.DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {
        // Slot 0 goes to the base field rootLayout, so no separate field for the root view is kept
        // here.
        super(bindingComponent, root, 0,
              (BottomNavigationViewEx) bindings[2],
              (android.widget.FrameLayout) bindings[3],
              (android.support.constraint.ConstraintLayout) bindings[0],
              (android.support.v7.widget.RecyclerView) bindings[4],
              (android.view.View) bindings[1]);
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
