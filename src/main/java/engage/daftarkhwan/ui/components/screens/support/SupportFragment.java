/*
 * Shows the members of the signed-in user's work location in a list and acts on taps in each row.
 * initViews builds and attaches the presenter, createView inflates the layout once and starts the
 * load, and the presenter answers through showMembers. The query is the work location id and user
 * id stored in the login preferences. The members field is shared by showMembers and onItemClick,
 * so a tapped position is looked up in the last list received.
 */
package engage.daftarkhwan.ui.components.screens.support;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.sticky.Community;
import engage.daftarkhwan.data.model.sticky.StickyMembersResponse;
import engage.daftarkhwan.databinding.FragmentCommunityBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.CommunityAdapter;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Community (the drawer's community item): the members of the user's work location. A row's
 * first action opens the member's profile, the second writes them an e-mail.
 */
public class SupportFragment extends BaseFragment implements ItemViewClickListener, SupportContract.MembersView {

    private View rootView;
    private FragmentCommunityBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private SupportPresenter presenter;
    private CommunityAdapter adapter;
    /**
     * Replaced on each showMembers call; onItemClick reads a tapped position from it, so it has to
     * be the same list the adapter was last given.
     */
    private List<Community> members;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so a later createView on this instance reuses the view and does not
        // start a second load.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
            rootView = binding.getRoot();
            setupList();
        }
        return rootView;
    }

    private void setupList() {
        members = new ArrayList<>();
        adapter = new CommunityAdapter(getActivity(), members, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        AppPreferences prefs = AppPreferences.getLoginPrefs();
        // Uses the presenter built in initViews; createView running before initViews would meet a
        // null presenter here.
        presenter.loadMembers(prefs.getString("workLocationId"), prefs.getString("userId"));
    }

    @Override
    protected void initViews() {
        presenter = new SupportPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Community");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMembers(StickyMembersResponse response) {
        // A null or empty answer swaps the list for the empty view without updating the adapter,
        // which keeps its old rows behind the hidden list.
        members = response.getStickyMembers();
        if (members == null || members.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setCommunities(members);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the list last passed to the adapter by showMembers.
        Community member = members.get(position);
        switch (view.getId()) {
            case R.id.primary_action:
                // The profile screen finds the member by user name, as the board opens it.
                Bundle bundle = new Bundle();
                bundle.putString("post_user_name", member.getUserName());
                openFragment(new UserProfileFragment(), true, bundle);
                break;
            case R.id.secondary_action:
                // The mailto URI fills in the member's address, and the chooser titled with the
                // member's name lets the user pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + member.getEmail()));
                startActivity(Intent.createChooser(intent, member.getName()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the base class has run its own onDestroy.
        presenter.dispose();
    }
}
