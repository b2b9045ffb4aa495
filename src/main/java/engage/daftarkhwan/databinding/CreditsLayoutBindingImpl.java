/*
 * Data binding for the wallet's credits part. The constructor maps four slots, passes the two
 * totals and the container to CreditsLayoutBinding, and requests one rebind. With no variables or
 * listeners, executeBindings only resets the flags, and setVariable stores nothing.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;

/**
 * Binding for credits_layout, included by the wallet screen. It has no variables, so a rebind
 * only clears the flags.
 */
public class CreditsLayoutBindingImpl extends CreditsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids 1 to 3 fill the slots after the root in slot 0.
        sViewsWithIds.put(R.id.balance_text_view, 1);
        sViewsWithIds.put(R.id.pending_text_view, 2);
        sViewsWithIds.put(R.id.credits_container, 3);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public CreditsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CreditsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: the balance is slot 1, the container 3 and the
        // pending total 2.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[3],
                (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding uses only one bit, since it has no variable to track.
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
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared so hasPendingBindings returns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
