/*
 * Binds the features layout. The constructor maps seven views, the root plus six found by ID, into
 * the base fields, clears the root's binding tag and calls invalidateAll. The callbacks value can
 * be set through setCallbacks or through setVariable with id 56, but no view reads it here, and
 * executeBindings only clears mDirtyFlags.
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Spinner;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;

public class FeaturesBinding extends FeaturesBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // Slots 1 to 6 are found by ID; slot 0, the root ConstraintLayout, is found through its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.features_header, 2);
        sViewsWithIds.put(R.id.locations_spinner, 3);
        sViewsWithIds.put(R.id.features_spinner, 4);
        sViewsWithIds.put(R.id.no_feed_text_view, 5);
        sViewsWithIds.put(R.id.features_recycler_view, 6);
    }


    private long mDirtyFlags = -1L;

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FeaturesBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                7,
                includes, sViewsWithIds));
    }

    private FeaturesBinding(android.databinding.DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order. The two Spinners
        // and the two TextViews share types, so swapping their indices would compile and cast fine
        // but bind the wrong field.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.support.v7.widget.RecyclerView) bindings[6],
                (Spinner) bindings[4],
                (android.support.constraint.Guideline) bindings[1],
                (Spinner) bindings[3],
                (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only assigns the field: it sets no dirty flag, reports no property change and schedules no
     * rebind, so hasPendingBindings is unaffected.
     */
    @Override
    public void setCallbacks(@Nullable FeaturesFragment callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only takes and clears the flags under the lock; no view depends on any of them.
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
            // 0x2 is the only value written here, and no bit is tested, so any nonzero value just
            // marks a pass as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the value and returns true only for id 56. A value that is not a FeaturesFragment
     * throws ClassCastException, null clears the callbacks, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the binding id of the callbacks variable
        if (56 == variableId) {
            setCallbacks((FeaturesFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no observed fields this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
