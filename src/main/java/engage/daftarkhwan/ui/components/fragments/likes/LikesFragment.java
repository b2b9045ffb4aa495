/*
 * Shows the members who liked a post, taken from the fragment's arguments, in a RecyclerView fed
 * by PostLikeAdapter whose click callback points back at this fragment. createView inflates once
 * and calls setupViews, which reads the arguments and fills the list. loadData then builds the
 * HomeActivity toolbar titled with the like count. onItemClick indexes the same likes list the
 * adapter was built with, so a tapped row maps to the right member.
 */
package engage.daftarkhwan.ui.components.fragments.likes;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.data.model.post.PostLike;
import engage.daftarkhwan.databinding.FragmentPostLikePeopleBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.PostLikeAdapter;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The members who liked a post, handed over by the board as "likes_info" with their number as
 * "likes_count". Nothing is fetched. Tapping a member opens that member's profile.
 */
public class LikesFragment extends BaseFragment implements PhotoOptions, ItemClickListener {

    private View rootView;
    private FragmentPostLikePeopleBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private List<PostLike> likes;
    private String likesCount;

    private void setupViews() {
        binding.setLikeListHandler(this);
        // Starts empty, so a missing bundle or a missing "likes_info" list still leaves a usable
        // list; in that case the no-feed text shows and the adapter has no rows.
        likes = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            likesCount = arguments.getString("likes_count");
            if (arguments.getParcelableArrayList("likes_info") != null) {
                likes = arguments.getParcelableArrayList("likes_info");
            }
        }
        // The list is at hand, so the loading rows never show.
        binding.likeCountShimmerView.setVisibility(View.GONE);
        binding.noFeedTextView.setVisibility(likes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.likeViewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.likeViewsRecyclerView.setAdapter(new PostLikeAdapter(getActivity(), likes, this));
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once; later calls return the same root, so the
        // arguments are read a single time.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_like_people, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    /**
     * This screen makes no requests, so it has no presenter.
     */
    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // The cast requires the fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException here.
        activity = (HomeActivity) getActivity();
        // A fresh toolbar is inflated on each loadData, with no parent, and installed as the
        // activity's action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        // likesCount is the raw "likes_count" string, so "12" gives "12 Likes". If that argument
        // was absent it is null, and %1$s prints it as "null".
        toolbarBinding.toolbarTitleTextView.setText(String.format("%1$s Likes", likesCount));
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // INVISIBLE rather than GONE keeps the two icons' space in the layout.
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // My own like opens my own profile; any other opens that member's by user name.
        PostAuthor author = likes.get(position).getAuthor();
        // The row author's email is compared with the signed-in member's stored "userEmailId".
        // Because equals is called on the author's email, it must not be null.
        if (author.getEmail().equals(AppPreferences.getLoginPrefs().getString("userEmailId"))) {
            openFragment(new MyProfileFragment(), true, null);
        } else {
            Bundle args = new Bundle();
            args.putString("post_user_name", author.getName());
            openFragment(new UserProfileFragment(), true, args);
        }
    }
}
