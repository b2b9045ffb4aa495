/*
 * Lists the signed-in user's support tickets and opens one when it is tapped. createView builds
 * the binding, the adapter and the list once, and starts the load right away through setupList.
 * loadData only sets up the toolbar, so coming back to this screen does not fetch the tickets
 * again. setLoadingState switches among three states, namely the shimmer, the list and the empty
 * text, and showTickets chooses between list and empty from the answer. The tickets field is the
 * list that taps index into.
 */
package engage.daftarkhwan.ui.components.screens.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.ticket.Ticket;
import engage.daftarkhwan.data.response.tickets.TicketsResponse;
import engage.daftarkhwan.databinding.ShimmerListBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.TicketAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.ticket.TicketFragment;
import engage.daftarkhwan.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * My tickets (the drawer's support item): the tickets the user raised, in the order the server sends
 * them. A tap opens the ticket with its replies.
 */
public class SettingsFragment extends BaseFragment implements ItemClickListener, SettingsContract.TicketsView {

    private View rootView;
    private ShimmerListBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private SettingsPresenter presenter;
    private TicketAdapter adapter;
    /**
     * Replaced by each answer in showTickets; onItemClick reads positions from it.
     */
    private List<Ticket> tickets;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and the load happen only on the first call; later calls return the cached
        // root.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tickets, container, false);
            rootView = binding.getRoot();
            setupList();
        }
        return rootView;
    }

    private void setupList() {
        tickets = new ArrayList<>();
        // The adapter starts with an empty list that showTickets later replaces.
        adapter = new TicketAdapter(getActivity(), tickets, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // Only the shimmer shows while the request is in flight.
        setLoadingState(View.VISIBLE, View.GONE, View.GONE);
        // presenter must already be set here, so initViews has to run before createView's first
        // call.
        presenter.loadTickets(AppPreferences.getLoginPrefs().getString("userId"));
    }

    @Override
    protected void initViews() {
        presenter = new SettingsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        // The cast throws ClassCastException if the host is not a HomeActivity.
        activity = (HomeActivity) getActivity();
        // A new toolbar is inflated and handed to the activity each time this runs, so its title
        // and back arrow are set again on every return.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("My Tickets");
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
    public void showTickets(TicketsResponse response) {
        // The server's list may be null; a null or empty list shows the empty text and leaves the
        // adapter holding its earlier, now hidden, items.
        tickets = response.getTickets();
        if (tickets == null || tickets.size() == 0) {
            setLoadingState(View.GONE, View.GONE, View.VISIBLE);
        } else {
            setLoadingState(View.GONE, View.VISIBLE, View.GONE);
            // The adapter gets the same list that onItemClick indexes, so positions match.
            adapter.setTickets(tickets);
        }
    }

    /**
     * Opens the tapped ticket under the key the deep link uses too.
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The ticket id goes under ticket_id, the key TicketFragment reads.
        bundle.putString("ticket_id", tickets.get(position).getId());
        openFragment(new TicketFragment(), true, bundle);
    }

    private void setLoadingState(int loading, int loaded, int empty) {
        // The animation runs only while the shimmer is visible. For example, (GONE, VISIBLE, GONE)
        // stops and hides the shimmer and shows the list.
        if (loading == View.VISIBLE)
            binding.shimmerLayout.startShimmerAnimation();
        else
            binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(loading);
        binding.recyclerView.setVisibility(loaded);
        binding.emptyText.setVisibility(empty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions as the fragment goes away.
        presenter.dispose();
    }
}
