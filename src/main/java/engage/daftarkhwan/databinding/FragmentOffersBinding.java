/*
 * Holds typed references for three offer sections and a screen-wide empty-state text. Each section
 * has a header, a shimmer placeholder, an empty text and a list. There are no variables, so
 * executeBindings only clears the dirty mask and every view is driven through the public fields.
 * The public constructor asks mapBindings for fourteen slots. The private one casts them into
 * fields in slot order, tags the root with this binding and queues the initial pass.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.R;

/**
 * Binds fragment_offers: the featured, in-focus and just-in sections, each with a header, a list, a shimmer and an empty text.
 */
public class FragmentOffersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots run in groups of four per section, in the order header, shimmer, empty text, list:
        // featured 1 to 4, in-focus 5 to 8, just-in 9 to 12. The private constructor casts by
        // these same numbers. Reordering here without matching it there gives a
        // ClassCastException, or two views of the same type silently swap fields.
        sViewsWithIds.put(R.id.featured_header, 1);
        sViewsWithIds.put(R.id.featured_shimmer, 2);
        sViewsWithIds.put(R.id.featured_empty, 3);
        sViewsWithIds.put(R.id.featured_list, 4);
        sViewsWithIds.put(R.id.infocus_header, 5);
        sViewsWithIds.put(R.id.infocus_shimmer, 6);
        sViewsWithIds.put(R.id.infocus_empty, 7);
        sViewsWithIds.put(R.id.infocus_list, 8);
        sViewsWithIds.put(R.id.just_in_header, 9);
        sViewsWithIds.put(R.id.just_in_shimmer, 10);
        sViewsWithIds.put(R.id.just_in_empty, 11);
        sViewsWithIds.put(R.id.just_in_list, 12);
        // 13 is the highest index, which is why the slot count below is 14.
        sViewsWithIds.put(R.id.empty_state, 13);
    }

    @NonNull
    public final TextView featuredHeader;

    @NonNull
    public final ShimmerFrameLayout featuredShimmer;

    @NonNull
    public final TextView featuredEmpty;

    @NonNull
    public final RecyclerView featuredList;

    @NonNull
    public final TextView infocusHeader;

    @NonNull
    public final ShimmerFrameLayout infocusShimmer;

    @NonNull
    public final TextView infocusEmpty;

    @NonNull
    public final RecyclerView infocusList;

    @NonNull
    public final TextView justInHeader;

    @NonNull
    public final ShimmerFrameLayout justInShimmer;

    @NonNull
    public final TextView justInEmpty;

    @NonNull
    public final RecyclerView justInList;

    @NonNull
    public final TextView emptyState;

    @NonNull
    private final FrameLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root at slot 0 plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.featuredHeader = (TextView) bindings[1];
        this.featuredShimmer = (ShimmerFrameLayout) bindings[2];
        this.featuredEmpty = (TextView) bindings[3];
        this.featuredList = (RecyclerView) bindings[4];
        this.infocusHeader = (TextView) bindings[5];
        this.infocusShimmer = (ShimmerFrameLayout) bindings[6];
        this.infocusEmpty = (TextView) bindings[7];
        this.infocusList = (RecyclerView) bindings[8];
        this.justInHeader = (TextView) bindings[9];
        this.justInShimmer = (ShimmerFrameLayout) bindings[10];
        this.justInEmpty = (TextView) bindings[11];
        this.justInList = (RecyclerView) bindings[12];
        this.emptyState = (TextView) bindings[13];
        this.mboundView0 = (FrameLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag doubles as the full-rebind marker, so assigning it discards nothing
            // that matters.
            mDirtyFlags = 0x1L;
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
        // this layout declares no variables
        variableSet = false;
        // Every id is refused, because the layout has nothing that could accept a value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 local fields, so no observable ever reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass. After this hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
