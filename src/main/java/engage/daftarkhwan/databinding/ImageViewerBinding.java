/*
 * Binds the image viewer layout, which has no variables. The constructor maps the root, the zoom
 * view and the close button, clears the root's binding tag and calls invalidateAll.
 * executeBindings only clears mDirtyFlags, so binding passes leave the views untouched and serve
 * only to settle hasPendingBindings.
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

import engage.daftarkhwan.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewerBinding extends ImageViewerBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // The zoom view takes slot 1 and the close button slot 2; the root at slot 0 is found
        // through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullScreenView, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ImageViewerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                3,
                includes, sViewsWithIds));
    }

    private ImageViewerBinding(android.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The close button, slot 2, comes first to match the base constructor's parameter order;
        // exchanging the two indices would throw ClassCastException.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[2],
                (ImageViewTouch) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only takes and clears the flags under the lock; there is nothing to bind.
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

    /**
     * With a local field count of 0 no field is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
