/*
 * Builds a two-page visitor screen: a TabLayout of custom icon-and-title tabs kept in step with a
 * ViewPager whose pages come from a position-keyed fragment map. createView inflates the layout
 * once and runs setUp, which reads the tab titles, builds the tabs and pages through loadTabs and
 * tints the first tab. Tab taps and page swipes feed each other through two listeners, and
 * selectedPosition records the current page for onResume, which resumes that page's fragment after
 * a delay. loadData installs a "Visitor" toolbar whose back arrow closes the keyboard and goes
 * back.
 */
package engage.daftarkhwan.ui.components.fragments.visitor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.TabBindingBase;
import engage.daftarkhwan.databinding.TabPagerBindingBase;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.screens.invitelog.InviteLogFragment;
import engage.daftarkhwan.ui.components.screens.log.VisitorLogFragment;
import engage.daftarkhwan.ui.components.fragments.visitor.adapter.TabPagerAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.HashMap;

/**
 * Hosts two tabs in a ViewPager. Position 0 is an InviteLogFragment and position 1 a VisitorLogFragment,
 * and each tab has a custom view with an icon and a title.
 */
public class VisitorTabFragment extends BaseFragment implements PhotoOptions, VisitorTabView {


    /**
     * Cached root view; once it is set, later createView calls return it without inflating again
     * or adding more tabs.
     */
    private View rootView;
    private VisitorTabPresenter presenter;
    private String[] tabTitles;
    /**
     * Read by index in step with tabTitles in addTabs, so it needs at least as many entries as
     * there are titles.
     */
    private int[] tabIcons = {
            R.drawable.ic_tab_invite_log,
            R.drawable.ic_tab_invite_log
    };

    /**
     * Written only by the tab-selected listener; it stays 0 until a tab is selected, and onResume
     * treats it as the current page.
     */
    private int selectedPosition;

    private HomeActivity homeActivity;
    private TabPagerBindingBase binding;
    private ToolBarBinding toolbarBinding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Keys are pager positions; this same map object is handed to TabPagerAdapter, which reads its
     * size and its entries.
     */
    private HashMap<Integer, Fragment> fragmentMap;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls skip setUp, so tabs, pages and listeners are not added a second time.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visitor_tab, container, false);
            rootView = binding.getRoot();

            setUp();

        }
        return rootView;
    }

    /**
     * Tabs are built before the listeners are added, because onTabSelected recolors them through
     * updateTabColors.
     */
    private void loadTabs(String[] tabTitles) {
        this.tabTitles = new String[tabTitles.length];
        this.tabTitles = tabTitles;

        addTabs();

        // Keys 0 and 1 are the positions that TabPagerAdapter.getItem looks up and that the casts
        // in onResume expect.
        fragmentMap.put(0, new InviteLogFragment());
        fragmentMap.put(1, new VisitorLogFragment());

        //Now set up child fragment adapter
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentMap);
        //set this adapter to viewpager
        binding.viewPager.setAdapter(pagerAdapter);

        //set up the scroll tracking for viewpager so that tabs are selected accordingly
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // A swipe selects the matching tab through the listener above and arrives here; a tap
        // arrives here and moves the pager. Either way selectedPosition and the tints follow the
        // page.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedPosition = tab.getPosition();
                updateTabColors(selectedPosition);
                binding.viewPager.setCurrentItem(selectedPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Rebinds each tab's custom view to reach its image, so every tab from 0 to tabTitles.length -
     * 1 must already exist with a custom view from addTabs.
     */
    private void updateTabColors(int selectedPosition) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabBindingBase tab = DataBindingUtil.bind(binding.tabLayout.getTabAt(i).getCustomView());
            if (i == selectedPosition) {
                tab.tabImage.setColorFilter(getResources().getColor(R.color.colorAccent));
            } else {
                tab.tabImage.setColorFilter(getResources().getColor(R.color.black));
            }

        }

    }

    /**
     * Order matters: the map must exist before loadTabs fills it, and updateTabColors(0) must come
     * after loadTabs because it reads the tabs loadTabs creates.
     */
    private void setUp() {
        fragmentMap = new HashMap<>();
        // With two pages, a limit of 2 keeps both pages' fragments alive while the other page is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);

        tabTitles = getResources().getStringArray(R.array.visitor_tab_titles);
        loadTabs(tabTitles);
        updateTabColors(0);
    }

    private void addTabs() {
        TabLayout tabLayout = binding.tabLayout;

        for (int i = 0; i < tabTitles.length; i++) {

            TabBindingBase customTab = inflateTabView();
            customTab.tabText.setText(tabTitles[i]);
            customTab.tabImage.setImageResource(tabIcons[i]);

            // Each new tab goes at the end, so tab i matches title i, icon i and map key i.
            tabLayout.addTab(tabLayout.newTab().setCustomView(customTab.getRoot()));
        }

    }


    private TabBindingBase inflateTabView() {
        // Inflated with no parent; the view is attached when the TabLayout takes it as a tab's
        // custom view.
        return DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_tab, null, false);
    }


    @Override
    protected void initViews() {

        // The presenter is created and attached here; onDestroy disposes it.
        presenter = new VisitorTabPresenter();
        presenter.attachView(this);
        setPresenter(presenter);

    }

    @Override
    protected void loadData() {
        homeActivity = (HomeActivity) getActivity();
        // A new toolbar binding is inflated on each call and given to the activity both as action
        // bar and as the shown toolbar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("Visitor");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.notificationImageView.setVisibility(View.GONE);

        toolbarBinding.walletImageView.setVisibility(View.GONE);

        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.hideKeyboard(getActivity());
                homeActivity.onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }


    /**
     * Moves the pager after 500 ms on a Handler bound to the calling thread's Looper; the
     * page-change listener then selects the tab, which updates selectedPosition and the tints.
     */
    public void scrollToTab(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setCurrentItem(position);
            }
        }, 500);
    }


    @Override
    public void onResume() {
        super.onResume();
        // After 500 ms, the selected tab's fragment gets onResume called directly. Position 0 is
        // cast to InviteLogFragment and any other position to VisitorLogFragment, matching the map
        // filled in loadTabs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition == 0) {
                    ((InviteLogFragment) fragmentMap.get(selectedPosition)).onResume();
                } else {
                    ((VisitorLogFragment) fragmentMap.get(selectedPosition)).onResume();
                }
            }
        }, 500);

    }


}
