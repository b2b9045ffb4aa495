/*
 * Concrete binding for a booking row. The public constructor maps six slots: the root plus five
 * views listed by id. The private one hands the views to the base class and keeps the root.
 * setTransactions, reached directly or through setVariable with id 21, stores the order, ORs 0x1
 * into the dirty mask, notifies listeners and requests a rebind. executeBindings clears the mask
 * without touching any view.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.creditsactivity.Order;

/**
 * Binding for item_orders. The adapter writes every text itself, so the row's variable is only
 * stored.
 */
public class ItemOrdersBindingImpl extends ItemOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array. The private constructor reads slots 2, 5, 4,
        // 1 and 3 to fit the base's parameter order of date, duration, end time, menu and start
        // time.
        sViewsWithIds.put(R.id.menu_button, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.start_time_text, 3);
        sViewsWithIds.put(R.id.end_time_text, 4);
        sViewsWithIds.put(R.id.duration_text, 5);
    }

    /**
     * Bit 0x1 means the row's order changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTransactions(@Nullable Order transactions) {
        this.mTransactions = transactions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 is the row's binding id and must match the check in setVariable.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (21 == variableId) {
            // A null order is passed on and stored like any other value; a value that is not an
            // Order throws ClassCastException.
            setTransactions((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
