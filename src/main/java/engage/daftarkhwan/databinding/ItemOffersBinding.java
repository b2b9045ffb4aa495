/*
 * Wraps a tile with an image, a title and a button, and holds an OfferCategory set through
 * setCategory or through setVariable with id 58. The public constructor maps four slots: the root
 * and three views found by id. The private one casts them into the public fields. Setting the
 * category ORs 0x1 into the dirty mask, notifies property listeners under id 58 and requests a
 * rebind, while invalidateAll resets the mask to 0x2. executeBindings only takes and clears the
 * mask, leaving the views as they are.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.OfferCategory;

/**
 * Binds a featured tile; FeaturedOffersAdapter loads the image, sets the title and listens to the action button.
 */
public class ItemOffersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // These are array indexes: offer_image lands in bindings[1], offer_title in [2] and
        // action_button in [3], matching the casts in the private constructor.
        sViewsWithIds.put(R.id.offer_image, 1);
        sViewsWithIds.put(R.id.offer_title, 2);
        sViewsWithIds.put(R.id.action_button, 3);
    }

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final Button actionButton;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected OfferCategory mCategory;

    /* flag mapping
        flag 0 (0x1L): mCategory
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the highest index used plus one, so index 3 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.offerImage = (ImageView) bindings[1];
        this.offerTitle = (TextView) bindings[2];
        this.actionButton = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten rather than ORed, so a pending 0x1 is dropped in favour of
            // the full-rebind bit.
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
        // Only id 58 is accepted; a value of the wrong type throws ClassCastException from the
        // cast, while null passes through.
        if (58 == variableId) {
            setCategory((OfferCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable OfferCategory category) {
        this.mCategory = category;
        synchronized (this) {
            // Bits are ORed, so a full-rebind bit 0x2 set earlier is kept alongside 0x1, giving
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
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
    }
}
