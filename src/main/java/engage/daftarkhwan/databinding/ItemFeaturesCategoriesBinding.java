/*
 * Connects a feature row to a FeatureCategory and writes its title into the tagged text view. The
 * category layout is found by id and exposed as a public field that this class never writes to.
 * setCategorieschild stores the object, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock and refreshes the title when bit 0x1 or 0x2 is set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.categorychild.FeatureCategory;

/**
 * Binds a feature row: its title inside the tappable category layout.
 */
public class ItemFeaturesCategoriesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 1 carry binding tags; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // The layout takes slot 2, after the root at 0 and the tagged title at 1.
        sViewsWithIds.put(R.id.category_layout, 2);
    }

    /**
     * Public so the holder can attach listeners; executeBindings never touches it.
     */
    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final FrameLayout mboundView0;

    @Bindable
    protected FeatureCategory mCategorieschild;

    /* flag mapping
        flag 0 (0x1L): mCategorieschild
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFeaturesCategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, tagged title and the id-mapped category layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeaturesCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // categoryLayout gets no setTag(null) below because it was found by id, not by binding
        // tag.
        this.categoryLayout = (LinearLayout) bindings[2];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is folded into the full rebind.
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
        // Any other id returns false and leaves mCategorieschild unchanged.
        if (33 == variableId) {
            setCategorieschild((FeatureCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategorieschild(@Nullable FeatureCategory categorieschild) {
        // Stored before flagging so the scheduled rebind reads the new category.
        this.mCategorieschild = categorieschild;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock keep a setter call made during binding from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureCategory categorieschild = this.mCategorieschild;
        String categorieschildTitle = null;

        // Example: after only setCategorieschild, flags are 0x1, and 0x1 & 0x3 = 0x1, so the title
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null category leaves the title null and empties the text view.
            if (categorieschild != null) {
                categorieschildTitle = categorieschild.getTitle();
            }
            TextViewBindingAdapter.setText(this.mboundView1, categorieschildTitle);
        }
    }
}
