/*
 * Shows one Offer and routes the action button to an OfferDetailsFragment. setListener and
 * setOffer each store their value, set their own dirty bit and schedule a rebind. executeBindings
 * copies getName into slot 2's text view and getCouponText into slot 3's whenever the offer bit or
 * the full-rebind bit is set. It attaches the shared click listener only on a full rebind. A click
 * reaches onItemClick, which calls redeemOffer on whichever listener is stored then. The shimmer,
 * content layout and date text are exposed to callers and are not bound here.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.ui.components.offers.OfferDetailsFragment;

/**
 * Binds one offer: its name and text from the offer variable; the action button calls OfferDetailsFragment.redeemOffer().
 */
public class FragmentOfferDetailsBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 carry binding tags; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // The id-mapped slots follow the three tagged ones: 4 is shimmerLayout, 5 contentLayout
        // and 6 dateTextView.
        sViewsWithIds.put(R.id.shimmer_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.date_text_view, 6);
    }

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final FrameLayout mboundView0;

    @Bindable
    protected OfferDetailsFragment mListener;

    @Bindable
    protected Offer mOffer;

    @Nullable
    private final View.OnClickListener mCallback1;

    /* flag mapping
        flag 0 (0x1L): mListener
        flag 1 (0x2L): mOffer
        flag 2 (0x4L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOfferDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three tagged views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOfferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (Button) bindings[1];
        this.shimmerLayout = (ShimmerFrameLayout) bindings[4];
        this.contentLayout = (LinearLayout) bindings[5];
        this.dateTextView = (TextView) bindings[6];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first full pass has a listener to attach. Its sourceId
        // of 1 is not inspected by onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It makes executeBindings both refresh the offer texts
            // and attach the listener.
            mDirtyFlags = 0x4L;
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
        // Id 2 goes to the listener and id 8 to the offer. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setListener((OfferDetailsFragment) variable);
        }
        else if (8 == variableId) {
            setOffer((Offer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable OfferDetailsFragment listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 0x1 is tested by neither branch of executeBindings, so setting the listener only
            // swaps the stored reference. onItemClick picks up the new one on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setOffer(@Nullable Offer offer) {
        this.mOffer = offer;
        synchronized (this) {
            // OR keeps pending bits. 0x2 falls inside the 0x6 mask, so the texts are redone on the
            // next pass.
            mDirtyFlags |= 0x2L;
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
        // Read once into a local, so both getters below use the same offer even if setOffer runs
        // during the pass.
        Offer offer = this.mOffer;
        String offerName = null;
        String offerCouponText = null;

        // 0x6 covers the offer bit and the full-rebind bit. For example, after setOffer alone the
        // mask is 0x2, so 0x2 & 0x6 is non-zero and the texts refresh, while 0x2 & 0x4 is zero and
        // the listener step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null offer both strings stay null, so both views are handed null instead of
            // keeping the previous offer's strings.
            if (offer != null) {
                offerName = offer.getName();
                offerCouponText = offer.getCouponText();
            }
            TextViewBindingAdapter.setText(this.mboundView2, offerName);
            TextViewBindingAdapter.setText(this.mboundView3, offerCouponText);
        }
        // listeners are attached on a full rebind only; they read the handler at click time
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OfferDetailsFragment handler = this.mListener;
        // A null listener makes a click do nothing.
        if (handler != null) {
            handler.redeemOffer();
        }
    }
}
