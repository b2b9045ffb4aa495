/*
 * Shows the profile of the member named in the arguments, with details plus interests and skills
 * as chip lists, all filled from one ProfilePresenter reply. initViews attaches the presenter.
 * createView inflates once and runs setupViews, which reads the user name, sets the edit buttons
 * and puts empty adapters under running shimmers. loadData builds the toolbar and requests the
 * profile with that name, so createView has to run first. showProfile keeps the reply, fills the
 * views and ends the shimmers, and the edit handlers later pass the kept lists to the editor
 * fragments.
 */
package engage.daftarkhwan.ui.components.features.userprofile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.user.UserProfile;
import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FragmentPostUserProfileBindingBase;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InterestAdapter;
import engage.daftarkhwan.ui.components.adapters.SkillAdapter;
import engage.daftarkhwan.ui.components.fragments.updateinterests.UpdateInterestsFragment;
import engage.daftarkhwan.ui.components.fragments.updateskills.UpdateSkillsFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.profile.ProfileContract;
import engage.daftarkhwan.ui.components.screens.profile.ProfilePresenter;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's profile, opened by user name ("post_user_name"): details, interests and skills. The
 * edit buttons show only when the profile is my own.
 */
public class UserProfileFragment extends BaseFragment implements PhotoOptions, ProfileContract.ProfileView {

    /**
     * Kept for the fragment's lifetime, so setupViews runs only on the first inflation and later
     * createView calls reuse the bound views.
     */
    private View rootView;
    private FragmentPostUserProfileBindingBase binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private ProfilePresenter presenter;
    private InterestAdapter interestAdapter;
    private SkillAdapter skillAdapter;
    /**
     * Set from "post_user_name" and later sent to loadProfile. It stays null without arguments,
     * which also hides the edit buttons.
     */
    private String userName;
    /**
     * Null until the profile arrives; the edit buttons wait for it.
     */
    private UserProfileResponse profile;

    private void setupViews() {
        // The layout's "presenter" variable is bound to this fragment itself, not to
        // ProfilePresenter.
        binding.setPresenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            userName = arguments.getString("post_user_name");
        }
        // Compares the name with the one saved at login. For example, a "post_user_name" equal to
        // the stored "userName" makes both edit buttons VISIBLE, while any other name or a null
        // name makes them GONE.
        boolean mine = userName != null && userName.equals(AppPreferences.getLoginPrefs().getString("userName"));
        binding.editInterestButton.setVisibility(mine ? View.VISIBLE : View.GONE);
        binding.editSkillButton.setVisibility(mine ? View.VISIBLE : View.GONE);
        // Only my own profile screen changes the photo.
        binding.updateProfilePic.setVisibility(View.GONE);

        // The adapters start empty and are filled in showProfile; until then the shimmer views
        // stand in for the chip lists.
        interestAdapter = new InterestAdapter(new ArrayList<>());
        skillAdapter = new SkillAdapter(new ArrayList<>());
        setUpChips(binding.interestRecyclerView, interestAdapter);
        setUpChips(binding.skillRecyclerView, skillAdapter);
        binding.interestShimmerView.startShimmerAnimation();
        binding.skillShimmerView.startShimmerAnimation();
    }

    /**
     * Gives each chip list the same ChipsLayoutManager setup and turns off its own nested
     * scrolling.
     */
    private void setUpChips(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity())
                .setOrientation(1)
                .build());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void openEditor(BaseFragment editor, String key, List<? extends Parcelable> items) {
        if (profile == null) {
            return;
        }
        // Copied into a new ArrayList of Parcelable because putParcelableArrayList takes an
        // ArrayList. A null list becomes an empty one, and three interests, for example, give a
        // three-element "interests" entry.
        ArrayList<Parcelable> chosen = new ArrayList<>();
        if (items != null) {
            chosen.addAll(items);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList(key, chosen);
        openFragment(editor, true, args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_user_profile, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new ProfilePresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        // The title stays empty; the member's name is shown in the page's own name view.
        toolbarBinding.toolbarTitleTextView.setText("");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // INVISIBLE hides the two icons but keeps their space in the toolbar layout.
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);

        // userName comes from setupViews; if createView has not run yet, loadProfile receives
        // null.
        presenter.loadProfile(userName);
    }

    @Override
    public void showProfile(UserProfileResponse response) {
        // Stored before anything else, so the edit buttons work even when the reply has no user
        // info.
        profile = response;
        UserProfile user = response.getUserInfo();
        if (user != null) {
            // Joins the first and last names with a space, so "first" and "last" give "first
            // last"; a null part prints as "null".
            binding.userNameTextView.setText(String.format("%1$s %2$s", user.getFirstName(), user.getLastName()));
            binding.userDesignationTextView.setText(user.getDesignation());
            binding.userCompanyTextView.setText(user.getCompanyName());
            binding.userCompanyWebsiteurlTextView.setText(user.getWebsite());
            binding.aboutUserTextView.setText(user.getAbout());
            // A null or empty picture URL skips Picasso and leaves the image the layout already
            // shows.
            if (!TextUtils.isEmpty(user.getProfilePic())) {
                Picasso.get().load(user.getProfilePic()).into(binding.userProfilePic);
            }
        }
        // Both shimmers stop and hide even when the user info is null, so any reply ends the
        // loading look.
        binding.interestShimmerView.stopShimmerAnimation();
        binding.interestShimmerView.setVisibility(View.GONE);
        binding.skillShimmerView.stopShimmerAnimation();
        binding.skillShimmerView.setVisibility(View.GONE);
        // Null lists become empty ones, so each adapter always receives a list.
        interestAdapter.setItems(response.getInterests() != null ? response.getInterests() : new ArrayList<>());
        skillAdapter.setItems(response.getSkills() != null ? response.getSkills() : new ArrayList<>());
    }

    public void onEditInterestClick() {
        // profile is null-checked here as well because getInterests is read before openEditor's
        // own check runs.
        openEditor(new UpdateInterestsFragment(), "interests", profile == null ? null : profile.getInterests());
    }

    public void onEditSkillClick() {
        openEditor(new UpdateSkillsFragment(), "skills", profile == null ? null : profile.getSkills());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The null check covers an onDestroy that arrives without initViews having run.
            presenter.dispose();
        }
    }
}
