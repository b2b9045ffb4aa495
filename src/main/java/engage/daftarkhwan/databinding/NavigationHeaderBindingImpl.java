/*
 * Finds the navigation header's views and hands them to NavigationHeaderBinding. mapBindings fills
 * a five-slot array: slots 1 to 4 come from the id table, and slot 0 holds the header
 * LinearLayout, kept in the base class field instead of a private root field. No variables are
 * bound, so the dirty flags only mark a pass as pending after construction or invalidateAll, and
 * executeBindings clears them.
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

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;

public class NavigationHeaderBindingImpl extends NavigationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the private constructor. The user name is slot 2
        // and the designation slot 3, but the base constructor takes the designation first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_designation, 3);
        sViewsWithIds.put(R.id.navigation_menu_left_RecyclerView, 4);
    }

    /**
     * Every bit is set at the start, so the binding stays pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public NavigationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[4],
                (CircleImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.headerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock. There is nothing to apply, so the pass only
        // clears the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
