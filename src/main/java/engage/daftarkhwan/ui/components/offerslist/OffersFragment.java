/*
 * Shows three offer sections, a featured category grid and horizontal in-focus and just-in lists,
 * which start as shimmer placeholders and fill in when the presenter delivers a response.
 * setupViews runs once from createView. It builds the adapters over empty lists and asks
 * OffersPresenter for offers. The presenter answers through showOffers, which stores the response
 * lists in fields and sets each section's shimmer, list and empty views. Taps come back through
 * onItemClick, which reads those stored lists by position to open either an offer's details or a
 * category's offers, with the infocusClicked flag telling openOfferDetail which list a tap came
 * from.
 */
package engage.daftarkhwan.ui.components.offerslist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.data.model.offers.OfferCategory;
import engage.daftarkhwan.data.model.offers.OffersCategoriesResponse;
import engage.daftarkhwan.databinding.FragmentOffersBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.JustInOffersAdapter;
import engage.daftarkhwan.ui.components.adapters.OfferAdapter;
import engage.daftarkhwan.ui.components.adapters.FeaturedOffersAdapter;
import engage.daftarkhwan.ui.components.categoryoffers.CategoryOffersFragment;
import engage.daftarkhwan.ui.components.offers.OfferDetailsFragment;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends BaseFragment implements ItemViewClickListener,
        PhotoOptions,
        OffersContract.OffersView {

    /** The root view. */
    private View rootView;
    /** Binding object for layout. */
    private FragmentOffersBinding binding;

    /**
     * Created and attached in initViews; setupViews calls loadOffers on it, so it must be non-null
     * before the first createView builds the views.
     */
    private OffersPresenter presenter;

    /**
     * Replaced by the response's category list in showOffers, and stays an empty list until then.
     */
    private List<OfferCategory> featuredOffers;
    /**
     * Hold the last response's in-focus and just-in lists, which are empty until a showOffers call
     * that has featured items; openOfferDetail reads them by position.
     */
    private List<Offer> infocusOffers;
    private List<Offer> justInOffers;
    /**
     * These three lists are handed to the adapters at construction and nothing in this class adds
     * to them; later data reaches the adapters through setItems and setOffers.
     */
    private List<Offer> infocusItems;
    private List<OfferCategory> featuredItems;
    private List<Offer> justInItems;
    private OfferAdapter infocusAdapter;

    private FeaturedOffersAdapter featuredAdapter;
    private JustInOffersAdapter justInAdapter;
    /**
     * Set only by an in-focus tap just before openOfferDetail, which resets it, so it never
     * outlives one call; false means the just-in list.
     */
    private boolean infocusClicked = false;


    /**
     * Reused across taps: openOfferDetail clears it and adds one offer, which is then parcelled as
     * the details argument.
     */
    List<Offer> selectedOffers;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // rootView is kept for the fragment's lifetime, so inflation, setupViews and the offers
        // request happen once per instance and later calls return the same view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offers, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // The presenter gets this fragment as its view so its observers can call showOffers and
        // handleException; setPresenter hands it to BaseFragment.
        presenter = new OffersPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * Left empty because the offers request is made from setupViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on the tapped view's id, so one listener serves all three adapters; any other
        // id does nothing.
        switch (view.getId()) {

            // infocusClicked must be set before the call. Without it the position would index
            // justInOffers.
            case R.id.inf_focus_layout:
                infocusClicked = true;
                openOfferDetail(position);
                break;

            case R.id.just_in_layout:
                openOfferDetail(position);
                break;

            // Positions here index featuredOffers. The id and title of that item go out as
            // "offer_id" and "offer_name".
            case R.id.action_button:

                Bundle bundle = new Bundle();
                bundle.putString("offer_id", featuredOffers.get(position).getId());
                bundle.putString("offer_name", featuredOffers.get(position).getTitle());
                openFragment(new CategoryOffersFragment(), true, bundle);

                break;
        }

    }

    /**
     * Opens the details of the offer at position. Position must be valid for the list infocusClicked selects.
     * selectedOffers is cleared first, so index 0 is always this offer.
     */
    private void openOfferDetail(int position) {

        selectedOffers.clear();

        // Example: after an in-focus tap at position 2 the offer is infocusOffers.get(2), and the
        // flag is cleared at once so a following just-in tap reads justInOffers.
        Offer offer = infocusClicked ? infocusOffers.get(position) : justInOffers.get(position);
        infocusClicked = false;

        selectedOffers.add(offer);

        Bundle args = new Bundle();
        // The details fragment gets the offer's name and the offer itself as a Parcelable under
        // "category_offers".
        args.putString("offer_name", offer.getName());
        args.putParcelable("category_offers", selectedOffers.get(0));
        openFragment(new OfferDetailsFragment(), true, args);

    }

    @Override
    public void showOffers(OffersCategoriesResponse response) {

        // With no featured items, all headers and shimmers are hidden and the empty state is shown.
        // The in-focus and just-in lists are then never read, and their adapters keep their old
        // data.
        featuredOffers = response.getCategories();

        if (featuredOffers.size() == 0) {
            setFeaturedState(View.GONE, View.GONE, View.GONE);
            setInfocusState(View.GONE, View.GONE, View.GONE);
            setJustInState(View.GONE, View.GONE, View.GONE);
            binding.featuredHeader.setVisibility(View.GONE);
            binding.infocusHeader.setVisibility(View.GONE);
            binding.justInHeader.setVisibility(View.GONE);
            binding.emptyState.setVisibility(View.VISIBLE);
        } else {
            // Featured section after data: shimmer hidden, list shown, and its empty view set
            // visible as well.
            setFeaturedState(View.GONE, View.VISIBLE, View.VISIBLE);
            featuredAdapter.setItems(featuredOffers);
            // The in-focus and just-in lists are read only when the featured list is non-empty,
            // and size() is called on them directly.
            infocusOffers = response.getInFocus();
            // Example: an empty in-focus list hides that section's shimmer, list and empty view
            // alike, while its header stays as it was.
            if (infocusOffers.size() != 0) {
                setInfocusState(View.GONE, View.VISIBLE, View.VISIBLE);
                infocusAdapter.setOffers(infocusOffers);
            } else {
                setInfocusState(View.GONE, View.GONE, View.GONE);
            }

            justInOffers = response.getJustIn();
            if (justInOffers.size() != 0) {
                setJustInState(View.GONE, View.VISIBLE, View.VISIBLE);
                justInAdapter.setOffers(justInOffers);
            } else {
                setJustInState(View.GONE, View.GONE, View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addDisposable call in OffersPresenter.loadOffers.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        // All three shimmers are stopped on pause and restarted on resume whatever their
        // visibility, so a hidden shimmer is animated again too.
        binding.justInShimmer.stopShimmerAnimation();
        binding.infocusShimmer.stopShimmerAnimation();
        binding.featuredShimmer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.justInShimmer.startShimmerAnimation();
        binding.infocusShimmer.startShimmerAnimation();
        binding.featuredShimmer.startShimmerAnimation();
    }

    /**
     * Each section follows the same pattern: VISIBLE for shimmerState starts the animation, any
     * other value stops it, then the three views take the given visibilities.
     */
    private void setJustInState(int shimmerState, int listState, int emptyState) {
        if (shimmerState == View.VISIBLE) {
            binding.justInShimmer.startShimmerAnimation();
        } else {
            binding.justInShimmer.stopShimmerAnimation();
        }
        binding.justInShimmer.setVisibility(shimmerState);
        binding.justInList.setVisibility(listState);
        binding.justInEmpty.setVisibility(emptyState);
    }

    private void setInfocusState(int shimmerState, int listState, int emptyState) {

        if (shimmerState == View.VISIBLE) {
            binding.infocusShimmer.startShimmerAnimation();
        } else {
            binding.infocusShimmer.stopShimmerAnimation();
        }
        binding.infocusShimmer.setVisibility(shimmerState);

        binding.infocusList.setVisibility(listState);
        binding.infocusEmpty.setVisibility(emptyState);
    }

    private void setFeaturedState(int shimmerState, int listState, int emptyState) {

        if (shimmerState == View.VISIBLE) {
            binding.featuredShimmer.startShimmerAnimation();
        } else {
            binding.featuredShimmer.stopShimmerAnimation();
        }
        binding.featuredShimmer.setVisibility(shimmerState);

        binding.featuredList.setVisibility(listState);
        binding.featuredEmpty.setVisibility(emptyState);
    }

    private void setupViews() {

        // Featured categories go in a three-column grid; in-focus and just-in are horizontal
        // single-row lists.
        binding.featuredList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.infocusList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.justInList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        binding.featuredList.setHasFixedSize(true);
        binding.infocusList.setHasFixedSize(true);
        binding.justInList.setHasFixedSize(true);

        featuredItems = new ArrayList<>();
        featuredOffers = new ArrayList<>();

        infocusItems = new ArrayList<>();
        infocusOffers = new ArrayList<>();

        justInItems = new ArrayList<>();
        justInOffers = new ArrayList<>();

        selectedOffers = new ArrayList<>();

        // Each adapter gets this fragment as its click listener, which routes taps to onItemClick.
        featuredAdapter = new FeaturedOffersAdapter(featuredItems, this);
        binding.featuredList.setAdapter(featuredAdapter);

        infocusAdapter = new OfferAdapter(infocusItems, this);
        binding.infocusList.setAdapter(infocusAdapter);
        justInAdapter = new JustInOffersAdapter(justInItems, this);
        binding.justInList.setAdapter(justInAdapter);
        // Loading state for every section: shimmer visible, list hidden and empty view visible,
        // until showOffers replaces it.
        setFeaturedState(View.VISIBLE, View.GONE, View.VISIBLE);
        setInfocusState(View.VISIBLE, View.GONE, View.VISIBLE);
        setJustInState(View.VISIBLE, View.GONE, View.VISIBLE);

        // Requested as soon as the views exist. The result comes back through showOffers.
        presenter.loadOffers("PAK");
    }



}
