/*
 * Lets the user pick a location and a category from two spinners, lists the matching
 * subcategories, and sends an enquiry for the one tapped. Loading is chained: setupViews requests
 * locations, showLocations fills the location spinner and then requests categories, and any change
 * to a spinner reloads the subcategories once both ids are set. A tap opens the enquiry form when
 * no user id is stored; otherwise it submits the stored profile at once. loadData sets up the
 * toolbar with a back arrow and hides the notification and wallet icons.
 */
package engage.daftarkhwan.ui.components.features;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.category.CategoriesResponse;
import engage.daftarkhwan.data.model.category.Category;
import engage.daftarkhwan.data.model.categorychild.CategoryChildResponse;
import engage.daftarkhwan.data.model.categorychild.FeatureCategory;
import engage.daftarkhwan.data.model.location.City;
import engage.daftarkhwan.data.model.location.Location;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FeaturesBaseBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.FeatureCategoryAdapter;
import engage.daftarkhwan.ui.components.enquiry.EnquiryFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class FeaturesFragment extends BaseFragment implements ItemClickListener, PhotoOptions, FeaturesContract.FeaturesView {

    private static final String TAG = FeaturesFragment.class.getSimpleName();

    private View rootView;
    private FeaturesBaseBinding binding;
    private ToolBarBinding toolbarBinding;
    private FeaturesPresenter presenter;

    private HomeActivity homeActivity;
    private FeatureCategoryAdapter adapter;

    private List<Location> locations;
    private List<Category> categories;
    private List<FeatureCategory> featureList;
    private List<FeatureCategory> subcategoryList;

    private ArrayAdapter<String> locationAdapter;
    private ArrayAdapter<String> categoryAdapter;

    /**
     * locationIds and locationNames are filled in step, so index i of one matches index i of the
     * other and the spinner position.
     */
    private List<String> locationIds;
    private List<String> locationNames;
    private List<String> categoryNames;

    /**
     * Each stays null until its spinner, or for subcategoryId a list tap, supplies a value.
     */
    private String locationId, categoryId, subcategoryId;

    private AppPreferences prefs;

    /**
     * Swaps the empty-state text and the list; callers pass View visibility constants such as GONE
     * and VISIBLE.
     */
    private void setViewVisibility(int noDataVisibility, int recyclerVisibility) {
        binding.noFeedTextView.setVisibility(noDataVisibility);
        binding.featuresRecyclerView.setVisibility(recyclerVisibility);
    }

    private void setupViews() {
        binding.setCallbacks(this);

        locations = new ArrayList<>();
        categories = new ArrayList<>();

        featureList = new ArrayList<>();
        subcategoryList = new ArrayList<>();

        locationIds = new ArrayList<>();
        locationNames = new ArrayList<>();
        categoryNames = new ArrayList<>();

        prefs = AppPreferences.getLoginPrefs();

        // Starts the chain; categories are requested only after locations arrive.
        presenter.loadLocations();

        binding.locationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < locationIds.size(); i++) {
                    // The position maps straight to an id because both lists hold the placeholder
                    // at index 0; picking the placeholder gives the id "0".
                    locationId = locationIds.get(position);
                }
                loadSubcategoriesForSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.featuresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < categories.size(); i++) {
                    // Matches by title, ignoring case. If two titles match, the last one wins; the
                    // placeholder row matches none, so categoryId keeps its previous value.
                    if (categories.get(i).getTitle().equalsIgnoreCase(parent.getItemAtPosition(position).toString())) {
                        categoryId = categories.get(i).getId();
                    }
                }
                loadSubcategoriesForSelection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.featuresRecyclerView.setHasFixedSize(true);
        binding.featuresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FeatureCategoryAdapter(getActivity(), featureList, this);
        binding.featuresRecyclerView.setAdapter(adapter);
    }

    private void loadSubcategoriesForSelection() {
        // Needs both ids to be non-empty, so picking a location before any category is chosen
        // sends no request.
        if (!TextUtils.isEmpty(locationId) && !TextUtils.isEmpty(categoryId)) {
            presenter.loadSubcategories(locationId, categoryId);
            // Scrolls the list back to the top for the new results.
            binding.featuresRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_features, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new FeaturesPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        // The cast needs the host to be a HomeActivity; any other host throws ClassCastException.
        homeActivity = (HomeActivity) getActivity();

        // Inflated with no parent and handed to the activity as its action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);

        homeActivity.setSupportActionBar(toolbarBinding.toolbar);

        homeActivity.showToolbar(toolbarBinding.toolbar, false);

        // The format puts the app name in front of " Features".
        toolbarBinding.toolbarTitleTextView.setText(String.format("%1$s Features", getString(R.string.app_name)));

        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.hideKeyboard(getActivity());
                // Hides the keyboard first, then lets the activity handle back navigation.
                homeActivity.onBackPressed();
            }
        });

        toolbarBinding.notificationImageView.setVisibility(View.GONE);
        toolbarBinding.walletImageView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // Reads the id from the subcategory list set by the most recent showCategories call.
        subcategoryId = subcategoryList.get(position).getId();

        Logger.logInfo(TAG, "location id: " + locationId + " \n categoryId: " + subcategoryId);

        // With no stored user id there is no profile to send, so the enquiry form opens with the
        // location and subcategory ids; otherwise the profile fields from login preferences are
        // submitted directly.
        if (TextUtils.isEmpty(prefs.getString("userId"))) {
            Bundle data = new Bundle();
            data.putString("location_id", locationId);
            data.putString("category_id", subcategoryId);

            openFragment(new EnquiryFragment(), true, data);
        } else {
            presenter.submitFeature(
                    prefs.getString("userFirstName"),
                    prefs.getString("userLastName"),
                    prefs.getString("userEmailId"),
                    prefs.getString("userPhoneNumber"),
                    locationId,
                    subcategoryId,
                    prefs.getString("userWorkingCompany")
            );
        }
    }

    @Override
    public void showMessage(StatusResponse response) {
        AppUtils.showToast(getActivity(), response.getMessage());
    }

    @Override
    public void showCategories(CategoryChildResponse response) {
        // A null or empty result shows the no-data text and hides the list; the adapter's rows are
        // not touched.
        subcategoryList = response.getCategoriesChilds();
        if (subcategoryList != null && subcategoryList.size() != 0) {
            adapter.setCategories(subcategoryList);
            setViewVisibility(View.GONE, View.VISIBLE);
        } else {
            setViewVisibility(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void showCategories(CategoriesResponse response) {
        categories = response.getCategories();
        if (categories != null) {
            if (categories.size() != 0) {
                // The placeholder goes first, so spinner position 0 is never a real category.
                categoryNames.add("Select Category");
                for (int i = 0; i < categories.size(); i++) {
                    categoryNames.add(categories.get(i).getTitle());
                }

                categoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categoryNames);
                categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.featuresSpinner.setAdapter(categoryAdapter);
            }
        }
    }

    @Override
    public void showLocations(LocationsResponse response) {
        List<City> citiesList = response.getLocations();
        if (citiesList != null) {
            if (citiesList.size() != 0) {
                // The placeholder pair at index 0 keeps ids aligned with names; its id is "0".
                locationIds.add(String.valueOf(0));
                locationNames.add("Select Location");
                for (int i = 0; i < citiesList.size(); i++) {
                    // Cities are flattened: each location of each city becomes one spinner row, in
                    // city order.
                    locations = citiesList.get(i).getCityLocations();
                    for (int j = 0; j < locations.size(); j++) {
                        locationIds.add(locations.get(j).getId());
                        locationNames.add(locations.get(j).getLocName());
                    }
                }

                locationAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, locationNames);
                locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.locationsSpinner.setAdapter(locationAdapter);
                // Categories are requested only after a non-empty location list; a null or empty
                // list stops the chain here.
                presenter.loadCategories();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to dispose its collected subscriptions.
        presenter.dispose();
    }
}
