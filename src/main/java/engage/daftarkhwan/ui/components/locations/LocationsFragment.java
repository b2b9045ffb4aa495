/*
 * Shows a searchable list of locations that the response groups by city, and hands the picked one
 * to the fragment that opened this screen. setupViews builds the list and asks LocationsPresenter
 * to fetch. The presenter calls back showLocations, which flattens each city's locations into
 * CityArea rows for CityAreaAdapter. Typing three or more characters filters through the adapter's
 * filter, and fewer restores the full list. A tap passes today's date and the location to the
 * target HomeFragment, then goes back.
 */
package engage.daftarkhwan.ui.components.locations;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.CityAreaClickListener;
import engage.daftarkhwan.data.model.location.City;
import engage.daftarkhwan.data.model.location.Location;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.LocationSearchBinding;
import engage.daftarkhwan.dto.cityarea.CityArea;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.CityAreaAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the adapter's click listener and as the view the presenter reports to; the root view and
 * lists live as long as the fragment does.
 */
public class LocationsFragment extends BaseFragment implements CityAreaClickListener, PhotoOptions, LocationsContract.LocationsView {
    private static final String TAG = LocationsFragment.class.getSimpleName();
    private LocationSearchBinding binding;
    private View rootView;
    private LocationsPresenter presenter;

    /**
     * Cities from the last non-empty response, kept so short queries can rebuild the full list
     * from them.
     */
    private List<City> locationGroups;
    /**
     * The list the adapter is created with; nothing in this class adds to it.
     */
    private List<CityArea> items;
    /**
     * One reused list: cleared and refilled on each populate, and the same instance is handed to
     * the adapter every time.
     */
    private List<CityArea> filteredItems;
    private CityAreaAdapter adapter;

    /**
     * Runs once per root view, from createView. presenter must already be set by initViews,
     * because loadLocations is what starts the locations fetch. The adapter starts on the empty
     * items list.
     */
    private void setupViews() {
        locationGroups = new ArrayList<>();
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();

        binding.locationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.locationsRecycler.setHasFixedSize(true);
        adapter = new CityAreaAdapter(items, this);
        binding.locationsRecycler.setAdapter(adapter);

        // Called only after the adapter is set, because showLocations, reached from the fetch's
        // result, fills that adapter through populateFilteredList.
        presenter.loadLocations();

        binding.locationSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Example: with two characters typed the full list shows; typing a third hands the
            // whole text to the adapter's filter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Short queries show the full list again
                if (s.length() > 2)
                    adapter.getFilter().filter(s);
                else
                    populateFilteredList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Flattens every city's locations into one list for the adapter
    private void populateFilteredList() {
        // Clearing first stops rows piling up across repeated responses or repeated short queries.
        filteredItems.clear();

        for (int i = 0; i < locationGroups.size(); i++) {
            List<Location> locations = locationGroups.get(i).getCityLocations();

            // Example: cities with 2 and 3 locations give 5 rows, each carrying its city's name,
            // the location id and the location name.
            for (int j = 0; j < locations.size(); j++)
                filteredItems.add(new CityArea(
                        locationGroups.get(i).getCityName(),
                        locations.get(j).getId(),
                        locations.get(j).getLocName()
                ));

            // Inside the city loop, so the adapter is reset after each city and the last pass
            // holds every row; with no cities it never runs and the adapter keeps its current
            // rows.
            adapter.setCityAreas(filteredItems);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so coming back to this fragment neither rebuilds the
        // list nor fetches locations again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_locations, container, false);
            rootView = binding.getRoot();

            setupViews();
        }

        return rootView;
    }

    @Override
    protected void initViews() {
        // Attaches this fragment as the presenter's view and hands the presenter to the base
        // fragment.
        presenter = new LocationsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void showLocations(LocationsResponse response) {
        // A null or empty response leaves what the adapter shows, and the kept groups, unchanged.
        List<City> cities = response.getLocations();
        if (cities != null && cities.size() != 0) {
            locationGroups = cities;
            populateFilteredList();
        }
    }

    @Override
    public void onCityAreaClick(CityArea cityArea) {
        // Without a target fragment the tap only leaves this screen.
        if (getTargetFragment() != null) {
            // The target must be a HomeFragment, otherwise this cast throws ClassCastException.
            HomeFragment fragment = (HomeFragment) getTargetFragment();
            // Passes today's date as yyyy-MM-dd together with the picked location's id and name.
            fragment.forwardToMeetings(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), cityArea.getLocationId(), cityArea.getLocationName());
        }

        // Runs in both cases, whether or not a target fragment was set.
        getActivity().onBackPressed();
    }

    /**
     * Set in loadData; the back arrow's click listener reads it.
     */
    private HomeActivity activity;
    private ToolBarBinding toolbarBinding;

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();

        // Inflated without a parent, then given to the activity as its support action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);

        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Select location");

        toolbarBinding.toolbarLeftImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_black_24px));
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // INVISIBLE rather than GONE, so both icons keep their space in the toolbar layout.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter, which holds the fetch subscription added in loadLocations.
        presenter.dispose();
    }
}
