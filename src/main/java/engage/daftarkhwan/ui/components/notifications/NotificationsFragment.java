/*
 * Shows the signed-in user's notifications in a list and sends a tapped one to the matching
 * screen. createView inflates the layout once and, through setupList, builds the adapter, shows
 * the shimmer placeholder and asks NotificationsPresenter to fetch by the stored userName. The
 * presenter calls back into showNotifications, which switches between shimmer, list and empty
 * view. onItemClick reads the same notifications list the adapter was given, and loadData installs
 * a toolbar with a back arrow on the hosting HomeActivity.
 */
package engage.daftarkhwan.ui.components.notifications;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.notifications.Notification;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.databinding.FragmentNotificationsBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.adapters.NotificationsAdapter;
import engage.daftarkhwan.ui.components.fragments.comments.CommentsFragment;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;
import engage.daftarkhwan.ui.components.fragments.visitor.VisitorTabFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends BaseFragment implements ItemClickListener, PhotoOptions,
        NotificationsContract.NotificationsView {
    private View rootView;
    private NotificationsPresenter presenter;
    private FragmentNotificationsBinding binding;
    private AppPreferences preferences;
    /**
     * Holds the last fetched list; onItemClick indexes into it by adapter position, so it has to
     * match what the adapter displays.
     */
    private List<Notification> notifications;
    /**
     * Empty list handed to the adapter at setup, before any response has arrived.
     */
    private List<Notification> items;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private NotificationsAdapter adapter;
    private Notification selectedNotification;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached so a recreated view reuses it, and setupList with its
        // network request runs only once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
            rootView = binding.getRoot();
            setupList();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new NotificationsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void showNotifications(NotificationsResponse notificationsResponse) {
        notifications = notificationsResponse.getNotifications();
        // A null or empty list shows only the empty view; otherwise the shimmer is hidden, the
        // list is shown and the adapter gets the new data.
        if (notifications == null || notifications.size() == 0) {
            setLoadingState(View.GONE, View.GONE, View.VISIBLE);
        } else {
            setLoadingState(View.GONE, View.VISIBLE, View.GONE);
            adapter.setNotifications(notifications);
            // Saves the first entry's creation time, parsed with the pattern yyyy-MM-dd HH:mm:ss
            // into milliseconds by DateUtils, as a string under latest_notification_id.
            preferences.putString("latest_notification_id",
                    String.valueOf(DateUtils.parseDateToMillis(notifications.get(0).getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    @Override
    public void onItemClick(int position) {
        selectedNotification = notifications.get(position);
        Bundle bundle;
        // A notification with a topic id always opens its comment thread, e.g. topic id 42 opens
        // CommentsFragment with topic_id 42; only those without one are routed by type.
        if (TextUtils.isEmpty(selectedNotification.getTopicId())) {
            // The type string must be numeric, since Integer.parseInt throws on anything else; 3
            // and 4 switch HomeActivity to pages 1 and 4, 5 opens orders, 6 opens visitors, and
            // any other value goes back.
            switch (Integer.parseInt(selectedNotification.getType())) {
                case 3:
                    activity.showPage(1);
                    break;
                case 4:
                    activity.showPage(4);
                    break;
                case 5:
                    openFragment(new OrdersFragment(), true, null);
                    break;
                case 6:
                    openFragment(new VisitorTabFragment(), true, null);
                    break;
                default:
                    activity.onBackPressed();
                    break;
            }
        } else {
            bundle = new Bundle();
            bundle.putString("topic_id", selectedNotification.getTopicId());
            openFragment(new CommentsFragment(), true, bundle);
        }
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        // A fresh toolbar is inflated on each call and set as the activity's action bar, titled
        // Notifications with a back arrow that acts like the system back button.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Notifications");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // INVISIBLE hides the wallet and notification icons but keeps their space in the toolbar
        // layout.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        notifications = new ArrayList<>();

        adapter = new NotificationsAdapter(getActivity(), items, this);
        binding.recyclerView.setAdapter(adapter);
        setLoadingState(View.VISIBLE, View.GONE, View.GONE);

        preferences = AppPreferences.getLoginPrefs();
        // presenter must already be set by initViews when this runs, because the fetch starts here
        // using the userName from the login preferences.
        presenter.loadNotifications(preferences.getString("userName"));
    }

    private void setLoadingState(int loading, int loaded, int error) {
        // The shimmer animates only while the loading placeholder is shown; e.g. (GONE, VISIBLE,
        // GONE) stops it, shows the list and hides the empty view.
        if (loading == View.VISIBLE)
            binding.shimmerLayout.startShimmerAnimation();
        else
            binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(loading);
        binding.recyclerView.setVisibility(loaded);
        binding.emptyView.setVisibility(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disposed along with the fragment; the subscription from
        // loadNotifications was registered with it through addDisposable.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        // The shimmer animation is stopped before pausing and restarted in onResume each time the
        // fragment returns.
        binding.shimmerLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.shimmerLayout.startShimmerAnimation();
    }
}
