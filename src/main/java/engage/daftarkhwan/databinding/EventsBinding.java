/*
 * Binds the events layout, which declares no variables or expressions. The constructor maps three
 * views into the base fields, clears the root's binding tag and calls invalidateAll.
 * executeBindings only clears mDirtyFlags, so a binding pass changes no view and only lets
 * hasPendingBindings fall back to false.
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.R;

public class EventsBinding extends EventsBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // The no-feed text is found by ID at slot 1 and the list at slot 2; slot 0, the root, is
        // found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_feed_text_view, 1);
        sViewsWithIds.put(R.id.events_recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public EventsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                3,
                includes, sViewsWithIds));
    }

    private EventsBinding(android.databinding.DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings) {
        // The RecyclerView comes first to match the base constructor's parameter order, even
        // though its slot is 2.
        super(bindingComponent, root, 0,
                (android.support.v7.widget.RecyclerView) bindings[2],
                (TextView) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags under the lock, because this layout has nothing to apply to its
        // views.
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
            // 0x1 is the only bit used here; any nonzero value keeps hasPendingBindings true until
            // the next pass.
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
