/*
 * Binds a screen whose root is a relative layout holding a tab layout and a custom view pager,
 * finding them once through mapBindings. No variable is stored and there are no expressions, so a
 * binding pass only clears the dirty flags.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.custom.views.CustomViewPager;

public class TabPagerBinding extends TabPagerBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TabPagerBinding.sViewsWithIds.put(R.id.view_pager, 1);
        // Slot 0 is the root, 1 the pager and 2 the tabs; the super call passes them in
        // tabs-then-pager order to match the base constructor.
        TabPagerBinding.sViewsWithIds.put(R.id.tab_layout, 2);
    }
    
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    
    public TabPagerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, TabPagerBinding.sIncludes, TabPagerBinding.sViewsWithIds));
    }
    
    private TabPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[2], (CustomViewPager) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 with a rebind requested, so the first pass clears them.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the flags here, so clearing them under the lock is the whole pass.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // False after the first pass, since only invalidateAll sets a flag again.
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
