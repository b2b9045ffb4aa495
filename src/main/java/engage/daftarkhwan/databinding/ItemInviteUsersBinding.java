/*
 * Shows a SelectableInvite's name and e-mail in two text views found by tag, and exposes the root
 * layout and selectedIcon as public fields. setUsersearch, or setVariable with id 12, stores the
 * invite, sets bit 0x1, notifies and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, then rewrites both texts when either
 * bit was set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.api.model.invites.SelectableInvite;

/**
 * Binding for one member in the invite lists. It shows the member's name and e-mail; the adapter
 * shows selectedIcon for a ticked member, and itemLayout, the root, is the view a tap lands on.
 */
public class ItemInviteUsersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only selectedIcon is found by id, into slot 3. The name and e-mail text views in slots 1
        // and 2, and the root in slot 0, are found by tag.
        sViewsWithIds.put(R.id.selected_icon, 3);
    }

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView selectedIcon;

    @Nullable
    private SelectableInvite mUsersearch;

    /**
     * Bit 0x1 means the variable changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemInviteUsersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, name text, e-mail text and selectedIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemInviteUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.selectedIcon = (ImageView) bindings[3];
        // The tagged views (root and the two texts) have their lookup tags cleared. selectedIcon
        // was found by id, so it is left alone.
        this.itemLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setUsersearch(@Nullable SelectableInvite usersearch) {
        this.mUsersearch = usersearch;
        synchronized (this) {
            // OR keeps a pending 0x2, so the next pass still counts as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // 12 is the variable's binding id and must match the check in setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 also discards a pending 0x1, because a full pass rewrites both texts
            // anyway.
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
        if (12 == variableId) {
            // A value of another type makes the cast throw ClassCastException. Any id other than
            // 12 returns false without touching the stored invite.
            setUsersearch((SelectableInvite) variable);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The lock pairs with the setters' lock, so a change arriving after this copy sets its
            // bit anew and gets its own pass.
            mDirtyFlags = 0;
        }
        SelectableInvite usersearch = mUsersearch;
        String usersearchName = null;
        String usersearchEmail = null;

        // The mask 0x3 catches either bit. For example, after setUsersearch on a settled row the
        // flags are 0x1; 0x1 & 0x3 = 0x1, so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null invite leaves both strings null, so both texts are cleared rather than
            // showing the previous member.
            if (usersearch != null) {
                usersearchName = usersearch.getName();
                usersearchEmail = usersearch.getEmail();
            }
            TextViewBindingAdapter.setText(this.mboundView1, usersearchName);
            TextViewBindingAdapter.setText(this.mboundView2, usersearchEmail);
        }
    }
}
