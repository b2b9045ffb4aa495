/*
 * Lists the signed-in member's expected visitors and lets the member accept or reject each
 * appointment. createView builds the binding and the VisitorAdapter once, initViews creates and
 * attaches the InviteLogPresenter, and loadData asks it for the visitors by the stored "userId".
 * Results come back through showVisitors and showActionResult. A finished accept or reject reloads
 * the list, and onDestroy disposes the presenter.
 */
package engage.daftarkhwan.ui.components.screens.invitelog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.data.model.visitors.VisitorsResponse;
import engage.daftarkhwan.databinding.LogListBindingBase;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.VisitorAdapter;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the visitor tabs: the visitors expected by the signed-in member. An appointment
 * of today or later can be accepted or rejected, and the list is then loaded again.
 */
public class InviteLogFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, InviteLogContract.InviteLogView {

    private View rootView;
    private LogListBindingBase binding;
    private InviteLogPresenter presenter;
    private VisitorAdapter visitorAdapter;
    /**
     * The list the adapter last received. onItemClick indexes into it, so it must stay in step
     * with the rows shown.
     */
    private List<Visitor> visitors;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per fragment instance, so the adapter and its list survive later
        // createView calls.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visitors, container, false);
            binding.setViewModel(this);
            rootView = binding.getRoot();

            visitors = new ArrayList<>();
            visitorAdapter = new VisitorAdapter(getActivity(), visitors, this);
            binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.logRecyclerView.setAdapter(visitorAdapter);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // loadData, the click handlers and onDestroy all use this presenter, so initViews has to
        // run before them.
        presenter = new InviteLogPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * Runs on every resume, and again when the tab host resumes this page, so the list is always
     * fresh. The toolbar belongs to the tab host.
     */
    @Override
    protected void loadData() {
        presenter.loadVisitors(AppPreferences.getLoginPrefs().getString("userId"));
    }

    @Override
    public void showVisitors(VisitorsResponse response) {
        // A null list from the server becomes an empty one, which shows the no-feed text instead
        // of failing on isEmpty. The field and the adapter are both set from the same list,
        // keeping positions aligned.
        visitors = response.getVisitors() != null ? response.getVisitors() : new ArrayList<Visitor>();
        visitorAdapter.setItems(visitors);
        binding.noFeedTextView.setVisibility(visitors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showActionResult(StatusResponse response) {
        AppUtils.showToast(getActivity(), response.getMessage());
        // Fetching the list again makes the accepted or rejected appointment appear as the server
        // now reports it.
        loadData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 2 picks visitors.get(2), whose id is sent. A click on any view other than the
        // two buttons falls through the switch and does nothing.
        Visitor visitor = visitors.get(position);
        switch (view.getId()) {
            case R.id.accept_button:
                presenter.acceptAppointment(visitor.getId());
                break;
            case R.id.reject_button:
                askRejectReason(visitor);
                break;
        }
    }

    /**
     * The server takes a reason with each rejection, so the member types one first.
     */
    private void askRejectReason(final Visitor visitor) {
        final EditText reasonEdit = new EditText(getActivity());
        reasonEdit.setHint("Reason");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setMessage(String.format("Reject the visit of %1$s?", visitor.getName()));
        builder.setView(reasonEdit);
        builder.setPositiveButton(getString(R.string.exit_dialog_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The reason is trimmed before sending, so "  late  " goes as "late" and a blank
                // entry goes as an empty string.
                presenter.rejectAppointment(visitor.getId(), reasonEdit.getText().toString().trim());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the fragment's own teardown and relies on initViews having created the
        // presenter.
        presenter.dispose();
    }
}
