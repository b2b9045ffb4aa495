/*
 * Lists the meeting rooms of one location for a date fixed at setup, and lets the user narrow them
 * by floor or open booking for a room. Rooms are fetched through MeetingsPresenter on setup, on
 * swipe-to-refresh and on every resume, using the stored date, location id and name.
 * onMeetingsLoaded stores the returned floors and rooms and switches between the list and the
 * empty message. showFloorPopup lists the floors in a popup, and a pick in onItemClick filters the
 * room adapter by floor id. Tapping a room's time-slot control opens MeetingBookingFragment for
 * users who are not guests.
 */
package engage.daftarkhwan.ui.components.meetings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.floor.Floor;
import engage.daftarkhwan.data.model.meetings.MeetingRoom;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.model.meetings.TimeSlot;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.MeetingsBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.FloorAdapter;
import engage.daftarkhwan.ui.components.adapters.MeetingsAdapter;
import engage.daftarkhwan.ui.components.meetingbooking.MeetingBookingFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeetingsFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, MeetingsContract.MeetingsView {
    private static final String TAG = MeetingsFragment.class.getSimpleName();
    private MeetingsBinding binding;
    private View rootView;
    private MeetingsPresenter presenter;

    /**
     * The list the room adapter is built with; the first response's rooms replace it in the
     * adapter.
     */
    private List<MeetingRoom> allRooms;
    /**
     * Rooms from the last response, used as the unfiltered source for floor filtering and for the
     * all-floors choice.
     */
    private List<MeetingRoom> rooms;
    /**
     * One reused list for every floor filter: cleared, refilled, then handed to the adapter.
     */
    private List<MeetingRoom> filteredRooms;
    private List<TimeSlot> timeSlots;
    /**
     * The list the floor adapter is built with; setFloors later swaps in the response's floors.
     */
    private List<Floor> floorItems;
    /**
     * Floors from the last response; may be null, which showFloorPopup checks before use.
     */
    private List<Floor> floors;
    private MeetingsAdapter roomAdapter;
    private FloorAdapter floorAdapter;

    private PopupWindow floorPopup;
    private AppPreferences prefs;
    private String date;
    private String locationId;
    private String locationName;
    private Bundle arguments;
    /**
     * Id of the floor picked in the popup; null before any pick and empty for the all-floors
     * entry, and TextUtils.isEmpty treats both as no filter.
     */
    private String selectedFloorId;

    /**
     * Takes a visibility constant each for the shimmer placeholder, the swipe container holding
     * the list, and the empty message; the shimmer animates only while VISIBLE.
     */
    private void setViewVisibilities(int shimmer, int recyclerView, int message) {
        if (shimmer == View.VISIBLE)
            binding.meetingShimmer.startShimmerAnimation();
        else
            binding.meetingShimmer.stopShimmerAnimation();
        binding.meetingShimmer.setVisibility(shimmer);
        binding.swipeContainer.setVisibility(recyclerView);
        binding.noFeedText.setVisibility(message);
    }

    /**
     * Keeps the rooms whose floor id equals floorId, in response order; example: floor ids A, B, A
     * filtered by A keep the first and third rooms.
     */
    private void filterRoomsByFloor(String floorId) {
        filteredRooms.clear();

        for (MeetingRoom room : rooms)
            if (room.getFloorId().equals(floorId))
                filteredRooms.add(room);

        roomAdapter.setMeetings(filteredRooms);
    }

    private void setupViews() {
        binding.setHandler(this);

        arguments = getArguments();

        allRooms = new ArrayList<>();
        rooms = new ArrayList<MeetingRoom>();
        filteredRooms = new ArrayList<MeetingRoom>();
        timeSlots = new ArrayList<>();
        floorItems = new ArrayList<>();
        floors = new ArrayList<>();

        prefs = AppPreferences.getLoginPrefs();
        // Set once here; refresh and resume reuse this same string.
        date = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        // A location passed in the arguments wins over the user's work location
        locationId = arguments != null
                ? arguments.getString("meeting_room_location_id")
                : prefs.getString("workLocationId");
        // If arguments exist without that key, Bundle.getString returns null and the preference is
        // not consulted; the name comes from preferences in both cases.
        locationName = prefs.getString("workLocationName");

        // Both adapters report clicks to onItemClick, which tells them apart by the clicked view's
        // id.
        roomAdapter = new MeetingsAdapter(getActivity(), allRooms, this);
        floorAdapter = new FloorAdapter(getActivity(), floorItems, this);

        binding.meetingsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.meetingsRecycler.setHasFixedSize(true);
        binding.meetingsRecycler.setAdapter(roomAdapter);

        // First fetch; onResume asks again with the same stored values.
        loadRooms(date, locationId, locationName);

        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRooms(date, locationId, locationName);
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once; later calls return the cached view, while onResume still reloads the rooms.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meetings, container, false);
            rootView = binding.getRoot();

            setupViews();
        }

        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new MeetingsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View caller, int position) {
        switch (caller.getId()) {
            case R.id.show_time_slots:
                // Guests only get a toast. Other users open booking with the id of the room the
                // list shows at that row, which after a floor filter is a filtered room, and the
                // current location id.
                if (!AppUtils.isGuestUser()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("meeting_room_id", roomAdapter.getMeeting(position).getId());
                    bundle.putString("location_id", locationId);
                    openFragment(new MeetingBookingFragment(), true, bundle);
                } else {
                    AppUtils.showToast(getActivity(), getString(R.string.guest_user_restriction));
                }
                break;

            case R.id.floor_name:
                // floorAdapter is attached only in showFloorPopup, so a floor click means
                // floorPopup has been created.
                floorPopup.dismiss();
                // Clears the adapter's selection before marking the picked floor, then rebinds the
                // floors so the new choice shows.
                floorAdapter.clearSelection();
                floors.get(position).setSelected(true);
                floorAdapter.setFloors(floors);

                // An empty floor id stands for all floors
                selectedFloorId = floors.get(position).getId();
                if (!TextUtils.isEmpty(selectedFloorId))
                    filterRoomsByFloor(selectedFloorId);
                else roomAdapter.setMeetings(rooms);
                break;
        }
    }

    @Override
    public void onMeetingsLoaded(MeetingRoomsResponse response) {
        // Ends a swipe refresh; loads from setup or resume leave the indicator alone.
        if (binding.swipeContainer.isRefreshing())
            binding.swipeContainer.setRefreshing(false);

        // Both lists are replaced by the response's, and the adapter is given all rooms regardless
        // of the floor picked before.
        floors = response.getFloors();
        rooms = response.getMeetingRooms();

        // Null or empty rooms hide both the shimmer and the list and show the message instead.
        if (rooms == null || rooms.size() == 0)
            setViewVisibilities(View.GONE, View.GONE, View.VISIBLE);
        else {
            roomAdapter.setMeetings(rooms);
            setViewVisibilities(View.GONE, View.VISIBLE, View.GONE);
        }
    }

    /**
     * Stores the location so refresh and resume reuse it; the date is only passed on, not stored.
     */
    public void loadRooms(String date, String locationId, String locationName) {
        this.locationId = locationId;
        this.locationName = locationName;

        presenter.loadMeetingRooms(date, locationId);
    }

    @Override
    protected void loadData() {
    }

    public void showFloorPopup() {
        // floors stays null or empty before any response or when a location has none, so a
        // snackbar shows instead of the popup.
        if (floors == null || floors.size() == 0) {
            showSnackbar("No floors for this location");
            return;
        }

        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.floors_popup, null);

            // Fills the screen and is focusable, so touches go to the popup until it is dismissed.
            floorPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            floorPopup.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
            floorPopup.setOutsideTouchable(true);
            floorPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);

            View frameLayout = popupView.findViewById(R.id.popup_frame_layout);
            // Tapping the frame layout closes the popup without changing the filter.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floorPopup.dismiss();
                }
            });

            RecyclerView floorsRecycler = popupView.findViewById(R.id.floors_recycler_view);

            floorsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            floorsRecycler.setHasFixedSize(true);
            floorsRecycler.setAdapter(floorAdapter);

            // The first entry is selected while no floor filter is active
            floors.get(0).setSelected(TextUtils.isEmpty(selectedFloorId));

            // A floor picked earlier keeps the selected flag set on it in onItemClick, as long as
            // no reload has replaced floors since.
            floorAdapter.setFloors(floors);
        } catch (Exception e) {
            // The popup is simply not shown
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter, which holds the room subscriptions added in loadMeetingRooms.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        // Stops the shimmer animation while the screen is paused.
        binding.meetingShimmer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the stored date and location.
        loadRooms(date, locationId, locationName);
    }
}
