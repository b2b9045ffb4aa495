/*
 * Loads the user's bookings page by page from OrdersPresenter into a vertical list and routes
 * cancel, invite and remove taps on each booking. setupList runs once from createView. It wires
 * the adapter and a scroll listener that asks for further pages, then requests page 1.
 * showBookings marks each order as upcoming or not, appends the page to bookings and switches
 * between the list and the empty view. A successful cancel empties bookings and restarts from page
 * 1, while loadData puts in a toolbar whose back arrow opens HomeFragment, as the back key does.
 */
package engage.daftarkhwan.ui.components.orders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.model.response.creditsactivity.Order;
import engage.daftarkhwan.data.model.message.MessageResponse;
import engage.daftarkhwan.databinding.FragmentOrdersBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.OrdersAdapter;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.main.invites.InviteFragment;
import engage.daftarkhwan.ui.components.removeinvites.RemoveInvitesFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the user's bookings. Each order's upcoming flag is set from whether its date and start
 * time are still ahead of now. Cancel, invite and remove are allowed only when isUpcoming() is
 * true for that order.
 */
public class OrdersFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, OrdersContract.OrdersView {

    private static final String TAG = OrdersFragment.class.getSimpleName();

    private View rootView;

    private FragmentOrdersBinding binding;
    private ToolBarBinding toolbarBinding;

    private OrdersPresenter presenter;

    private OrdersAdapter bookingsAdapter;

    /**
     * Every page received is appended here, and onItemClick indexes it by adapter position, so the
     * adapter's rows must follow the same order.
     */
    private List<Order> bookings;
    /**
     * Only the adapter's initial list; showBookings later passes bookings to setOrders.
     */
    private List<Order> adapterItems;

    /**
     * Turns false when a success response carries no order list. page is reset to 1, and hasMore
     * to true, before each reload.
     */
    private boolean hasMore = true, loading;
    /**
     * Last page requested. The scroll listener pre-increments it, so its first request asks for
     * page 2, and loading, set there and cleared in showBookings, keeps a second page request from
     * starting meanwhile.
     */
    private int page = 1;

    private LinearLayoutManager layoutManager;

    private HomeActivity homeActivity;

    /**
     * today is midnight of the day setupList ran and is not refreshed afterwards; bookingDate is
     * scratch for the loop in showBookings.
     */
    private Date today, bookingDate;

