/*
 * Lists the signed-in member's sent invitations and lets the member cancel one after a
 * confirmation dialog. createView builds the binding, the adapter and an empty list once.
 * initViews attaches a LogPresenter. loadData asks that presenter for the invitations, and
 * showInvites swaps them into the adapter and toggles the empty-state text. A confirmed cancel
 * goes through the presenter, and showCancelResult shows the answer and calls loadData again, so
 * the list is fetched fresh after the deletion.
 */
package engage.daftarkhwan.ui.components.screens.log;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.data.model.visitors.VisitorInvitesResponse;
import engage.daftarkhwan.databinding.ActivityLogBindingBase;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InviteLogAdapter;
import engage.daftarkhwan.ui.components.invitevisitor.InviteVisitorFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Second page of the visitor tabs: the invitations the signed-in member has sent. An upcoming one
 * can be cancelled, and the floating button opens the invite form.
 */
public class VisitorLogFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, LogContract.LogView {

    private View rootView;
    private ActivityLogBindingBase binding;
    private LogPresenter presenter;
    private InviteLogAdapter logAdapter;
    /**
     * The list that row positions index into; showInvites replaces it, and the adapter is handed
     * each new value.
     */
    private List<Visitor> invites;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built only on the first call; later calls return the same root view with
        // its adapter and rows intact.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visitor_log, container, false);
            binding.setViewModel(this);
            rootView = binding.getRoot();

            invites = new ArrayList<>();
            logAdapter = new InviteLogAdapter(getActivity(), invites, this);
            binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.logRecyclerView.setAdapter(logAdapter);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new LogPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * Runs on every resume, and again when the tab host resumes this page. The toolbar belongs to
     * the tab host.
     */
    @Override
    protected void loadData() {
        // The member id comes from what sign-in saved in the login preferences.
        presenter.loadInvites(AppPreferences.getLoginPrefs().getString("userId"));
    }

    @Override
    public void showInvites(VisitorInvitesResponse response) {
        // A null list from the server becomes an empty one, so isEmpty is safe to call and the
        // empty text shows.
        invites = response.getInvites() != null ? response.getInvites() : new ArrayList<Visitor>();
        logAdapter.setLogs(invites);
        binding.noFeedTextView.setVisibility(invites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCancelResult(StatusResponse response) {
        AppUtils.showToast(getActivity(), response.getMessage());
        // Fetching again after a cancel takes the cancelled invitation out of the list shown.
        loadData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position refers to the invites list that the adapter last received in showInvites.
        final Visitor invite = invites.get(position);
        // Only the cancel button acts; a tap anywhere else in the row does nothing.
        if (view.getId() == R.id.cancel_button) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
            builder.setMessage(String.format("Cancel the invitation of %1$s?", invite.getName()));
            builder.setPositiveButton(getString(R.string.exit_dialog_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The request goes by the invitation's id. The dialog closes at once, and
                    // progress comes from the presenter's own dialog.
                    presenter.cancelInvite(invite.getId());
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(getString(R.string.exit_dialog_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
    }

    /**
     * Called by the binding when the floating button is tapped.
     */
    public void onFabClick() {
        openFragment(new InviteVisitorFragment(), true, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions as the fragment goes away.
        presenter.dispose();
    }
}
