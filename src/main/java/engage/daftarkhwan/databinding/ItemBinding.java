/*
 * Drives one drawer menu row: the tagged text view is bound from the Label's text, and the icon,
 * mapped by id, is exposed for the adapter. inflate goes through DataBindingUtil. Setting the
 * label marks bit 0x1 and schedules a rebind. executeBindings copies and clears the flags under
 * the lock, then writes the text when the label bit or the full-rebind bit is pending.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.dto.label.Label;

/**
 * Binding for one row of the drawer menu. The row's text comes from its Label; the icon is set by
 * the adapter.
 */
public class ItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the text, found by its binding tag; slot 2 is the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
    }

    @NonNull
    public final ImageView imageView;

    /**
     * 43 is this variable's binding id.
     */
    @Bindable
    protected Label mItem;

    /**
     * Bit 0x1 means the item changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in 0, the tagged text in 1 and the icon found by id in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The text view carried a binding tag for mapBindings; the icon was found by id, so its
        // tag is left alone.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                      boolean attachToRoot) {
        // The result is returned as ItemBinding, so navigation_menu_left_item must be the layout
        // that produces this class, or the cast fails at runtime.
        return DataBindingUtil.inflate(inflater, R.layout.navigation_menu_left_item, root, attachToRoot);
    }

    public void setItem(@Nullable Label item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then resetting inside the lock means a setItem call during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same label.
        Label item = mItem;
        String itemText = null;
        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // rewritten; a null label passes null text to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemText = item.getText();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemText);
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
        // 43 must match the id used in setItem's notifyPropertyChanged; any other id is refused
        // with false.
        if (43 == variableId) {
            setItem((Label) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
