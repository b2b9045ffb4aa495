/*
 * Shows a user's credit balance and a paged list of credit transactions in a bottom sheet.
 * setUpViews wires both lists, reads the user and company IDs from login preferences and asks the
 * presenter for the balance and for page 1; the presenter later calls showBalance and
 * showTransactions with the results. A scroll listener on the transactions list asks for more
 * pages and shares page, loading and hasMore with showTransactions. The sheet opens and closes
 * through a toggle button or the toolbar's back arrow, and the back arrow leaves the screen only
 * when the sheet is not expanded.
 */
package engage.daftarkhwan.ui.components.fragments.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.CreditsBindingBase;
import engage.daftarkhwan.dto.credit.CreditItem;
import engage.daftarkhwan.data.model.credit.BalanceItem;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.model.response.creditsactivity.Order;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.CreditAdapter;
import engage.daftarkhwan.ui.components.adapters.TransactionsAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment implements PhotoOptions, WalletContract.WalletView {

    private LinearLayout transactionsSheet;
    private RelativeLayout creditsContainer;
    private TextView toggleTransactionsButton;
    private BottomSheetBehavior sheetBehavior;
    private CreditAdapter creditsAdapter;
    private TransactionsAdapter transactionsAdapter;
    private RecyclerView creditsRecycler, transactionsRecycler;
    private List<CreditItem> creditItems;
    /**
     * Every transaction row received so far, across all pages; the transactions adapter is given
     * this list after each page.
     */
    private List<CreditItem> allCreditItems;
    /**
     * Rows built from the latest page only; it is cleared before each page is parsed.
     */
    private List<CreditItem> pendingCreditItems;
    /**
     * Empty list the credits adapter starts with, until showBalance gives it the response's
     * credits.
     */
    private List<BalanceItem> initialBalanceItems;
    private LinearLayoutManager layoutManager;
    /**
     * hasMore turns false once a response has no order list; loading is set while a page request
     * is out and cleared when showTransactions runs.
     */
    private boolean hasMore = true, loading;
    /**
     * Number of the page last requested; it starts at 1 for the first fetch and goes up by one for
     * each fetch the scroll listener makes.
     */
    private int page = 1;
    private String userId, companyId;
    private AppPreferences sessionManager;
    private List<BalanceItem> balanceItems;
    private CreditsBindingBase binding;
    private HomeActivity homeActivity;
    private ToolBarBinding toolbarBinding;
    private WalletPresenter presenter;
    private View rootView;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and setup run once; later calls return the cached root, so requests and
        // listeners are not repeated.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
            rootView = binding.getRoot();
            setUpViews();
        }

        return rootView;
    }

    /**
     * presenter must already be set by initViews, because the balance and the first page are
     * requested here.
     */
    private void setUpViews() {
        binding.setViewModel(this);

        homeActivity = (HomeActivity) getActivity();


        transactionsSheet = binding.transactionSheet.transactionsSheet;
        creditsContainer = binding.creditsLayout.creditsContainer;
        creditsRecycler = creditsContainer.findViewById(R.id.credits_history);
        toggleTransactionsButton = creditsContainer.findViewById(R.id.show_transactions);
        transactionsRecycler = transactionsSheet.findViewById(R.id.transactions_history);

        sheetBehavior = BottomSheetBehavior.from(transactionsSheet);
        // Kept as a field because the scroll listener reads its child count, item count and first
        // visible position.
        layoutManager = new LinearLayoutManager(getActivity());

        creditsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        transactionsRecycler.setLayoutManager(layoutManager);

        creditsRecycler.setHasFixedSize(true);
        transactionsRecycler.setHasFixedSize(true);

        creditItems = new ArrayList<>();
        allCreditItems = new ArrayList<>();
        pendingCreditItems = new ArrayList<>();
        initialBalanceItems = new ArrayList<>();
        balanceItems = new ArrayList<>();

        transactionsAdapter = new TransactionsAdapter(creditItems);
        creditsAdapter = new CreditAdapter(getActivity(), initialBalanceItems);

        creditsRecycler.setAdapter(creditsAdapter);
        transactionsRecycler.setAdapter(transactionsAdapter);

        sessionManager = AppPreferences.getLoginPrefs();
        userId = sessionManager.getString("userId");
        companyId = sessionManager.getString("userWorkingCompanyId");

        // Both requests start at once and neither waits for the other; their results come back
        // separately through showBalance and showTransactions.
        presenter.fetchBalance(userId, companyId);
        presenter.fetchTransactions(userId, companyId, page);


        transactionsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling the transactions sheet to its last row asks for the next page. The
                // last item counts as visible when visible + first >= total; for example, 5
                // visible from position 15 of 20 gives 20 >= 20.
                int visibleItems = layoutManager.getChildCount();
                int totalItems = layoutManager.getItemCount();
                int pastItems = layoutManager.findFirstVisibleItemPosition();


                // Scroll events that meet this test while a page is still on its way ask for
                // nothing more. hasMore turns false and loading is cleared only in
                // showTransactions.
                if (hasMore && !loading && (visibleItems + pastItems) >= totalItems) {
                    loading = true;
                    ++page;
                    presenter.fetchTransactions(userId, companyId, page);
                }

            }
        });

        // Any drag is turned straight into the expanded state, so the user cannot drag the sheet
        // closed; it collapses only through the toggle button or collapseOrGoBack.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // The label is set to match the state the sheet is moving to, so after a tap it names the
        // next action.
        toggleTransactionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    toggleTransactionsButton.setText(R.string.hide_transactions);
                } else {
                    toggleTransactionsButton.setText(R.string.show_transactions);
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });


    }

    @Override
    protected void initViews() {
        presenter = new WalletPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }


    @Override
    public void showTransactions(CreditsActivityResponse response) {

        // Cleared before anything else, so a page whose status is not "success" or that has no
        // orders still lets the scroll listener ask again, unless hasMore is turned off below.
        loading = false;
        if (response.getStatus().equals("success")) {
            List<Order> activities = response.getOrders();

            if (activities != null) {
                int size = activities.size();

                // only the current page is appended below
                pendingCreditItems.clear();

                for (int i = 0; i < size; i++) {

                    // position type of the item: 2 single, 0 first, 1 last, otherwise middle
                    int currPosition;

                    // Example: a page with 1 order gives type 2; a page with 3 orders gives types
                    // 0, Integer.MIN_VALUE and 1, in that order.
                    if (size == 1) currPosition = 2;

                    else if (i == 0) currPosition = 0;

                    else if (i == size - 1) currPosition = 1;

                    else currPosition = Integer.MIN_VALUE;

                    CreditItem creditItem = new CreditItem(currPosition, activities.get(i).getTitle(), activities.get(i).getDate(),
                            activities.get(i).getAmount(), activities.get(i).getStatus());

                    pendingCreditItems.add(creditItem);
                }

                // Appending and then giving the whole list to the adapter grows the list page by
                // page: after two pages of 10 orders, the adapter holds 20 rows.
                allCreditItems.addAll(pendingCreditItems);

                transactionsAdapter.setItems(allCreditItems);
            } else {
                // A null order list marks the end; from here on the scroll listener asks for no
                // more pages.
                hasMore = false;
            }
        }

    }

    @Override
    public void showBalance(CreditsResponse creditsResponse) {
        // The response's list replaces the field and goes to the credits adapter even when it is
        // empty; only the two summary texts need at least one entry.
        balanceItems = creditsResponse.getCredits();
        creditsAdapter.setCredits(balanceItems);

        if (balanceItems.size() != 0) {
            BalanceItem balanceItem = balanceItems.get(0);

            // Only the first balance entry feeds the summary. The values are parsed from strings,
            // so a non-numeric one throws NumberFormatException. Example: available "100", used
            // "40", total "150" and pending "30" show "60.0" in the balance text and "120.0" in
            // the pending text.
            float advancePurchasedAmount = Float.parseFloat(balanceItem.getAvailableCredits()) - Float.parseFloat(balanceItem.getUsedCredits());
            float balanceAmount = Float.parseFloat(balanceItem.getTotalCredits()) - Float.parseFloat(balanceItem.getPendingCredits());

            binding.creditsLayout.balanceTextView.setText(String.valueOf(advancePurchasedAmount));
            binding.creditsLayout.pendingTextView.setText(String.valueOf(balanceAmount));
        }
    }


    @Override
    protected void loadData() {

        // A new toolbar binding is made on each call, given a dark background and tinted white,
        // and handed to the activity as action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("Wallet");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseOrGoBack();

            }
        });

        toolbarBinding.notificationImageView.setVisibility(View.GONE);
        toolbarBinding.walletImageView.setVisibility(View.GONE);
        toolbarBinding.toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.big_stone));
        toolbarBinding.toolbarLeftImageView.setColorFilter(getActivity().getResources().getColor(R.color.white));
        toolbarBinding.toolbarTitleTextView.setTextColor(getActivity().getResources().getColor(R.color.white));

    }
    /**
     * Back-arrow handling: an expanded sheet is collapsed first, and the toggle label is reset to
     * match; the fragment back stack is popped only when the sheet is not expanded.
     */
    public void collapseOrGoBack() {

        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            toggleTransactionsButton.setText(R.string.show_transactions);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else {
            getFragmentManager().popBackStack();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request observers were handed to the presenter through addDisposable; dispose is
        // called here after the fragment's own teardown.
        presenter.dispose();
    }


}
