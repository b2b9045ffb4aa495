/*
 * Shows the offers of one category in an OffersAdapter list that CategoryOffersPresenter fills.
 * initViews creates and attaches the presenter. createView inflates the layout once and, through
 * setupList, reads the arguments and starts the load, so initViews must already have run. loadData
 * builds the back-arrow toolbar titled with the category name that setupList read. showOffers then
 * swaps the loading shimmer for either the list or the empty view, and onDestroy disposes the
 * presenter.
 */
package engage.daftarkhwan.ui.components.categoryoffers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.data.response.offerslist.OffersListResponse;
import engage.daftarkhwan.databinding.FragmentCategoryOffersBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.OffersAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.offers.OfferDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers of one featured category, opened from the offers tab with "offer_id" (the category)
 * and "offer_name" (its title). A tap opens the offer's details.
 */
public class CategoryOffersFragment extends BaseFragment implements ItemClickListener,
        CategoryOffersContract.CategoryOffersView {

    /**
     * Kept for the fragment's lifetime, so a repeated createView returns the same view without
     * inflating it again or requesting the offers a second time.
     */
    private View rootView;
    private FragmentCategoryOffersBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private CategoryOffersPresenter presenter;
    private OffersAdapter adapter;
    /**
     * Starts as the empty list handed to the adapter. showOffers replaces it with the server's
     * list and passes that same object to the adapter, so the positions in onItemClick index the
     * rows shown.
     */
    private List<Offer> offers;
    /**
     * Both stay null when the fragment has no arguments, and the null id then goes to loadOffers
     * as is.
     */
    private String categoryId, categoryName;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_offers, container, false);
            rootView = binding.getRoot();
            setupList();
        }
        return rootView;
    }

    private void setupList() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("offer_id");
            categoryName = getArguments().getString("offer_name");
        }

        offers = new ArrayList<>();
        adapter = new OffersAdapter(offers, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // The shimmer shows and the list and empty view stay hidden until showOffers decides
        // between them.
        setLoadingState(View.VISIBLE, View.GONE, View.GONE);
        // This needs the presenter from initViews. The request goes out here, once per inflated
        // layout, and not from loadData.
        presenter.loadOffers(categoryId);
    }

    @Override
    protected void initViews() {
        presenter = new CategoryOffersPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        // The cast expects the host to be HomeActivity. A new toolbar binding is inflated and
        // installed on every call.
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        // categoryName is set in setupList, so the title stays empty when the "offer_name"
        // argument is missing or when this runs before createView.
        toolbarBinding.toolbarTitleTextView.setText(categoryName);
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        toolbarBinding.walletImageView.setVisibility(View.GONE);
        toolbarBinding.notificationImageView.setVisibility(View.GONE);
    }

    @Override
    public void showOffers(OffersListResponse response) {
        offers = response.getOffers();
        // Null and empty lists both pick the empty view. For example, an offers array with 0
        // entries gives shimmer GONE, list GONE and empty view VISIBLE.
        if (offers == null || offers.size() == 0) {
            setLoadingState(View.GONE, View.GONE, View.VISIBLE);
        } else {
            setLoadingState(View.GONE, View.VISIBLE, View.GONE);
            adapter.setItems(offers);
        }
    }

    /**
     * Opens the tapped offer with the keys OfferDetailsFragment reads.
     */
    @Override
    public void onItemClick(int position) {
        Bundle args = new Bundle();
        // Both extras come from the one Offer at this position, and the whole Offer travels as a
        // Parcelable.
        args.putString("offer_name", offers.get(position).getName());
        args.putParcelable("category_offers", offers.get(position));
        openFragment(new OfferDetailsFragment(), true, args);
    }

    /**
     * Takes one visibility each for the shimmer, the list and the empty view, in that order. The
     * shimmer animates only while it is passed VISIBLE, so a hidden shimmer is also stopped.
     */
    private void setLoadingState(int loading, int loaded, int empty) {
        if (loading == View.VISIBLE)
            binding.shimmerLayout.startShimmerAnimation();
        else
            binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(loading);
        binding.recyclerView.setVisibility(loaded);
        binding.emptyView.setVisibility(empty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disposed after the fragment's own teardown; the observer from
        // loadOffers was registered with it through addDisposable.
        presenter.dispose();
    }
}
