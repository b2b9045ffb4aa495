/*
 * Concrete toolbar binding. Its constructor resolves twelve views from the inflated root through a
 * static table that maps ids to slots, passes them to ToolBarBinding, ties the binding to the
 * root, then marks itself dirty. There are no variables or observed fields, so a rebind only
 * clears the dirty flag. The class supplies view lookup and nothing more.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;

public class ToolBarBindingImpl extends ToolBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, which is the toolbar itself. Every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must stay below the count of 12 passed to mapBindings. The table uses
        // slots 1 to 11, so adding an id means raising that count.
        sViewsWithIds.put(R.id.default_layout, 1);
        sViewsWithIds.put(R.id.toolbar_left_image_view, 2);
        sViewsWithIds.put(R.id.toolbar_title_text_view, 3);
        sViewsWithIds.put(R.id.user_search_image_view, 4);
        sViewsWithIds.put(R.id.wallet_image_view, 5);
        sViewsWithIds.put(R.id.notification_image_view, 6);
        sViewsWithIds.put(R.id.new_notification_indicator, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.toolbar_back_image_view, 9);
        sViewsWithIds.put(R.id.user_search_edit_text, 10);
        sViewsWithIds.put(R.id.toolbar_close_image_view, 11);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
     * sets it. Every access holds this object's lock.
     */
    private long mDirtyFlags = -1;

    public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root in slot 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table assigned. For example, slot 2
        // (toolbar_left_image_view) becomes toolbarLeftImageView, which the base class also stores
        // as backImageView.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (View) bindings[7],
                (ImageView) bindings[6], (LinearLayout) bindings[8], (Toolbar) bindings[0],
                (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[2],
                (TextView) bindings[3], (EditText) bindings[10], (ImageView) bindings[4],
                (ImageView) bindings[5]);
        // The root is the toolbar, so its lookup tag is cleared through the public field.
        this.toolbar.setTag(null);
        // Records this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because the layout has no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables, and the value passed in is never stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a localFieldCount of 0 there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
