/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap child fragments into one
 * container, plus a toolbar with drawer, notification, wallet or location, and user-search
 * controls. Each tab's fragment is created once, cached by menu item id, and tracked in
 * selectedTab, so reselecting a tab scrolls the board or does nothing. Typing more than two
 * characters in the search field asks HomePresenter for users, and tapping one opens either the
 * caller's own profile or that user's profile. Every tab selection reloads notifications to set
 * the new-notification dot. A background task fetches the OneSignal subscription id and registers
 * it.
 */
package engage.daftarkhwan.ui.components.homescreen;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.onesignal.OneSignal;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.notifications.Notification;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.MainBaseBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseActivity;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.adapters.UsersSearchAdapter;
import engage.daftarkhwan.ui.components.board.BoardFragment;
import engage.daftarkhwan.ui.components.events.EventsFragment;
import engage.daftarkhwan.ui.components.locations.LocationsFragment;
import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.ui.components.notifications.NotificationsFragment;
import engage.daftarkhwan.ui.components.offerslist.OffersFragment;
import engage.daftarkhwan.ui.components.features.ticketcategory.TicketCategoryFragment;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.fragments.wallet.WalletFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.DimensionUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, HomeContract.HomeListener {
    private static final String TAG = HomeFragment.class.getSimpleName();

    private View rootView;
    private MainBaseBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomePresenter presenter;
    private HomeActivity homeActivity;
    /**
     * The last notification list from the presenter; only its first item is used.
     */
    private List<Notification> notifications;
    private List<SelectableInvite> userItems;
    /**
     * The users the adapter currently shows. onItemClick indexes this list, so it must stay in
     * step with the adapter.
     */
    private List<SelectableInvite> filteredItems;
    private UsersSearchAdapter usersAdapter;
    private AppPreferences prefs;
    /**
     * Written by FetchSubscriptionIdTask on its background thread.
     */
    private String subscriptionId;
    /**
     * Maps a bottom-nav menu item id to the fragment made for that tab. Entries are only added,
     * never removed, so returning to a tab shows the same fragment instance.
     */
    private LinkedHashMap<Integer, Fragment> fragmentCache = new LinkedHashMap<>();
    /**
     * Integer.MIN_VALUE matches no menu id, so the first selection never counts as a reselection.
     */
    private int selectedTab = Integer.MIN_VALUE;

    /**
     * Pass View visibility constants: (VISIBLE, GONE) shows the normal toolbar and (GONE, VISIBLE)
     * the search bar. Either switch also hides the search results list.
     */
    private void setBarVisibility(int defaultBar, int searchBar) {
        toolbarBinding.defaultLayout.setVisibility(defaultBar);
        toolbarBinding.searchLayout.setVisibility(searchBar);

        if (binding.searchUsersRecyclerView.getVisibility() == View.VISIBLE) {
            binding.searchUsersRecyclerView.setVisibility(View.GONE);
        }
    }

    private void styleBottomNav(BottomNavigationViewEx navigation) {
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.enableItemShiftingMode(false);
        navigation.setTextVisibility(false);

        // The menu view is read from the bound bar, which is the same object setUp passes as
        // navigation. Its first child must be a BottomNavigationMenuView for this cast to hold.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNavigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // Every icon is forced to 20 dp square; at a density of 3 that is 60 px.
            layoutParams.height = (int) DimensionUtils.dpToPx(20);
            layoutParams.width = (int) DimensionUtils.dpToPx(20);
            iconView.setLayoutParams(layoutParams);
        }
    }

    private void selectTab(int tabId) {
        // The notifications reload on every selection, including reselecting the current tab.
        presenter.loadNotifications(AppPreferences.getLoginPrefs().getString("userName"));

        // toolbarBinding is null until loadData runs, so a selection before that skips these
        // updates. The wallet icon and search button are reset first, so each tab shows only what
        // its case turns back on.
        if (toolbarBinding != null) {
            toolbarBinding.walletImageView.setImageResource(R.drawable.ic_credits);
            toolbarBinding.userSearchImageView.setVisibility(View.GONE);

            switch (tabId) {
                case R.id.action_stream:
                    showUserSearchButton();
                    break;

                case R.id.action_meeting:
                    // The wallet button's own listener opens the location picker on this tab.
                    toolbarBinding.walletImageView.setImageResource(R.drawable.ic_location);
                    break;
            }
        }

        // Reselecting the stream tab scrolls its board to the top. Reselecting any other tab
        // changes nothing more.
        if (selectedTab == tabId) {
            if (tabId == R.id.action_stream) {
                BoardFragment boardFragment = (BoardFragment) fragmentCache.get(selectedTab);
                boardFragment.scrollToTop();
            }
            return;
        }

        // A new fragment is built on every change of tab, but it is used only when the tab has no
        // cached fragment yet.
        BaseFragment fragment = null;
        switch (tabId) {
            case R.id.action_offers:
                fragment = new OffersFragment();
                break;
            case R.id.action_events:
                fragment = new EventsFragment();
                break;
            case R.id.action_support:
                fragment = new TicketCategoryFragment();
                break;
            case R.id.action_stream:
                fragment = new BoardFragment();
                break;
            case R.id.action_meeting:
                fragment = new MeetingsFragment();
        }

        selectedTab = tabId;
        Fragment cachedFragment = fragmentCache.get(tabId);
        if (cachedFragment == null) {
            // Not added to the back stack, so switching tabs does not build a back history.
            showFragment(fragment, false, null);
            fragmentCache.put(tabId, fragment);
        } else {
            showFragment(cachedFragment, false, null);
        }
    }

    private void setUp() {
        binding.viewContainer.setVisibility(View.GONE);

        styleBottomNav(binding.bottomNavigationView);
        // styleBottomNav switches item text off, so this call must come after it to show the
        // labels.
        binding.bottomNavigationView.setTextVisibility(true);
        setUpBottomNav();
        setUpKeyboardListener();
        binding.bottomNavigationView.setCurrentItem(0);

        prefs = AppPreferences.getLoginPrefs();
        // Seeds the stored id when absent, so onNotificationsLoaded always has a non-null value to
        // compare.
        if (prefs.getString("latest_notification_id") == null) {
            prefs.putString("latest_notification_id", String.valueOf(Integer.MIN_VALUE));
        }

        userItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        binding.searchUsersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchUsersRecyclerView.setHasFixedSize(true);
        // The adapter starts with the empty userItems list; onUsersFound later swaps in
        // filteredItems.
        usersAdapter = new UsersSearchAdapter(getActivity(), userItems, this);
        binding.searchUsersRecyclerView.setAdapter(usersAdapter);

        new FetchSubscriptionIdTask().execute();
    }

    private void setUpBottomNav() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true keeps the tapped item shown as selected.
                HomeFragment.this.selectTab(item.getItemId());
                return true;
            }
        });
    }

    private void setUpKeyboardListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Window root height minus this fragment's height. Example: a 1920 px window and a
                // 1100 px fragment give 820 px, which is above 200 dp (600 px at density 3), so
                // the bar is hidden.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                // The bar is made visible first on every layout pass, so it comes back once the
                // height gap closes.
                binding.bottomNavigationView.setVisibility(View.VISIBLE);
                if (heightDiff > DimensionUtils.dpToPx(200.0F)) {
                    // if more than 200 dp, it's probably a keyboard...
                    binding.bottomNavigationView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showUserSearchButton() {
        toolbarBinding.userSearchImageView.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener, so the calls from selectTab and onResume leave
        // just one.
        toolbarBinding.userSearchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBarVisibility(View.GONE, View.VISIBLE);
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            rootView = binding.getRoot();

            setUp();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new HomePresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * Posts the selection 500 ms later on the calling thread's Looper, so it must be called from a
     * thread that has one. position counts the bottom bar's items from 0.
     */
    public void selectTabDelayed(final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // binding must still be set when this runs 500 ms later.
                binding.bottomNavigationView.setCurrentItem(position);
            }
        }, 500L);
    }

    @Override
    public void onItemClick(View view, int position) {
        homeActivity.hideKeyboard(getActivity());
        // The tapped user's email is compared with the signed-in user's stored email. A match
        // opens the caller's own profile; any other user's profile receives their user name.
        if (filteredItems.get(position).getEmail().equals(prefs.getString("userEmailId"))) {
            openFragment(new MyProfileFragment(), true, null);
        } else {
            Bundle args = new Bundle();
            args.putString("post_user_name", filteredItems.get(position).getUserName());
            openFragment(new UserProfileFragment(), true, args);
        }
    }

    @Override
    public void onUsersFound(UsersListResponse usersListResponse) {
        List<SelectableInvite> items = usersListResponse.getUsers();
        if (items != null && items.size() != 0) {
            // A null or empty result leaves the adapter showing its previous items, and the taps
            // keep indexing them.
            filteredItems = items;
            usersAdapter.setItems(filteredItems);
        }
    }

    @Override
    public void onActionDone(StatusResponse statusResponse) {

    }

    @Override
    public void onNotificationsLoaded(NotificationsResponse response) {
        // Example: if the first notification's createdAt parses to 5000 ms and the stored id is
        // "5000", the dot hides; any other stored value shows it. This method reads the stored id
        // but never writes it.
        notifications = response.getNotifications();
        if (notifications != null && notifications.size() != 0) {
            String localId = prefs.getString("latest_notification_id");
            String newId = String.valueOf(DateUtils.parseDateToMillis(notifications.get(0).getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));

            boolean isOld = localId.equals(newId);
            toolbarBinding.newNotificationIndicator.setVisibility(isOld ? View.GONE : View.VISIBLE);
        }
    }

    public void forwardToMeetings(String date, String locationId, String locationName) {
        // Call only while the meetings tab is selected, since the cached fragment for the current
        // tab is cast to MeetingsFragment.
        MeetingsFragment meetingsFragment = (MeetingsFragment) fragmentCache.get(selectedTab);
        meetingsFragment.loadRooms(date, locationId, locationName);
    }

    @SuppressLint("StaticFieldLeak")
    private class FetchSubscriptionIdTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // On any exception the trace is printed, and the current subscriptionId is
                // returned; it is null unless set before.
                subscriptionId = OneSignal.getPermissionSubscriptionState()
                        .getSubscriptionStatus().getUserId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return subscriptionId;
        }

        @Override
        protected void onPostExecute(String param) {
            super.onPostExecute(param);
            if (param != null) {
                Log.d("One signal: ", param);
                // The stored user name, the subscription id and the device's WLAN MAC address are
                // sent together; a null id skips registration.
                presenter.registerSubscription(prefs.getString("userName"), param, AppUtils.getWlanMacAddress());
            }
        }
    }

    @Override
    protected void loadData() {
        homeActivity = (HomeActivity) getActivity();
        // A fresh toolbar is inflated on each call and installed as the activity's action bar
        // before its buttons are wired.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("");

        toolbarBinding.walletImageView.setImageResource(R.drawable.ic_credits);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeActivity.hideKeyboard(getActivity());
                homeActivity.openDrawer();
            }
        });

        toolbarBinding.notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new NotificationsFragment(), true, null);
            }
        });

        toolbarBinding.walletImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the meetings tab this button shows the location icon, set in selectTab and
                // onResume. It therefore opens the location picker instead of the wallet.
                if (selectedTab == R.id.action_meeting) {
                    openLocationPicker();
                } else {
                    openFragment(new WalletFragment(), true, null);
                }
            }
        });

        toolbarBinding.toolbarBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeActivity.hideKeyboard(getActivity());
                // Leaves search mode: the normal toolbar returns and the results list is hidden.
                setBarVisibility(View.VISIBLE, View.GONE);
            }
        });

        toolbarBinding.toolbarCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty query, which hides the
                // results list.
                toolbarBinding.userSearchEditText.setText("");
            }
        });

        toolbarBinding.userSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                // Example: "ab" hides the list, while "abc" sends a search. Every further
                // keystroke above two characters sends another search.
                if (query.length() > 2) {
                    presenter.searchUsers(query);
                    binding.searchUsersRecyclerView.setVisibility(View.VISIBLE);
                    // Brought to the front so the results draw above the tab content.
                    binding.searchUsersRecyclerView.bringToFront();
                } else {
                    binding.searchUsersRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void showFragment(Fragment fragment, boolean addToBackstack, Bundle arguments) {
        // The child fragment manager keeps the tab fragments owned by this fragment rather than
        // the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }

        // replace leaves a single fragment in navigation_container. The class's simple name serves
        // as both tag and back-stack name.
        transaction.replace(R.id.navigation_container, fragment, fragment.getClass().getSimpleName());
        if (addToBackstack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commitAllowingStateLoss still commits after state is saved, but such a transaction is
        // not restored. executePendingTransactions then applies it at once, so the fragment is
        // attached when this method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public void openLocationPicker() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.changeFragment(new LocationsFragment(), true, this, 99, null, 1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is created in initViews, and the null check covers destruction before that
        // ran.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        homeActivity.hideKeyboard(getActivity());

        // Reapplies the tab-specific toolbar state from selectTab without reloading notifications.
        if (R.id.action_stream == selectedTab) {
            showUserSearchButton();
        } else if (R.id.action_meeting == selectedTab && toolbarBinding != null) {
            toolbarBinding.walletImageView.setImageResource(R.drawable.ic_location);
        }
    }
}
