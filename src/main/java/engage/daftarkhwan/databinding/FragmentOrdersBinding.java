/*
 * Holds typed references to a bookings list and its empty-state text under a frame root, with
 * nothing bound from variables. The public constructor has mapBindings fill three slots. The
 * private one casts them, tags the root with this binding and queues an initial pass.
 * executeBindings then just zeroes the dirty mask, so hasPendingBindings turns false.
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

import engage.daftarkhwan.R;

/**
 * Binding for the my bookings screen: the bookings list and the text shown when there are none.
 */
public class FragmentOrdersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes bookingsList and slot 2 emptyBookingsView. The private constructor casts
        // by these same numbers.
        sViewsWithIds.put(R.id.bookings_list, 1);
        sViewsWithIds.put(R.id.empty_bookings_view, 2);
    }

    @NonNull
    public final RecyclerView bookingsList;

    @NonNull
    public final TextView emptyBookingsView;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentOrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bookingsList = (RecyclerView) bindings[1];
        this.emptyBookingsView = (TextView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all fields are assigned, so the scheduled pass never sees an unset
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and marks a full rebind.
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
        synchronized (this) {
            // Zeroing under the lock keeps a concurrent invalidateAll from being lost. Afterwards
            // hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
