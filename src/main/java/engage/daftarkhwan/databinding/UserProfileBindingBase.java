/*
 * Holds the 23 view references of the profile layout and a bindable slot of type MyProfileFragment
 * named viewModel. A generated subclass resolves the views and passes them to the constructor,
 * which stores each in a final field. The subclass also implements setViewModel. The views are set
 * once and never replaced, so a changed layout needs a new binding.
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

import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;

/**
 * Views of my own profile and the fragment its photo, header and edit buttons report to.
 */
public abstract class UserProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout aboutLayout;

    @NonNull
    public final TextView aboutUserTextView;

    @NonNull
    public final TextView dummy;

    @NonNull
    public final ImageView messageImageView;

    @NonNull
    public final ImageView editImageView;

    @NonNull
    public final ImageButton shareButton;

    /**
     * A RecyclerView whose adapter is not set here.
     */
    @NonNull
    public final RecyclerView interestRecyclerView;

    /**
     * ShimmerFrameLayout comes from the Shimmer library and animates the views it wraps.
     */
    @NonNull
    public final ShimmerFrameLayout interestShimmerView;

    @NonNull
    public final TextView interestTextView;

    @NonNull
    public final ImageButton followButton;

    /**
     * The ScrollView wraps scrolling content. Its children are not shown in this class.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * A second RecyclerView, kept apart from interestRecyclerView.
     */
    @NonNull
    public final RecyclerView skillRecyclerView;

    /**
     * A second ShimmerFrameLayout, kept apart from interestShimmerView.
     */
    @NonNull
    public final ShimmerFrameLayout skillShimmerView;

    @NonNull
    public final TextView skillTextView;

    @NonNull
    public final TextView textview9;

    @NonNull
    public final ImageButton aboutButton;

    @NonNull
    public final ImageView websiteImageView;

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
     * CircleImageView comes from the CircleImageView library and draws its image clipped to a
     * circle.
     */
    @NonNull
    public final CircleImageView profileImageView;

    @Bindable
    protected MyProfileFragment viewModel;

    /**
     * Underscore-prefixed parameters go to ViewDataBinding. The views follow in a fixed order, and
     * many share a type, such as TextView and ImageButton, so swapping two would compile but wire
     * the wrong views.
     */
    protected UserProfileBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout aboutLayout, TextView aboutUserTextView, TextView dummy,
                                     ImageView messageImageView, ImageView editImageView,
                                     ImageButton shareButton, RecyclerView interestRecyclerView,
                                     ShimmerFrameLayout interestShimmerView, TextView interestTextView,
                                     ImageButton followButton, ScrollView scrollView,
                                     RecyclerView skillRecyclerView, ShimmerFrameLayout skillShimmerView,
                                     TextView skillTextView, TextView textview9, ImageButton aboutButton,
                                     ImageView websiteImageView, TextView userCompanyTextView,
                                     TextView userCompanyWebsiteurlTextView,
                                     ConstraintLayout userConstraintLayout, TextView userDesignationTextView,
                                     TextView userNameTextView, CircleImageView profileImageView) {
        // Must run first, as Java requires, before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.aboutUserTextView = aboutUserTextView;
        this.dummy = dummy;
        this.messageImageView = messageImageView;
        this.editImageView = editImageView;
        this.shareButton = shareButton;
        this.interestRecyclerView = interestRecyclerView;
        this.interestShimmerView = interestShimmerView;
        this.interestTextView = interestTextView;
        this.followButton = followButton;
        this.scrollView = scrollView;
        this.skillRecyclerView = skillRecyclerView;
        this.skillShimmerView = skillShimmerView;
        this.skillTextView = skillTextView;
        this.textview9 = textview9;
        this.aboutButton = aboutButton;
        this.websiteImageView = websiteImageView;
        this.userCompanyTextView = userCompanyTextView;
        this.userCompanyWebsiteurlTextView = userCompanyWebsiteurlTextView;
        this.userConstraintLayout = userConstraintLayout;
        this.userDesignationTextView = userDesignationTextView;
        this.userNameTextView = userNameTextView;
        this.profileImageView = profileImageView;
    }

    /**
     * Each subclass decides how the fragment reaches the viewModel field and when views refresh.
     */
    public abstract void setViewModel(@Nullable MyProfileFragment viewModel);
}
