/*
 * Binds the user profile screen. It resolves 32 view slots once through mapBindings, keeps seven
 * click listeners that each call back into onItemClick with a distinct id, and hosts six
 * placeholder bindings, three in each of two containers. onItemClick turns an id into a call on
 * the bound MyProfileFragment and skips it while no model is set. invalidateAll marks this screen
 * and every placeholder dirty; the next executeBindings attaches the seven listeners and runs each
 * placeholder's pass. hasPendingBindings and setLifecycleOwner likewise cover this binding and all
 * six placeholders.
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
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;

public class UserProfileBinding extends UserProfileBindingBase implements PositionClickListener.ItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Three placeholder layouts are included inside the view in slot 7, at binding slots 10 to
        // 12; the next line adds three more inside slot 9, at slots 13 to 15.
        UserProfileBinding.sIncludes.setIncludes(7, new String[]{ "item_skill_placeholder", "item_skill_placeholder", "item_skill_placeholder" }, new int[]{ 10, 11, 12 }, new int[]{ R.layout.item_skill_placeholder, R.layout.item_skill_placeholder, R.layout.item_skill_placeholder });
        UserProfileBinding.sIncludes.setIncludes(9, new String[]{ "item_skill_placeholder", "item_skill_placeholder", "item_skill_placeholder" }, new int[]{ 13, 14, 15 }, new int[]{ R.layout.item_skill_placeholder, R.layout.item_skill_placeholder, R.layout.item_skill_placeholder });
        sViewsWithIds = new SparseIntArray();
        // Slots 16 to 31 are found by view id; slots 1 to 9 have no id entry, and slot 0 is the
        // root.
        UserProfileBinding.sViewsWithIds.put(R.id.scroll_view, 16);
        UserProfileBinding.sViewsWithIds.put(R.id.user_constraintLayout, 17);
        UserProfileBinding.sViewsWithIds.put(R.id.user_company_websiteurl_text_view, 18);
        UserProfileBinding.sViewsWithIds.put(R.id.user_name_text_view, 19);
        UserProfileBinding.sViewsWithIds.put(R.id.user_company_text_view, 20);
        UserProfileBinding.sViewsWithIds.put(R.id.user_designation_text_view, 21);
        UserProfileBinding.sViewsWithIds.put(R.id.about_layout, 22);
        UserProfileBinding.sViewsWithIds.put(R.id.textview9, 23);
        UserProfileBinding.sViewsWithIds.put(R.id.about_user_text_view, 24);
        UserProfileBinding.sViewsWithIds.put(R.id.interest_text_view, 25);
        UserProfileBinding.sViewsWithIds.put(R.id.interest_recycler_view, 26);
        UserProfileBinding.sViewsWithIds.put(R.id.interest_shimmer_view, 27);
        UserProfileBinding.sViewsWithIds.put(R.id.skill_text_view, 28);
        UserProfileBinding.sViewsWithIds.put(R.id.skill_recycler_view, 29);
        UserProfileBinding.sViewsWithIds.put(R.id.dummy, 30);
        UserProfileBinding.sViewsWithIds.put(R.id.skill_shimmer_view, 31);
    }
    
    private final LinearLayout containerLayout;
    private final ItemSkillPlaceholderBinding interestPlaceholderFirst;
    private final ItemSkillPlaceholderBinding interestPlaceholderSecond;
    private final ItemSkillPlaceholderBinding interestPlaceholderThird;
    private final LinearLayout skillContainer;
    private final ItemSkillPlaceholderBinding skillPlaceholderFirst;
    private final ItemSkillPlaceholderBinding skillPlaceholderSecond;
    private final ItemSkillPlaceholderBinding skillPlaceholderThird;
    /**
     * Seven listeners, one per clickable view; each forwards to onItemClick with its own id.
     */
    private final View.OnClickListener websiteCallback;
    private final View.OnClickListener aboutCallback;
    private final View.OnClickListener shareCallback;
    private final View.OnClickListener editCallback;
    private final View.OnClickListener followCallback;
    private final View.OnClickListener profileImageCallback;
    private final View.OnClickListener messageCallback;
    @NonNull
    private final ConstraintLayout rootConstraintLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    
    public UserProfileBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 32 slots match the size given to sIncludes and run up to the last id slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, UserProfileBinding.sIncludes, UserProfileBinding.sViewsWithIds));
    }
    
    private UserProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts each slot by its place in the array; slots 7 and 9, the containers, and 10 to 15,
        // the included bindings, are kept by this class rather than passed to the base.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[22], (TextView) bindings[24], (TextView) bindings[30], (ImageView) bindings[6], (ImageView) bindings[8], (ImageButton) bindings[3], (RecyclerView) bindings[26], (ShimmerFrameLayout) bindings[27], (TextView) bindings[25], (ImageButton) bindings[5], (ScrollView) bindings[16], (RecyclerView) bindings[29], (ShimmerFrameLayout) bindings[31], (TextView) bindings[28], (TextView) bindings[23], (ImageButton) bindings[4], (ImageView) bindings[2], (TextView) bindings[20], (TextView) bindings[18], (ConstraintLayout) bindings[17], (TextView) bindings[21], (TextView) bindings[19], (CircleImageView) bindings[1]);
        // Each view that later gets a listener, plus the root and both containers, has its tag
        // cleared once resolved.
        messageImageView.setTag(null);
        editImageView.setTag(null);
        shareButton.setTag(null);
        followButton.setTag(null);
        rootConstraintLayout = (ConstraintLayout) bindings[0];
        rootConstraintLayout.setTag(null);
        containerLayout = (LinearLayout) bindings[7];
        containerLayout.setTag(null);
        interestPlaceholderFirst = (ItemSkillPlaceholderBinding) bindings[10];
        // Registering each placeholder as contained lets this binding drive its passes, as
        // executeBindings and invalidateAll do below.
        setContainedBinding(interestPlaceholderFirst);
        interestPlaceholderSecond = (ItemSkillPlaceholderBinding) bindings[11];
        setContainedBinding(interestPlaceholderSecond);
        interestPlaceholderThird = (ItemSkillPlaceholderBinding) bindings[12];
        setContainedBinding(interestPlaceholderThird);
        skillContainer = (LinearLayout) bindings[9];
        skillContainer.setTag(null);
        skillPlaceholderFirst = (ItemSkillPlaceholderBinding) bindings[13];
        setContainedBinding(skillPlaceholderFirst);
        skillPlaceholderSecond = (ItemSkillPlaceholderBinding) bindings[14];
        setContainedBinding(skillPlaceholderSecond);
        skillPlaceholderThird = (ItemSkillPlaceholderBinding) bindings[15];
        setContainedBinding(skillPlaceholderThird);
        aboutButton.setTag(null);
        websiteImageView.setTag(null);
        profileImageView.setTag(null);
        setRootTag(root);
        // The second argument comes back as sourceId in onItemClick, so each value must match a
        // case there.
        websiteCallback = new PositionClickListener(this, 2);
        aboutCallback = new PositionClickListener(this, 4);
        shareCallback = new PositionClickListener(this, 3);
        editCallback = new PositionClickListener(this, 7);
        followCallback = new PositionClickListener(this, 5);
        // Ids run from 1 to 7 with no repeat, and executeBindings pairs each listener with exactly
        // one view.
        profileImageCallback = new PositionClickListener(this, 1);
        messageCallback = new PositionClickListener(this, 6);
        invalidateAll();
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Unknown ids fall to default and do nothing. Ids 1 and 2 both call onPhotoClick; for
        // example websiteImageView carries websiteCallback, id 2, so a tap on it reaches
        // onPhotoClick.
        switch (sourceId) {
            default: {
                break;
            }
            case 7: {
                // Each case copies the field to a local before the null check, so the call uses
                // the same model that was checked even if setViewModel runs meanwhile.
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditSkillClick();
                }
                break;
            }
            case 6: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditInterestClick();
                }
                break;
            }
            case 5: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLinkedinClick();
                }
                break;
            }
            case 4: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWebsiteClick();
                }
                break;
            }
            case 3: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShareClick();
                }
                break;
            }
            case 2: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPhotoClick();
                }
                break;
            }
            case 1: {
                final MyProfileFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPhotoClick();
                }
                break;
            }
        }
    }
    
    @Override
    public void setViewModel(@Nullable final MyProfileFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and clear in one locked step, so a flag set during the pass is kept for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        final MyProfileFragment viewModel = this.viewModel;
        // Listeners are attached only on the 0x2 bit from invalidateAll; bit 0x1 from setViewModel
        // does not rewire them, since each listener reads the model when clicked.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            messageImageView.setOnClickListener(messageCallback);
            editImageView.setOnClickListener(editCallback);
            shareButton.setOnClickListener(shareCallback);
            followButton.setOnClickListener(followCallback);
            aboutButton.setOnClickListener(aboutCallback);
            websiteImageView.setOnClickListener(websiteCallback);
            profileImageView.setOnClickListener(profileImageCallback);
        }
        // Placeholders run after this binding's own views, each doing its own pending pass.
        this.executeBindingsOn(interestPlaceholderFirst);
        this.executeBindingsOn(interestPlaceholderSecond);
        this.executeBindingsOn(interestPlaceholderThird);
        this.executeBindingsOn(skillPlaceholderFirst);
        this.executeBindingsOn(skillPlaceholderSecond);
        this.executeBindingsOn(skillPlaceholderThird);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock, then each placeholder in declared order; the
            // first one with work returns true.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (interestPlaceholderFirst.hasPendingBindings()) {
            return true;
        }
        if (interestPlaceholderSecond.hasPendingBindings()) {
            return true;
        }
        if (interestPlaceholderThird.hasPendingBindings()) {
            return true;
        }
        if (skillPlaceholderFirst.hasPendingBindings()) {
            return true;
        }
        if (skillPlaceholderSecond.hasPendingBindings()) {
            return true;
        }
        if (skillPlaceholderThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 2, dropping any 0x1 bit, because the 0x2 pass does everything 0x1
            // would.
            mDirtyFlags = 2L;
        }
        // Each placeholder is invalidated too, so a full refresh reaches all six before the rebind
        // is requested.
        interestPlaceholderFirst.invalidateAll();
        interestPlaceholderSecond.invalidateAll();
        interestPlaceholderThird.invalidateAll();
        skillPlaceholderFirst.invalidateAll();
        skillPlaceholderSecond.invalidateAll();
        skillPlaceholderThird.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed up is 0, so no observed field can report a change here.
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The owner is passed to every placeholder as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        interestPlaceholderFirst.setLifecycleOwner(lifecycleOwner);
        interestPlaceholderSecond.setLifecycleOwner(lifecycleOwner);
        interestPlaceholderThird.setLifecycleOwner(lifecycleOwner);
        skillPlaceholderFirst.setLifecycleOwner(lifecycleOwner);
        skillPlaceholderSecond.setLifecycleOwner(lifecycleOwner);
        skillPlaceholderThird.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 49 sets the model; other ids return false, and a variable that is not a
        // MyProfileFragment throws ClassCastException.
        if (49 == variableId) {
            this.setViewModel((MyProfileFragment)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
