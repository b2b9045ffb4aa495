/*
 * Data binding for the home layout: a DrawerLayout root with a toolbar container and a fragment
 * container. The constructor maps three slots, passes the two containers to HomeBinding and
 * requests a full rebind. executeBindings only clears the flags, because no view reads a variable.
 * The activity is stored through setActivity, or setVariable with id 24, and nothing in this class
 * reads it.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.home.HomeActivity;

public class ActivityHomeBinding extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final DrawerLayout mboundView0;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two containers from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the fragment container (slot 2) before the toolbar container (slot 1).
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the activity; the layout binds nothing from it.
     */
    @Override
    public void setActivity(@Nullable HomeActivity activity) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings is unaffected.
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the activity's binding id; other ids return false.
        if (24 == variableId) {
            setActivity((HomeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
