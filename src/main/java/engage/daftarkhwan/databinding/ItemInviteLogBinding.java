/*
 * Holds the six views of an invite-log row and a Visitor variable. The root is in slot 0 and the
 * other five views are found by id into slots 1 to 5. setVisitorlog, and setVariable with id 39,
 * only store the visitor: they set no dirty bit and request no rebind. executeBindings writes
 * nothing to the views and only clears the bits. The buttons and texts are reached through the
 * public fields.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.visitors.Visitor;

/**
 * Binding for one row of the invite log. The root is the log container; the adapter fills the
 * texts itself, so the visitor variable is only stored.
 */
public class ItemInviteLogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array mapBindings returns. Slot 0 is the root, so these
        // five take slots 1 to 5, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.details_text, 3);
        sViewsWithIds.put(R.id.edit_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final Button editButton;

    @NonNull
    public final LinearLayout logContainer;

    @NonNull
    public final TextView nameText;

    /**
     * 39 is this variable's binding id.
     */
    @Bindable
    protected Visitor mVisitorlog;

    private long mDirtyFlags = -1;

    public ItemInviteLogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views mapped by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemInviteLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.logContainer = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. Views 1 to 5 are located by id through sViewsWithIds
        // rather than by tag.
        this.logContainer.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.detailsText = (TextView) bindings[3];
        this.editButton = (Button) bindings[4];
        this.cancelButton = (Button) bindings[5];
        setRootTag(root);
        // Sets bit 0x2 and schedules one pass, which only clears that bit again.
        invalidateAll();
    }

    public void setVisitorlog(@Nullable Visitor visitorlog) {
        this.mVisitorlog = visitorlog;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the visitor, so a pass just clears the bits. After it,
            // hasPendingBindings returns false.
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
            // 0x2 is the only bit this class ever sets, and the only thing it does is make a pass
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 matches the id noted on mVisitorlog. Other ids return false, and a value that is not
        // a Visitor makes the cast throw.
        if (39 == variableId) {
            setVisitorlog((Visitor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
