/*
 * Lets the user pick invitees of a booking and remove them. initViews creates and attaches the
 * presenter. createView then inflates the layout once and, through initialize, reads the
 * "transcation" Order argument and requests that booking's invites, so the presenter must exist
 * before createView runs. onInvitesLoaded turns each Invite into a SelectableInvite row for the
 * adapter. Row taps add or drop ids in two lists kept in step, and the toolbar done button sends
 * them as one BookingInviteUsers request. The removal result is shown as a toast, then the
 * fragment navigates back.
 */
package engage.daftarkhwan.ui.components.removeinvites;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.creditsactivity.Order;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.invite.Invite;
import engage.daftarkhwan.data.model.invite.InviteItem;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FragmentRemoveInvitesBinding;
import engage.daftarkhwan.dto.bookinginvitees.BookingInviteUsers;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.main.invites.InviteFragment;
import engage.daftarkhwan.ui.components.adapters.InviteUsersAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class RemoveInvitesFragment extends BaseFragment implements ItemViewClickListener,
        PhotoOptions, InvitesContract.View {

    private static final String TAG = InviteFragment.class.getSimpleName();
    private FragmentRemoveInvitesBinding binding;
    private ToolBarBinding toolbarBinding;
    /**
     * Replaced by the server list in onInvitesLoaded.
     */
    private List<Invite> invitations;
    /**
     * Scratch holder for the profile being copied in the onInvitesLoaded loop.
     */
    private InviteItem currentInvite;
    private HomeActivity homeActivity;
    /**
     * Cached so the layout is inflated, and initialize runs, only once per fragment instance;
     * later createView calls return this same view.
     */
    private View rootView;
    private InviteUsersAdapter adapter;
    /**
     * Empty list handed to the adapter constructor; the loaded rows reach the adapter through
     * setUsers with selectableItems instead.
     */
    private List<SelectableInvite> adapterItems;
    private RemoveInvitesPresenter presenter;
    /**
     * Rows in server order; onItemClick positions index into this list, so it must match what the
     * adapter shows.
     */
    private List<SelectableInvite> selectableItems;
    private Bundle arguments;
    /**
     * selectedIds and selectedInviteIds are parallel lists: index i in each describes the same
     * invitee, so they are always added to and removed from together.
     */
    private ArrayList<String> selectedIds;
    private ArrayList<String> selectedInviteIds;
    /**
     * Set only when arguments are present; its booking id is used for both loading and removal.
     */
    private Order transaction;

    /**
     * Appends the user id and the invite id at the same index, keeping the two lists in step.
     */
    private void selectItem(int position) {
        selectedIds.add(selectableItems.get(position).getId());
        selectedInviteIds.add(selectableItems.get(position).getInviteId());
    }

    /**
     * Drops the id matching this row, together with the invite id at the same index.
     */
    private void deselectItem(int position) {
        // Matches by user id, not by position, because selection order differs from row order. For
        // example, selecting rows 2 then 0 gives selectedIds [id2, id0], and deselecting row 0
        // then removes index 1 from both lists.
        for (int i = 0; i < selectedIds.size(); i++) {
            if (selectedIds.get(i).equals(selectableItems.get(position).getId())) {
                selectedIds.remove(i);
                selectedInviteIds.remove(i);
            }
        }
    }

    private void initialize() {
        // The binding gets this fragment as its presenter variable.
        binding.setPresenter(this);
        invitations = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedInviteIds = new ArrayList<>();
        adapterItems = new ArrayList<>();
        selectableItems = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            // The key "transcation" must match the key the caller used when it put the Order into
            // the arguments.
            transaction = arguments.getParcelable("transcation");
            presenter.loadInvites(transaction.getBookingId());
        }
        // This fragment is the adapter's click listener, so row taps arrive in onItemClick.
        adapter = new InviteUsersAdapter(getActivity(), adapterItems, this);
        binding.removeInvitesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size,
        // which lets it skip a relayout of the list view itself.
        binding.removeInvitesRecyclerView.setHasFixedSize(true);
        binding.removeInvitesRecyclerView.setAdapter(adapter);
    }

    /**
     * With nothing selected, no request is sent and the screen simply navigates back.
     */
    private void removeSelectedInvites() {
        if (selectedIds.size() != 0) {
            BookingInviteUsers inviteUsers = new BookingInviteUsers();
            inviteUsers.setInviteUserIds(selectedIds);
            // The invite ids go out as the unique ids, in the same order as the user ids.
            inviteUsers.setInviteUniqueIds(selectedInviteIds);
            inviteUsers.setBookingId(transaction.getBookingId());
            presenter.removeInvites(inviteUsers);
        } else {
            homeActivity.onBackPressed();
        }
    }

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_remove_invites, viewGroup, false);
            rootView = binding.getRoot();
            initialize();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // Created here and attached to this view; initialize calls loadInvites on it, so this must
        // run first.
        presenter = new RemoveInvitesPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the row layout toggle selection; taps on any other child view are ignored.
        switch (view.getId()) {
            case R.id.invite_users_layout:
                // The branch follows the row's isSelected value at tap time: unselected rows are
                // added to the two id lists, selected ones are removed.
                if (!selectableItems.get(position).isSelected()) {
                    selectItem(position);
                } else {
                    deselectItem(position);
                }
                break;
        }
    }

    @Override
    public void onInvitesRemoved(StatusResponse response) {
        String msg = response.getMessage();
        // Only the exact message "success" gives the count toast, for example three selected ids
        // give "3 members removed successfully"; any other message is shown as the server sent it.
        if (msg.equals("success")) {
            AppUtils.showToast(getActivity(), String.format("%1$s members removed successfully",
                    selectedIds.size()));
        } else {
            AppUtils.showToast(getActivity(), msg);
        }
        // The screen navigates back in both cases, whatever the result.
        homeActivity.onBackPressed();
    }

    @Override
    public void onInvitesLoaded(InvitesResponse response) {
        invitations = response.getResponse();
        // A null or empty list leaves the adapter unchanged.
        if (invitations != null && invitations.size() != 0) {
            for (int i = 0; i < invitations.size(); i++) {
                currentInvite = invitations.get(i).getInviteUserProfile();
                SelectableInvite selectableInvite = new SelectableInvite();
                selectableInvite.setId(currentInvite.getId());
                selectableInvite.setName(currentInvite.getName());
                selectableInvite.setPhone(currentInvite.getPhone());
                selectableInvite.setEmail(currentInvite.getEmail());
                selectableInvite.setPictureUrl(currentInvite.getPhotoUrl());
                selectableInvite.setDesignation(currentInvite.getDesignation());
                // The invite id comes from the Invite itself, while the other fields come from its
                // user profile.
                selectableInvite.setInviteId(invitations.get(i).getInviteId());
                // Every loaded row starts marked as selected.
                selectableInvite.setSelected(true);
                selectableItems.add(selectableInvite);
            }
            adapter.setUsers(selectableItems);
        }
    }

    @Override
    protected void loadData() {
        // The host must be a HomeActivity, otherwise this cast throws ClassCastException.
        homeActivity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate
                (getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("Remove Invites");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        // The notification icon slot is reused as the done button that sends the removal.
        toolbarBinding.notificationImageView.setImageResource(R.drawable.baseline_done_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the request is sent or the screen navigates back.
                homeActivity.hideKeyboard(getActivity());
                removeSelectedInvites();
            }
        });
        // INVISIBLE hides the wallet icon but keeps its space in the toolbar layout.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
    }

}
