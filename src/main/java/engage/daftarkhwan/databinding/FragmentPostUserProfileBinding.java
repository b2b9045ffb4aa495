/*
 * Binds the user-profile layout to a UserProfileFragment presenter. The constructor maps 31 view
 * slots once, registers six nested placeholder bindings and two click listeners, then calls
 * invalidateAll. Setters and invalidation record bits in mDirtyFlags and request a rebind, and
 * executeBindings later consumes those bits under the object lock. Clicks on the two edit buttons
 * reach onItemClick, which reads the presenter at click time, so a click does nothing while the
 * presenter is null.
 */
package engage.daftarkhwan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;

public class FragmentPostUserProfileBinding extends FragmentPostUserProfileBindingBase implements engage.daftarkhwan.clicklistener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bit 1 marks a new presenter and bit 2 marks a full invalidation. The constructor's -1 is
     * replaced by 2 in invalidateAll before any binding pass runs.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * The six placeholder bindings come from the included layouts. Each is registered as a
     * contained binding, so invalidation, lifecycle owner changes and binding passes are passed on
     * to them.
     */
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView5;
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView6;
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView7;
    @NonNull
    private final LinearLayout mboundView4;
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView8;
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView9;
    @Nullable
    private final ItemSkillPlaceholderBinding mboundView10;

    /**
     * Chooses the presenter method by the id each PositionClickListener was built with: 1 comes
     * from the edit-skill button and 2 from the edit-interest button. The presenter is read at
     * click time, so a presenter set after binding is used without reattaching listeners. A null
     * presenter or any other id makes the click a no-op.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        UserProfileFragment userProfileFragment;
        switch (sourceId) {
            case 1:
                userProfileFragment = this.presenter;
                if (userProfileFragment != null) {
                    userProfileFragment.onEditSkillClick();
                    return;
                }
                return;
            case 2:
                userProfileFragment = this.presenter;
                if (userProfileFragment != null) {
                    userProfileFragment.onEditInterestClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        // There are 31 slots in all: 0 is the root, 1 and 2 the two ImageButtons, 3 and 4 the
        // placeholder containers, 5 to 10 the included bindings, and 11 to 30 the views listed in
        // sViewsWithIds.
        sIncludes = new IncludedLayouts(31);
        sIncludes.setIncludes(3, new String[]{"item_skill_placeholder", "item_skill_placeholder", "item_skill_placeholder"}, new int[]{5, 6, 7}, new int[]{R.layout.item_skill_placeholder, R.layout.item_skill_placeholder, R.layout.item_skill_placeholder});
        sIncludes.setIncludes(4, new String[]{"item_skill_placeholder", "item_skill_placeholder", "item_skill_placeholder"}, new int[]{8, 9, 10}, new int[]{R.layout.item_skill_placeholder, R.layout.item_skill_placeholder, R.layout.item_skill_placeholder});
        // Pairs each resource id with the array slot its view is stored in. The highest slot, 30,
        // must stay below the count of 31 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.user_constraintLayout, 12);
        sViewsWithIds.put(R.id.user_profile_pic, 13);
        sViewsWithIds.put(R.id.update_profile_pic, 14);
        sViewsWithIds.put(R.id.user_company_websiteurl_text_view, 15);
        sViewsWithIds.put(R.id.user_name_text_view, 16);
        sViewsWithIds.put(R.id.user_company_text_view, 17);
        sViewsWithIds.put(R.id.user_designation_text_view, 18);
        sViewsWithIds.put(R.id.about_layout, 19);
        sViewsWithIds.put(R.id.textview9, 20);
        sViewsWithIds.put(R.id.about_user_text_view, 21);
        sViewsWithIds.put(R.id.edit_interest_image_view, 22);
        sViewsWithIds.put(R.id.interest_text_view, 23);
        sViewsWithIds.put(R.id.interest_recycler_view, 24);
        sViewsWithIds.put(R.id.interest_shimmer_view, 25);
        sViewsWithIds.put(R.id.edit_skill_image_view, 26);
        sViewsWithIds.put(R.id.skill_text_view, 27);
        sViewsWithIds.put(R.id.skill_recycler_view, 28);
        sViewsWithIds.put(R.id.dummy, 29);
        sViewsWithIds.put(R.id.skill_shimmer_view, 30);
    }

    public FragmentPostUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once with mapBindings and hands it to the private constructor,
        // which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentPostUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. A wrong slot index would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[19], (TextView) bindings[21], (TextView) bindings[29], (ImageView) bindings[22], (ImageView) bindings[26], (RecyclerView) bindings[24], (ShimmerFrameLayout) bindings[25], (TextView) bindings[23], (ImageButton) bindings[2], (ScrollView) bindings[11], (RecyclerView) bindings[28], (ShimmerFrameLayout) bindings[30], (TextView) bindings[27], (TextView) bindings[20], (ImageButton) bindings[1], (ImageView) bindings[14], (TextView) bindings[17], (TextView) bindings[15], (ConstraintLayout) bindings[12], (TextView) bindings[18], (TextView) bindings[16], (CircleImageView) bindings[13]);
        this.mDirtyFlags = -1;
        this.editInterestButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ItemSkillPlaceholderBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ItemSkillPlaceholderBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (ItemSkillPlaceholderBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (ItemSkillPlaceholderBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemSkillPlaceholderBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ItemSkillPlaceholderBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.editSkillButton.setTag(null);
        setRootTag(root);
        // The edit-interest listener carries id 2 and the edit-skill listener carries id 1,
        // matching the cases in onItemClick.
        this.mCallback5 = new PositionClickListener(this, 2);
        this.mCallback6 = new PositionClickListener(this, 1);
        // Runs last, so every field, including both listeners, exists before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the six placeholder bindings
     * does. The children are checked outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings() || this.mboundView6.hasPendingBindings() || this.mboundView7.hasPendingBindings() || this.mboundView8.hasPendingBindings() || this.mboundView9.hasPendingBindings() || this.mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bit 1. Nothing is lost, because
            // executeBindings acts only on bit 2.
            this.mDirtyFlags = 2;
        }
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        this.mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the same owner to each nested binding after this binding's own.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 36 and returns false for any other id, so the caller can tell the
     * value was ignored. Null is accepted, but a value of another type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setPresenter((UserProfileFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets dirty bit 1, notifies property 36 and requests a rebind. Because executeBindings only
     * acts on bit 2, no view changes, and the new presenter takes effect through onItemClick.
     */
    @Override
    public void setPresenter(@Nullable UserProfileFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Reads and clears the bits under the lock, so a change made during this pass sets fresh bits
     * for a later pass. For example, bits 2 after construction attach both listeners, while bits 1
     * after only setPresenter leave them as they are. The nested bindings run on every pass,
     * whatever the bits.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserProfileFragment Presenter = this.presenter;
        if ((dirtyFlags & 2) != 0) {
            this.editInterestButton.setOnClickListener(this.mCallback5);
            this.editSkillButton.setOnClickListener(this.mCallback6);
        }
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
    }
}
