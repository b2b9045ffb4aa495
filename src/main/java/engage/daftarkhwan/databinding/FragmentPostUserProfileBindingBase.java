/*
 * Declares the view fields of a member profile screen and leaves all binding logic to a subclass.
 * The constructor takes every view already resolved and stores each into a final public field. It
 * passes only the binding component, root and local field count on to ViewDataBinding. The
 * presenter field is marked Bindable but is never written here, so a subclass's setPresenter
 * decides how a new presenter is stored, marked dirty and rebound. The skill and interest parts
 * mirror each other, each with a list, a shimmer, a text view, an edit image and an edit button.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;

/**
 * Views of another member's profile and the fragment its two edit buttons report to.
 */
public abstract class FragmentPostUserProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout aboutLayout;

    @NonNull
    public final TextView aboutUserTextView;

    @NonNull
    public final TextView dummy;

    @NonNull
    public final ImageView editInterestImageView;

    @NonNull
    public final ImageView editSkillImageView;

    @NonNull
    public final RecyclerView interestRecyclerView;

    @NonNull
    public final ShimmerFrameLayout interestShimmerView;

    @NonNull
    public final TextView interestTextView;

    @NonNull
    public final ImageButton editInterestButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView skillRecyclerView;

    @NonNull
    public final ShimmerFrameLayout skillShimmerView;

    @NonNull
    public final TextView skillTextView;

    @NonNull
    public final TextView textview9;

    @NonNull
    public final ImageButton editSkillButton;

    @NonNull
    public final ImageView updateProfilePic;

    @NonNull
    public final TextView userCompanyTextView;

    @NonNull
    public final TextView userCompanyWebsiteurlTextView;

    @NonNull
    public final ConstraintLayout userConstraintLayout;

    @NonNull
    public final TextView userDesignationTextView;

    @NonNull
    public final TextView userNameTextView;

    /**
     * A CircleImageView from the imported circleimageview library, which is a subclass of
     * ImageView.
     */
    @NonNull
    public final CircleImageView userProfilePic;

    /**
     * Protected so a subclass can read and assign it. Nothing in this class writes it, so it stays
     * null until a subclass stores a value.
     */
    @Bindable
    protected UserProfileFragment presenter;

    /**
     * Arguments arrive in the same order as the fields and are stored without checks. A subclass
     * has to pass non-null views to honour the NonNull fields, and _localFieldCount sizes
     * ViewDataBinding's tracking of observable fields.
     */
    protected FragmentPostUserProfileBindingBase(DataBindingComponent _bindingComponent, View _root,
                                      int _localFieldCount, ConstraintLayout aboutLayout,
                                      TextView aboutUserTextView, TextView dummy,
                                      ImageView editInterestImageView, ImageView editSkillImageView,
                                      RecyclerView interestRecyclerView,
                                      ShimmerFrameLayout interestShimmerView, TextView interestTextView,
                                      ImageButton editInterestButton, ScrollView scrollView,
                                      RecyclerView skillRecyclerView, ShimmerFrameLayout skillShimmerView,
                                      TextView skillTextView, TextView textview9, ImageButton editSkillButton,
                                      ImageView updateProfilePic, TextView userCompanyTextView,
                                      TextView userCompanyWebsiteurlTextView,
                                      ConstraintLayout userConstraintLayout, TextView userDesignationTextView,
                                      TextView userNameTextView, CircleImageView userProfilePic) {
        // Java requires the super call to come first. The view fields are final, so each is set
        // exactly once below and cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.aboutUserTextView = aboutUserTextView;
        this.dummy = dummy;
        this.editInterestImageView = editInterestImageView;
        this.editSkillImageView = editSkillImageView;
        this.interestRecyclerView = interestRecyclerView;
        this.interestShimmerView = interestShimmerView;
        this.interestTextView = interestTextView;
        this.editInterestButton = editInterestButton;
        this.scrollView = scrollView;
        this.skillRecyclerView = skillRecyclerView;
        this.skillShimmerView = skillShimmerView;
        this.skillTextView = skillTextView;
        this.textview9 = textview9;
        this.editSkillButton = editSkillButton;
        this.updateProfilePic = updateProfilePic;
        this.userCompanyTextView = userCompanyTextView;
        this.userCompanyWebsiteurlTextView = userCompanyWebsiteurlTextView;
        this.userConstraintLayout = userConstraintLayout;
        this.userDesignationTextView = userDesignationTextView;
        this.userNameTextView = userNameTextView;
        this.userProfilePic = userProfilePic;
    }

    /**
     * Declared Nullable, so an implementation has to cope with a null presenter.
     */
    public abstract void setPresenter(@Nullable UserProfileFragment presenter);
}