    /**
     * Scratch values for the same-day check; minutesUntilBooking counts whole minutes from now to
     * the start time.
     */
    private long bookingTime, currentTime, minutesUntilBooking;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
            rootView = binding.getRoot();
            setupList();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new OrdersPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {

        // The host activity must be a HomeActivity or this cast fails; its showToolbar installs
        // the toolbar inflated below.
        homeActivity = (HomeActivity) getActivity();

        //Inflate the Toolbar
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("My Bookings");

        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);

        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }

        });

        // The notification and wallet icons are INVISIBLE rather than GONE, so they still take up
        // their space in the toolbar.
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);

        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    @Override
    public void onItemClick(final View view, final int position) {

        Bundle bundle;
        BaseFragment fragment;

        switch (view.getId()) {
            // Each action checks isUpcoming() on the order at position, and shows a toast instead when
            // it is false.
            case R.id.cancel_booking:

                if (bookings.get(position).isUpcoming()) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
                    // set dialog message
                    alertDialogBuilder.setMessage(getResources().getString(R.string.dialog_cancel_booking));

                    // Only the yes button sends the cancel, with the order's id and booking id,
                    // looking the order up by position again when it is tapped.
                    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.exit_dialog_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            presenter.cancelBooking(bookings.get(position).getId(), bookings.get(position).getBookingId());
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.setNegativeButton(getResources().getString(R.string.exit_dialog_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // just close the dialog box
                            dialog.cancel();
                        }
                    });

                    // Not cancellable, so the dialog closes only through yes or no.
                    alertDialogBuilder
                            .setCancelable(false);
                    alertDialogBuilder.show();
                } else {
                    AppUtils.showToast(getActivity(), "Cancelling meeting room option expired");
                }
                break;
            case R.id.invite_members:
                if (bookings.get(position).isUpcoming()) {
                    bundle = new Bundle();
                    // The whole order is parcelled under the key "transcation" for the invite or
                    // remove screen.
                    bundle.putParcelable("transcation", bookings.get(position));
                    fragment = new InviteFragment();
                    openFragment(fragment, true, bundle);
                } else {
                    AppUtils.showToast(getActivity(), "Invite option expired");
                }
                break;
            case R.id.remove_members:
                if (bookings.get(position).isUpcoming()) {
                    bundle = new Bundle();
                    bundle.putParcelable("transcation", bookings.get(position));
                    fragment = new RemoveInvitesFragment();
                    openFragment(fragment, true, bundle);
                } else {
                    AppUtils.showToast(getActivity(), "Remove option expired");
                }
                break;
        }

    }

    @Override
    public void showBookings(CreditsActivityResponse response) {

        // Cleared first, whatever the status, so the scroll listener can ask for another page.
        loading = false;
        // A status other than "success" leaves bookings unchanged, but the empty view below is
        // still updated.
        if (response.getStatus().equals("success")) {
            List<Order> orders = response.getOrders();
            if (orders != null) {

                for (int i = 0; i < orders.size(); i++) {

                    // Each order's date is compared with today at day level; only a date equal to
                    // today needs the start time.
                    bookingDate = DateUtils.parseDate(orders.get(i).getDate(), "yyyy-MM-dd");

                    if (today.after(bookingDate)) {
                        orders.get(i).setUpcoming(false);
                    } else if (bookingDate.after(today)) {
                        orders.get(i).setUpcoming(true);
                    } else {

                        // booking date is today
                        bookingTime = DateUtils.parseDateToMillis(orders.get(i).getStartTime(), "HH:mm:ss");

                        // Now is cut down to a time of day and parsed with the same pattern as the
                        // start time, so both millisecond values share one base date and can be
                        // subtracted.
                        currentTime = DateUtils.parseDateToMillis(DateUtils.formatDate(new Date(), "HH:mm:ss"), "HH:mm:ss");

                        // Integer division truncates toward zero. Example: start 15:00:00 and now
                        // 14:00:00 give 3600000 ms, which is 60 minutes and upcoming; start
                        // 14:30:00 and now 14:29:30 give 0, so not upcoming.
                        minutesUntilBooking = (bookingTime - currentTime) / (60 * 1000);

                        Log.d(TAG, "differenceInTime: " + minutesUntilBooking + " , position: " + i);

                        if (minutesUntilBooking > 0) {
                            orders.get(i).setUpcoming(true);
                        } else {
                            orders.get(i).setUpcoming(false);
                        }

                    }
                }
                // New orders go after the earlier pages, so the positions of older bookings don't
                // change.
                bookings.addAll(orders);

                bookingsAdapter.setOrders(bookings);
            } else {
                // A success with no order list is taken as the end of the pages and stops the
                // scroll listener.
                hasMore = false;
            }
        }

        // Decided from all accumulated bookings, so a later empty page keeps the earlier bookings
        // on screen.
        if (bookings.size() == 0) {
            binding.emptyBookingsView.setVisibility(View.VISIBLE);
            binding.bookingsList.setVisibility(View.GONE);
        } else {
            binding.emptyBookingsView.setVisibility(View.GONE);
            binding.bookingsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelResult(MessageResponse response) {
        // The message is shown whatever its text; only the exact text "success" starts the reload.
        showSnackbar(response.getMessage());
        if (response.getMessage().equals("success")) {
            // The adapter shares bookings, so it is told the list is empty until the reload
            bookings.clear();
            bookingsAdapter.notifyDataSetChanged();
            // The reload restarts at page 1 with the ids from the login preferences, and
            // showBookings refills bookings.
            page = 1;
            hasMore = true;
            presenter.loadBookings(AppPreferences.getLoginPrefs().getString("userId"),
                    AppPreferences.getLoginPrefs().getString("userWorkingCompanyId"), page);
        }
    }

    /**
     * Initialize the recycler view.
     */
    private void setupList() {

        // Kept in a field because the scroll listener needs findLastVisibleItemPosition.
        layoutManager = new LinearLayoutManager(getActivity());

        binding.bookingsList.setLayoutManager(layoutManager);

        binding.bookingsList.setHasFixedSize(true);

        adapterItems = new ArrayList<>();
        bookings = new ArrayList<>();

        bookingsAdapter = new OrdersAdapter(
                getActivity(),
                adapterItems,
                this);

        binding.bookingsList.setAdapter(bookingsAdapter);

        // The next page is asked for once the last booking shows, until an answer has no orders.
        binding.bookingsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 bookings, showing position 9 requests page 2 while hasMore
                // holds. The isEmpty check stops an empty list, where size() - 1 and NO_POSITION
                // are both -1, from matching.
                if (hasMore && !loading && !bookings.isEmpty() && layoutManager.findLastVisibleItemPosition() == bookings.size() - 1) {
                    loading = true;
                    presenter.loadBookings(AppPreferences.getLoginPrefs().getString("userId"),
                            AppPreferences.getLoginPrefs().getString("userWorkingCompanyId"), ++page);
                }
            }
        });

        // Page 1 is requested as soon as the list is wired, without setting loading.
        presenter.loadBookings(AppPreferences.getLoginPrefs().getString("userId"),
                AppPreferences.getLoginPrefs().getString("userWorkingCompanyId"), page);

        // The back key on the root view opens HomeFragment, as the toolbar arrow does, and other
        // keys pass through.
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    goBack();
                    return true;
                }
                return false;
            }

        });

        // Formatting now with only the date pattern and parsing it back drops the time, which
        // leaves midnight of today for the day comparisons.
        today = DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");

    }

    private void goBack() {
        // Both the toolbar arrow and the back key end here, opening HomeFragment with false and no
        // arguments.
        openFragment(new HomeFragment(), false, null);
    }

}
