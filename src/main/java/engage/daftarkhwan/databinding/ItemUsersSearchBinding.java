/*
 * Binds a row of two text views inside a root linear layout to a SelectableInvite, showing its
 * name and its user name prefixed with "@". setUsersearch, or setVariable with id 12, stores the
 * invite, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the object lock and rewrites both texts when either bit was
 * set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.api.model.invites.SelectableInvite;

/**
 * Binds one member found by the board's search: name and user name. The whole row is the select
 * button.
 */
public class ItemUsersSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all three views are reached through binding tags, so none is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Public, unlike the two texts, so code outside this class can attach a listener to the root.
     */
    @NonNull
    public final LinearLayout selectButton;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @Nullable
    private SelectableInvite usersearch;

    /**
     * The constructor's invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemUsersSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 the root, 1 the name text, 2 the user name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUsersSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectButton = (LinearLayout) bindings[0];
        this.selectButton.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true only for id 12. A non-null value of another type makes the cast throw
        // ClassCastException.
        if (12 == variableId) {
            setUsersearch((SelectableInvite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUsersearch(@Nullable SelectableInvite usersearch) {
        this.usersearch = usersearch;
        // The OR is done under the lock so it cannot be lost to a clear running in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, and the texts are set afterwards. Example:
        // setUsersearch then invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so both texts are still
        // rewritten.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableInvite usersearch = this.usersearch;
        String usersearchName = null;
        String usersearchUserName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null invite both texts get null and are cleared. The "@" is only added when
            // an invite exists, so user name "demo" shows as "@demo".
            if (usersearch != null) {
                usersearchName = usersearch.getName();
                usersearchUserName = "@" + usersearch.getUserName();
            }
            // Both texts are written in the same pass, so the name and user name always come from
            // the same invite.
            TextViewBindingAdapter.setText(this.mboundView1, usersearchName);
            TextViewBindingAdapter.setText(this.mboundView2, usersearchUserName);
        }
    }
}
