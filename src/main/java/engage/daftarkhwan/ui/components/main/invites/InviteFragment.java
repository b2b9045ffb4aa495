/*
 * Lets the user search for users and tick people to invite to a booking, then sends the picks. On
 * the first createView, setupViews reads the booking order from the arguments, asks the presenter
 * for its current invitees and wires a search box. Invitees arrive in showGroupMembers and are
 * kept in invitedMembers; each search result replaces members and is shown with already-invited
 * users ticked. Row clicks add or remove ticked users in two parallel lists of ids and e-mails.
 * The toolbar's done icon submits those lists, and showStatus reports the outcome and leaves the
 * screen.
 */
package engage.daftarkhwan.ui.components.main.invites;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.model.response.creditsactivity.Order;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.invite.Invite;
import engage.daftarkhwan.data.model.invite.InviteItem;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.InviteUsersBindingBase;
import engage.daftarkhwan.dto.bookinginvite.BookingInvite;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InviteUsersAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class InviteFragment extends BaseFragment implements ItemViewClickListener,
        PhotoOptions, InviteContract.InviteView {

    private static final String TAG = InviteFragment.class.getSimpleName();

    private InvitePresenter presenter;
    private InviteUsersBindingBase binding;
    private HomeActivity activity;
    private View rootView;
    private Bundle arguments;
    /**
     * Booking order from the arguments; its booking id is used both to load the current invitees
     * and to submit new ones.
     */
    private Order transaction;
    /**
     * Holds the profile of the invitee currently being copied in showGroupMembers.
     */
    private InviteItem currentMember;

    /**
     * Empty list the adapter is built with; what the adapter shows later comes in through
     * adapter.setUsers.
     */
    private List<SelectableInvite> contacts;
    /**
     * Users already invited to the booking, built in showGroupMembers and matched against every
     * search result so they show as ticked.
     */
    private List<SelectableInvite> invitedMembers;
    /**
     * Latest search results; row positions from onItemClick index into this list.
     */
    private List<SelectableInvite> members;
    private List<Invite> groupMembers;
    private InviteUsersAdapter adapter;
    private ToolBarBinding toolbarBinding;

    /**
     * Parallel lists: index i of selectedIds and selectedEmails belong to the same user, and both
     * are sent as they are on submit.
     */
    private ArrayList<String> selectedIds, selectedEmails;

    /**
     * Both lists are appended together, so index i in each refers to the same user; an id already
     * present, ticked again from a later search, is not added twice.
     */
    private void addSelectedInvite(SelectableInvite user) {
        if (selectedIds.contains(user.getId())) return;
        selectedIds.add(user.getId());
        selectedEmails.add(user.getEmail());
    }

    /**
     * Drops the user's id together with the e-mail at the same index.
     */
    private void removeSelectedInvite(SelectableInvite user) {
        // E.g. ids [a, b] with e-mails [ea, eb]: removing b finds index 1 and drops eb too, so the
        // two lists stay aligned.
        int index = selectedIds.indexOf(user.getId());
        if (index >= 0) {
            selectedIds.remove(index);
            selectedEmails.remove(index);
        }
    }

    private void setupViews() {
        // Relies on presenter already having been created by initViews, since it is used just
        // below.
        binding.setInviteUser(this);
        arguments = getArguments();
        if (arguments != null) {
            // The order is read under the key "transcation" and must be present whenever arguments
            // exist, because getBookingId is called on it right away.
            transaction = arguments.getParcelable("transcation");
            presenter.loadGroupMembers(transaction.getBookingId());
        }

        selectedIds = new ArrayList<>();
        selectedEmails = new ArrayList<>();

        contacts = new ArrayList<>();
        invitedMembers = new ArrayList<>();
        members = new ArrayList<>();
        groupMembers = new ArrayList<>();
        // The adapter starts empty; showGroupMembers and showContacts later give it the invitees
        // or the search results.
        adapter = new InviteUsersAdapter(getActivity(), contacts, this);
        binding.addInvitesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that changes to its items don't change its own size, so it can skip
        // measuring itself again.
        binding.addInvitesRecyclerView.setHasFixedSize(true);
        binding.addInvitesRecyclerView.setAdapter(adapter);
        binding.userSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                // Search only once more than two characters are typed
                if (query.length() > 2) {
                    // Each keystroke past the threshold sends its own request, e.g. typing "abcd"
                    // searches "abc" and then "abcd", and each response replaces the list shown.
                    presenter.loadContacts(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submitInvites() {
        // If nothing was ticked, done closes the screen without calling the server.
        if (selectedIds.size() != 0) {
            BookingInvite inviteFriends = new BookingInvite();
            // The booking id comes from transaction, so this needs the arguments that setupViews
            // read.
            inviteFriends.setBookingId(transaction.getBookingId());
            inviteFriends.setInviteIds(selectedIds);
            inviteFriends.setInviteEmails(selectedEmails);

            presenter.sendInvites(inviteFriends);
        } else {
            activity.onBackPressed();
        }
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // As with the other screens, the view is built and wired once and reused on later calls.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_invites, container,
                    false);
            rootView = binding.getRoot();
            setupViews();
        }

        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new InvitePresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the row layout are handled; clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.invite_users_layout:
                // position is taken against members, the latest search results; only selected
                // rows are recorded.
                if (members != null && members.size() != 0) {
                    if (members.get(position).isSelected()) {
                        addSelectedInvite(members.get(position));
                    } else {
                        // The adapter has already unticked the row, so it is dropped again
                        removeSelectedInvite(members.get(position));
                    }
                }
                break;
        }
    }

    @Override
    public void showContacts(UsersListResponse usersListResponse) {
        // members can be null here, because it is replaced by whatever the last response returned
        // from getUsers.
        if (members != null) {
            members.clear();
        }
        members = usersListResponse.getUsers();
        // A null or empty result leaves the adapter showing whatever it was last given.
        if (members != null && members.size() != 0) {
            // Mark search results that are already invited
            if (invitedMembers.size() != 0) {
                // Checks every invitee against every result by id, ignoring case: invitee "U1"
                // matches result "u1", which is then ticked and flagged as invited.
                for (int i = 0; i < invitedMembers.size(); i++) {
                    for (int j = 0; j < members.size(); j++) {
                        if (invitedMembers.get(i).getId().equalsIgnoreCase(members.get(j).getId())) {
                            members.get(j).setSelected(true);
                            members.get(j).setInvited(true);
                        }
                    }
                }
            }
            adapter.setUsers(members);
        }
    }

    @Override
    public void showStatus(StatusResponse statusResponse) {
        String status = statusResponse.getMessage();
        // Only the exact, case-sensitive message "success" counts as success; the message must not
        // be null.
        if (status.equals("success")) {
            // The count is the number of ids submitted, e.g. three ticked users give "3 members
            // added successfully".
            AppUtils.showToast(getActivity(), String.format("%1$s members added successfully", selectedIds.size()));
        } else {
            AppUtils.showToast(getActivity(), status);
        }
        // Runs after either message, so the screen closes whenever a status arrives. Request
        // errors go to handleException instead and leave it open.
        activity.onBackPressed();
    }

    @Override
    public void showGroupMembers(InvitesResponse response) {
        // A null or empty list leaves invitedMembers and the adapter unchanged.
        groupMembers = response.getResponse();
        if (groupMembers != null && groupMembers.size() != 0) {
            for (int i = 0; i < groupMembers.size(); i++) {
                currentMember = groupMembers.get(i).getInviteUserProfile();
                // Each invite profile is copied into a SelectableInvite marked both selected and
                // invited, so the adapter shows it ticked.
                SelectableInvite invitedMember = new SelectableInvite();
                invitedMember.setId(currentMember.getId());
                invitedMember.setName(currentMember.getName());
                invitedMember.setEmail(currentMember.getEmail());
                invitedMember.setPhone(currentMember.getPhone());
                invitedMember.setPictureUrl(currentMember.getPhotoUrl());
                invitedMember.setType(currentMember.getType());
                invitedMember.setSelected(true);
                invitedMember.setInvited(true);
                // Entries are appended, so invitedMembers grows with every response rather than
                // being replaced.
                invitedMembers.add(invitedMember);
            }
            // The invitees stay on screen until the first search result replaces them.
            adapter.setUsers(invitedMembers);
        }
    }

    @Override
    protected void loadData() {

        activity = (HomeActivity) getActivity();

        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("Add Invites");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        // The notification slot is used as the done button here, given a tick icon and the submit
        // handler below.
        toolbarBinding.notificationImageView.setImageResource(R.drawable.baseline_done_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                submitInvites();
            }
        });
        // INVISIBLE keeps the wallet icon's space while hiding it.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
    }
}
