/*
 * Binds a category offer row. The offer's name goes into the tagged text view in slot 1, and the
 * date view in slot 2, found by id, is exposed publicly. setOffer, or setVariable with id 8,
 * stores the offer, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and rewrites the name when either bit
 * is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;

/**
 * Binds a row of a category's offers: the offer's name; OffersAdapter sets the date.
 */
public class ItemCategoryOffersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 1 carry binding tags; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 2 must match the cast of dateText in the private constructor.
        sViewsWithIds.put(R.id.date_text, 2);
    }

    @NonNull
    public final TextView dateText;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected Offer mOffer;

    /* flag mapping
        flag 0 (0x1L): mOffer
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCategoryOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text and the date text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoryOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dateText = (TextView) bindings[2];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        // The root and the name view carried binding tags; dateText was found by id and keeps its
        // tag.
        this.mboundView1.setTag(null);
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
        // 8 matches the id that setOffer passes to notifyPropertyChanged; other ids return false.
        if (8 == variableId) {
            setOffer((Offer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(@Nullable Offer offer) {
        this.mOffer = offer;
        synchronized (this) {
            // OR keeps a full rebind that invalidateAll left pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same offer.
        Offer offer = this.mOffer;
        String offerName = null;

        // Example: with only setOffer called the flags are 0x1, and 0x1 & 0x3 is 1, so the name is
        // written; a null offer leaves offerName null, and null is passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                offerName = offer.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, offerName);
        }
    }
}
