/*
 * Shows the events list and lets the user view an event image full screen, open an event's
 * external link, or toggle attendance. initViews creates the presenter and attaches this fragment
 * to it, and onResume asks it for the user's events. showEvents then swaps the adapter's list. An
 * attend click builds the new attendee set and sends it. The reply shows a toast and triggers a
 * reload, so the list follows the server's state. The user id is read from login preferences once,
 * when the view is first built.
 */
package engage.daftarkhwan.ui.components.events;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.attendevent.AttendEventResponse;
import engage.daftarkhwan.data.model.event.EventDetail;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.data.model.event.IdResponse;
import engage.daftarkhwan.databinding.EventsBaseBinding;
import engage.daftarkhwan.dto.eventuser.EventUser;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.EventAdapter;
import engage.daftarkhwan.ui.components.fullscreen.FullScreenImageFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, EventsContract.EventsView {

    /**
     * Kept so that createView inflates the layout and sets up the list only once; later calls
     * return the same view.
     */
    private View rootView;
    private EventsBaseBinding binding;
    private EventsPresenter presenter;

    private EventAdapter adapter;
    /**
     * events is the list the adapter starts with; eventList is replaced on each load and is the
     * list that click positions index.
     */
    private List<EventDetail> events;
    private List<EventDetail> eventList;

    private String userId;

    private void setUpRecyclerView() {
        binding.eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.eventsRecyclerView.setHasFixedSize(true);
        events = new ArrayList<>();
        eventList = new ArrayList<>();
        adapter = new EventAdapter(getActivity(), events, this);
        binding.eventsRecyclerView.setAdapter(adapter);

        // Read once here; both loadEvents and the attend request use this value.
        userId = AppPreferences.getLoginPrefs().getString("userId");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
            rootView = binding.getRoot();
            setUpRecyclerView();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new EventsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.event_image:
                // handle click event for event image
                // open the screen in full screen
                Bundle data = new Bundle();
                // FullScreenImageFragment receives the image under the key full_screen_image.
                data.putString("full_screen_image", eventList.get(position).getImage());
                openFragment(new FullScreenImageFragment(), true, data);
                break;

            case R.id.attend_event_button:
                // An event with a source link is handed to the home screen as a web offer, by
                // title and URL, and no attend request is sent.
                if (!TextUtils.isEmpty(eventList.get(position).getSourcelink())) {
                    Bundle offerData = new Bundle();
                    offerData.putString("offer_name", eventList.get(position).getTitle());
                    offerData.putString("offer_web_url", eventList.get(position).getSourcelink());

                    sendDataToHome(offerData);
                } else {
                    EventUser eventUser = new EventUser();
                    eventUser.setEventId(eventList.get(position).getId());

                    ArrayList<String> userIdsList = new ArrayList<>();

                    // The other attendees are kept; null ids and this user's own id are left out.
                    List<IdResponse> attendEventUserIds = eventList.get(position).getAttendance();
                    if (attendEventUserIds != null) {
                        for (int i = 0; i < attendEventUserIds.size(); i++) {
                            String attendeeId = attendEventUserIds.get(i).getId();
                            if (attendeeId != null && !attendeeId.equals(userId)) {
                                userIdsList.add(attendeeId);
                            }
                        }
                    }
                    // A user not attending yet joins the set; an attending user is left out of
                    // it, which un-attends.
                    if (!eventList.get(position).getUserStatus()) {
                        // Marked as attending locally before the request; the reload after the
                        // reply replaces this object with the server's copy.
                        eventList.get(position).setUserStatus(true);
                        userIdsList.add(userId);
                    }
                    // Example: for attendance [a, me, null] and status false, the set sent is [a,
                    // me]; with status true it is [a].
                    eventUser.setUserSet(userIdsList);

                    presenter.attendEvent(eventUser);
                }
                break;
        }
    }

    @Override
    public void showAttendResult(AttendEventResponse result) {
        AppUtils.showToast(getActivity(), result.getMessage());
        // Reloading after each reply brings the attendance statuses back from the server.
        presenter.loadEvents(userId);
    }

    @Override
    public void showEvents(EventsResponse response) {
        // A null list counts as empty. The adapter always shows the list that clicks index, so a
        // reload with no events leaves no old rows behind.
        eventList = response.getEvents();
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        adapter.setEvents(eventList);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to dispose the subscriptions it collected with addDisposable.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the full-screen image or an offer page reloads
        // the list.
        presenter.loadEvents(userId);
    }
}
