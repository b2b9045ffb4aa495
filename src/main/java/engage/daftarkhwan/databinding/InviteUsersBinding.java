/*
 * Binds the invite screen's layout: the constructor maps the root, the search box and the list
 * into slots 0, 1 and 2, passes the last two to the base class and marks a full rebind. Setting
 * the fragment records bit 0x1 and schedules a rebind. executeBindings then only clears the flags,
 * because no view reads the fragment.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.main.invites.InviteFragment;

/**
 * Binding for fragment_add_invites. It has no binding expressions, so the fragment is only
 * stored.
 */
public class InviteUsersBinding extends InviteUsersBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers index the array that mapBindings returns, so they must match the
        // casts in the private constructor: 1 is the EditText and 2 the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_search_edit_text, 1);
        sViewsWithIds.put(R.id.add_invites_recycler_view, 2);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from creation; the constructor's
     * invalidateAll narrows this to the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public InviteUsersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InviteUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (EditText) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInviteUser(@Nullable InviteFragment inviteUser) {
        this.mInviteUser = inviteUser;
        // The lock pairs with the reset in executeBindings, and OR keeps a full-rebind bit that is
        // already pending.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 28 is the fragment's binding id and must match the check in setVariable.
        notifyPropertyChanged(28);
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
        if (28 == variableId) {
            setInviteUser((InviteFragment) variable);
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
            // Clearing to 0 makes hasPendingBindings false until the next setter call or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
