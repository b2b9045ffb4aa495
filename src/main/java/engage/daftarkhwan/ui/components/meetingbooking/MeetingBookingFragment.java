/*
 * Drives the meeting room booking screen. It loads a room's slots for a date, lets the user pick a
 * start slot and stretch the booking over the free slots after it, and lets them invite users.
 * Submitting walks a chain of calls: checkSlotStatus, then onSlotStatusLoaded asks for credits,
 * then onCreditsLoaded picks a valid balance and calls bookMeetingRoom, and onBookingResult offers
 * a calendar entry. The slot positions, the end offset and the three selected-user lists are
 * shared state that the click handlers, stepper buttons and callbacks all read and change.
 * setUpViews uses presenter, so initViews must have assigned it first.
 */
package engage.daftarkhwan.ui.components.meetingbooking;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.booking.MeetingRoomBookingResponse;
import engage.daftarkhwan.data.model.credit.BalanceItem;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.data.model.meetings.MeetingRoom;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.model.meetings.TimeSlot;
import engage.daftarkhwan.data.model.slotstatus.MeetingRoomSlotStatusResponse;
import engage.daftarkhwan.databinding.FragmentBookMeetingBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.dto.booking.BookingDetails;
import engage.daftarkhwan.dto.slots.SlotSelection;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.adapters.InvitePicAdapter;
import engage.daftarkhwan.ui.components.adapters.InviteUsersAdapter;
import engage.daftarkhwan.ui.components.adapters.MeetingSlotsAdapter;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MeetingBookingFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, BookingContract.BookingView {

    private FragmentBookMeetingBinding binding;
    private BookingPresenter presenter;
    private ToolBarBinding toolbarBinding;
    private HomeActivity homeActivity;
    private static final String TAG = MeetingBookingFragment.class.getSimpleName();
    private Bundle arguments;
    /**
     * Booking state is filled as the user goes: room and location ids from the arguments, the
     * start slot from a slot tap, and bookingEndTime only in onCreditsLoaded. bookingDate is
     * always yyyy-MM-dd, the form sent to the server.
     */
    private String meetingRoomId, locationId, startingSlotId, bookingStartTime, bookingEndTime, slotCredits, bookingDate, displayDate;
    /**
     * All three are indices into availableSlots. endSlotPosition is an offset from the start slot,
     * so 0 means one slot, and maxBookingLimit is its upper bound.
     */
    private int startingSlotPosition, endSlotPosition, maxBookingLimit;
    private MeetingRoom meetingRoom;
    /**
     * allSlots only seeds the slot adapter. The filtered availableSlots is what the adapter is
     * given afterwards and what every slot position indexes.
     */
    private List<TimeSlot> allSlots, availableSlots;
    /**
     * userSearchResults seeds the search adapter, and invitableUsers holds the latest search
     * answer whose selected flags the invite click handler reads.
     */
    private List<SelectableInvite> userSearchResults, invitableUsers;
    /**
     * Ids, emails and picture URLs of invited users, kept in step so the same index refers to one
     * user in all three.
     */
    private ArrayList<String> selectedUserIds, selectedUserEmails, initialUserPics, selectedUserPics;
    private MeetingSlotsAdapter slotAdapter;
    private InviteUsersAdapter userSearchAdapter;
    private InvitePicAdapter selectedUsersAdapter;
    private AppPreferences userSession;
    /**
     * Starts true because the screen opens on today's date. The date listener recomputes it on
     * each pick.
     */
    private boolean isTodaySelected = true;
    private long slotTimeMillis;
    private View rootView;
    /**
     * Receives the picked date. It stores the server and display forms, works out whether today
     * was picked, and reloads the room so onMeetingRoomLoaded refilters the slots for that date.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, monthOfYear, dayOfMonth);
            bookingDate = DateUtils.formatDate(selectedDate.getTime(), "yyyy-MM-dd");
            displayDate = DateUtils.formatDate(selectedDate.getTime(), "EEEE dd MMM yyyy");
            binding.dateTextView.setText(displayDate);
            // Formatting now to the display pattern and parsing it back drops the time of day, so
            // the comparison below is by calendar date only.
            Date today = DateUtils.parseDate(DateUtils.formatMillis(System.currentTimeMillis(), "EEEE dd MMM yyyy"),
                    "EEEE dd MMM yyyy");
            // A date not after today counts as today, which makes filterAvailableSlots hide slots
            // that already started.
            isTodaySelected = !DateUtils.parseDate(displayDate, "EEEE dd MMM yyyy").after(today);
            presenter.loadMeetingRoomDetails(bookingDate, locationId, meetingRoomId);
        }
    };

    /**
     * @param slotPosition
     * shows the booked duration (hours and label) and its credit cost for the given end slot position
     */
    private void showSlotCredits(int slotPosition) {

        try {
            // The label is split on a space into the number and its unit, so it must hold at least
            // two words. The first word fills hoursTextView, which hasTimeSelected reads later.
            String duration = AppUtils.getDurationLabel(slotPosition);
            String[] durationLabel = duration.split(" ");
            String hours = durationLabel[0];
            String hrsLabel = durationLabel[1];
            binding.hoursTextView.setText(hours);
            binding.hoursLabelTextView.setText(hrsLabel);
            // Cost is the room's per-slot rate times the slot count. With slotCredits "2" and
            // position 1, this shows "4.0 Credits".
            binding.creditsTextView.setText(String.format("%1$s Credits", Float.parseFloat(slotCredits) * (slotPosition + 1)));
            binding.durationTextView.setText(String.format("for %1$s", duration));

        } catch (Exception e) {
            // Any failure here ends up as a toast with the exception message, for example
            // slotCredits still null before the room has loaded or a label without a space.
            AppUtils.showToast(getActivity(), e.getMessage());
        }

    }

    /**
     * Rebuilds availableSlots from the given list and pushes it to the slot adapter. For today it
     * keeps only slots starting at or after the current clock time, and for other dates it keeps
     * all of them. The parameters shadow the fields of the same names.
     */
    private void filterAvailableSlots(List<TimeSlot> allSlots, boolean isTodaySelected) {

        // Old entries are cleared so that positions always index the newest filter result.
        if (availableSlots!=null) availableSlots.clear();
        // Now and each slot start are parsed with the same time-only pattern, so both compare by
        // clock time on one shared day. At 14:10:00, a 14:00:00 slot is dropped and a 14:30:00
        // slot is kept.
        long currentSystemMillis = DateUtils.parseDateToMillis
                (DateUtils.formatDate(new Date(), "HH:mm:ss"),
                        "HH:mm:ss");
        for (int i = 0; i < allSlots.size(); i++) {
            slotTimeMillis = 0;
            slotTimeMillis = DateUtils.parseDateToMillis
                    (allSlots.get(i).getStartTime(), "HH:mm:ss");
            if (isTodaySelected) {
                if (slotTimeMillis >= currentSystemMillis) availableSlots.add(allSlots.get(i));
                continue;
            }
            availableSlots.add(allSlots.get(i));
        }
        slotAdapter.setSlots(availableSlots);

    }

    /**
     * One-time setup run from createView. It creates every list, wires both recycler views and
     * their adapters, defaults the date to today and, when arguments are present, starts the first
     * room load.
     */
    private void setUpViews() {

        binding.setFragment(this);
        arguments = this.getArguments();
        userSession = AppPreferences.getLoginPrefs();
        allSlots = new ArrayList<>();
        availableSlots = new ArrayList<>();
        userSearchResults = new ArrayList<>();
        invitableUsers = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        selectedUserEmails = new ArrayList<>();
        initialUserPics = new ArrayList<>();
        selectedUserPics = new ArrayList<>();
        binding.timeSlotsRecyclerView.setHasFixedSize(true);
        binding.invitedUsersRecyclerView.setHasFixedSize(true);
        binding.invitedUsersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.timeSlotsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        slotAdapter = new MeetingSlotsAdapter(getActivity(), allSlots, this);
        binding.timeSlotsRecyclerView.setAdapter(slotAdapter);
        userSearchAdapter = new InviteUsersAdapter(getActivity(), userSearchResults, this);
        selectedUsersAdapter = new InvitePicAdapter(getActivity(), initialUserPics);
        binding.invitedUsersRecyclerView.setAdapter(selectedUsersAdapter);
        // Both dates start as today in yyyy-MM-dd, and the label is reformatted to the long
        // display form.
        displayDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        bookingDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        binding.dateTextView.setText(DateUtils.reformatDate("yyyy-MM-dd", displayDate, "EEEE dd MMM yyyy"));

        // Without arguments no room ids are known, so nothing loads.
        if (arguments != null) {
            meetingRoomId = arguments.getString("meeting_room_id");
            locationId = arguments.getString("location_id");
            Logger.logDebug(TAG, "meetingRoomId: " + meetingRoomId + " : " +
                    "locationId: " + locationId);
            presenter.loadMeetingRoomDetails(bookingDate, locationId, meetingRoomId);
        }
    }

    /**
     * An hours label of "00" means no slot has been chosen yet. A slot tap writes a real duration
     * there through showSlotCredits.
     */
    private boolean hasTimeSelected() {
        return !binding.hoursTextView.getText().equals("00") ;
    }

    /**
     * Shown after a successful booking and can't be dismissed. Both answers leave the screen, and
     * the yes path does so through the finally block in addToCalendar.
     */
    private void showAddToCalendarPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.add_meeting_room_to_cal));
        builder.setPositiveButton(getResources().getString(R.string.exit_dialog_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        addToCalendar();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.exit_dialog_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        homeActivity.onBackPressed();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens the calendar insert screen for the booked span. It uses bookingDate with the start
     * time from the slot tap and the end time set in onCreditsLoaded, so it only fits after a
     * booking.
     */
    private void addToCalendar() {

        try{
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.item/event");
            long startMillis = DateUtils.parseDateToMillis(bookingDate + "_" + bookingStartTime,
                    "yyyy-MM-dd_HH:mm");
            long endMillis = DateUtils.parseDateToMillis(bookingDate + "_" + bookingEndTime,
                    "yyyy-MM-dd_HH:mm");
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
            intent.putExtra(CalendarContract.Events.TITLE, "New meeting room booking");
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, meetingRoom.getAddress());
            intent.putExtra(CalendarContract.Events.DESCRIPTION, meetingRoom.getName());
            // Any exception while building or starting the intent is swallowed, and the finally
            // block goes back in every case, whether or not the calendar opened.
            startActivity(intent);
        }catch (Exception ex){}
        finally { homeActivity.onBackPressed(); }
    }

    /**
     * The root view is built once and cached. A repeated createView returns it without rerunning
     * setUpViews, so lists and selections are kept.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_meeting, container, false);
            rootView = binding.getRoot();
            setUpViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // Creates the presenter and attaches this fragment as its view, which setUpViews and every
        // click handler rely on.
        presenter = new BookingPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // One click callback serves both the slot adapter and the invite search adapter, which are
        // told apart by the clicked view's id.
        int id = view.getId();
        switch (id) {
            case R.id.time_slot_layout:
                startingSlotPosition = position;
                startingSlotId = availableSlots.get(position).getId();
                bookingStartTime = availableSlots.get(position).getStartTime();
                // number of free slots that follow the selected one
                int count = -1;
                // Starting the count at -1 leaves out the tapped slot itself. Free, free, booked
                // from the start gives 1, so one extra slot may be added. A tapped slot that is
                // itself booked gives -1, which blocks increaseEndSlot.
                for (int i = startingSlotPosition; i < availableSlots.size(); i++) {
                    if (availableSlots.get(i).isBooked()) {
                        break;
                    }
                    count++;
                }
                maxBookingLimit = count;
                // Each new start resets the booking to a single slot, and showSlotCredits shows
                // that slot's duration and cost.
                endSlotPosition = 0;
                Logger.logDebug(TAG, "startingSlotPosition: " + startingSlotPosition +
                                "\n startingSlotId: " + startingSlotId +
                                "\n bookingStartTime: " + bookingStartTime +
                                "\n maxBookingLimit: " + maxBookingLimit +
                                "\n endSlotPosition: " + endSlotPosition
                );
                showSlotCredits(endSlotPosition);
                break;
            case R.id.invite_users_layout:
                // The adapter has already flipped the tapped row. A ticked user missing from the
                // selection is added, and an unticked one is dropped at the same index from all
                // three lists.
                for (int i = 0; i < invitableUsers.size(); i++) {
                    SelectableInvite user = invitableUsers.get(i);
                    int index = selectedUserIds.indexOf(user.getId());
                    if (user.isSelected() && index < 0) {
                        selectedUserIds.add(user.getId());
                        selectedUserEmails.add(user.getEmail());
                        selectedUserPics.add(user.getPictureUrl());
                    } else if (!user.isSelected() && index >= 0) {
                        selectedUserIds.remove(index);
                        selectedUserEmails.remove(index);
                        selectedUserPics.remove(index);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBookingResult(MeetingRoomBookingResponse meetingRoomBookingResponse) {
        // Success is any status containing the lowercase "success". Anything else shows the status
        // and message and leaves the screen.
        if (meetingRoomBookingResponse.getStatus().contains("success")) {
            AppUtils.showToast(getActivity(), "Meeting room booking success");
            showAddToCalendarPrompt();
        } else {
            showSnackbar(String.format("%1$s %2$s", meetingRoomBookingResponse.getStatus(), meetingRoomBookingResponse.getMessage()));
            homeActivity.onBackPressed();
        }
    }

    @Override
    public void onSlotStatusLoaded(MeetingRoomSlotStatusResponse meetingRoomSlotStatusResponse) {
        // Only when none of the chosen slots is taken does the chain go on to loadCredits, with
        // the user and company ids from the stored login preferences.
        if (!meetingRoomSlotStatusResponse.isAlreadyBooked()) {
            presenter.loadCredits(userSession.getString("userId"),
                    userSession.getString("userWorkingCompanyId"));
        } else {
            AppUtils.showToast(getActivity(), "Some slots are already booked!!");
        }
    }

    @Override
    public void onUsersLoaded(UsersListResponse usersListResponse) {
        // Each answer replaces the list outright. Ids already selected are matched
        // case-insensitively and re-ticked, so selections survive a new query. A null or empty
        // answer leaves the adapter showing its old rows.
        invitableUsers = usersListResponse.getUsers();
        if (invitableUsers != null && invitableUsers.size() != 0) {
            if (selectedUserIds.size() != 0) {
                for (int i = 0; i < invitableUsers.size(); i++) {
                    for (int j = 0; j < selectedUserIds.size(); j++) {
                        if (invitableUsers.get(i).getId().equalsIgnoreCase(selectedUserIds.get(j)))
                            invitableUsers.get(i).setSelected(true);
                    }
                }
            }
            userSearchAdapter.setUsers(invitableUsers);
        }
    }

    /**
     * Books once, with the first balance item valid today whose remaining credits exceed the
     * booking's credit cost.
     */
    @Override
    public void onCreditsLoaded(CreditsResponse creditsResponse) {
        List<BalanceItem> balanceItems = creditsResponse.getCredits();
        if (balanceItems != null) {
            for (int i =0; i<balanceItems.size(); i++) {
                Date userCreditsFrom = DateUtils.parseDate(balanceItems.get(i).getValidFrom(),
                        "yyyy-MM-dd");
                Date userCreditsTo = DateUtils.parseDate(balanceItems.get(i).getValidTo(),
                        "yyyy-MM-dd");
                // Today is reformatted and reparsed to drop the time of day, so a balance whose
                // validFrom or validTo is today still counts under the inclusive isDateInRange.
                Date currentDate = DateUtils.parseDate(DateUtils.formatDate(
                        new Date(), "yyyy-MM-dd"),
                        "yyyy-MM-dd");
                if (isDateInRange(currentDate, userCreditsFrom, userCreditsTo)) {
                    // Remaining credits are available minus used. For example, 10 available, 4
                    // used, rate 2 and endSlotPosition 1 give 6 > 4, so the booking goes ahead.
                    String credits = balanceItems.get(i).getAvailableCredits();
                    String usedCredits = balanceItems.get(i).getUsedCredits();
                    if(credits != null) {
                        // The cost is the per-slot rate times the slot count. The comparison is
                        // strictly greater, so remaining credits exactly equal to the cost show
                        // "Insufficient Credits!!".
                        if (Float.parseFloat(credits) - Float.parseFloat(usedCredits) > Float.parseFloat(meetingRoom.getCredits()) * (endSlotPosition + 1)) {
                            // closing time is the last minute of the final 30-minute slot
                            bookingEndTime = DateUtils.formatMillis(DateUtils.parseDateToMillis
                                    (bookingStartTime, "HH:mm") + ((endSlotPosition + 1) * 30 * 60000 -
                                            60000L), "HH:mm");
                            // Start 10:00 with endSlotPosition 1 gives 10:00 + 2×30 min − 1 min =
                            // 10:59, sent as "10:59:59".
                            final String adjustedClosingTime = String.format("%1$s:%2$s", bookingEndTime, "59");
                            // The span is described only by the starting slot id and the close
                            // time. meetingRoomCredits carries the per-slot rate, not the
                            // multiplied cost.
                            BookingDetails bookingDetails = new BookingDetails();
                            bookingDetails.setUserId(userSession.getString("userId"));
                            bookingDetails.setLocationId(meetingRoom.getLocationId());
                            bookingDetails.setMeetingRoomId(meetingRoom.getId());
                            bookingDetails.setMeetingRoomSlotId(startingSlotId);
                            bookingDetails.setBookingCloseTime(adjustedClosingTime);
                            bookingDetails.setMeetingRoomCredits(String.valueOf(meetingRoom.getCredits()));
                            bookingDetails.setBookingDate(bookingDate);
                            bookingDetails.setCompanyId(userSession.getString("userWorkingCompanyId"));
                            bookingDetails.setTitle(binding.titleEditText.getText().toString());
                            bookingDetails.setDescription(binding.descriptionEditText.getText().toString());
                            bookingDetails.setInviteIds(selectedUserIds);
                            bookingDetails.setInviteEmails(selectedUserEmails);

                            Logger.logDebug(TAG, "User Id: " + bookingDetails.getUserId() +
                                            "\n Location Id: " + bookingDetails.getLocationId() +
                                            "\n MR Id: " + bookingDetails.getMeetingRoomId() +
                                            "\n MR Title: " + bookingDetails.getTitle() +
                                            "\n MR Desc: " + bookingDetails.getDescription() +
                                            "\n MR Slot Id: " + bookingDetails.getMeetingRoomSlotId() +
                                            "\n Close Time: " + bookingDetails.getBookingCloseTime() +
                                            "\n MR Credits: " + bookingDetails.getMeetingRoomCredits() +
                                            "\n Booking Date: " + bookingDetails.getBookingDate() +
                                            "\n Company Id: " + bookingDetails.getCompanyId()
                            );
                            // The return stops the loop, so at most one booking is sent even if
                            // several balances qualify.
                            presenter.bookMeetingRoom(bookingDetails);
                            return;
                        } else {
                            // This runs for every in-range balance that falls short, so several
                            // items can each show the snackbar.
                            showSnackbar("Insufficient Credits!!");
                        }
                    }
                }
            }
        }else {
            // With no balance list, the raw credits and total values are shown instead.
            showSnackbar(String.format("Credits: %1$s, Total Credits: %2$s",
                    creditsResponse.getCredits(), creditsResponse.getTotalCredits()));
        }
    }

    @Override
    public void onMeetingRoomLoaded(MeetingRoomsResponse meetingRoomsResponse) {
        // Takes the first room of the list, so the response must hold at least one. Its rate
        // becomes slotCredits for showSlotCredits, and its time slots are filtered for the current
        // date.
        if (meetingRoomsResponse != null) {
            meetingRoom = meetingRoomsResponse.getMeetingRooms().get(0);
            toolbarBinding.titleTextView.setText(String.format("%1$s booking", meetingRoom.getName()));
            slotCredits = meetingRoom.getCredits();
            filterAvailableSlots(meetingRoom.getTimeSlots(), isTodaySelected);
        }
    }

    /**
     * Inclusive at both ends, so a date equal to the start or end date is in range.
     */
    boolean isDateInRange(Date date, Date startDate, Date endDate) {
        return ((date.compareTo(startDate) >= 0) && (date.compareTo(endDate) <= 0));
    }

    @Override
    protected void loadData() {
        // homeActivity is set here and used by every later back navigation, so loadData has to run
        // before any booking result or dialog answer arrives.
        homeActivity = (HomeActivity) getActivity();
        // A detached toolbar layout is inflated and installed as the activity's action bar, with
        // only the back arrow left visible.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.backImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_black_24px));
        toolbarBinding.backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onBackPressed();
            }
        });
        toolbarBinding.actionView.setVisibility(View.GONE);
        toolbarBinding.optionsView.setVisibility(View.GONE);
    }

    /**
     * Opens on today with earlier days blocked, so isTodaySelected is true only when today is
     * picked. Back and outside taps don't close it.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.date_picker, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(false);
        // The minimum is the current moment, so today stays selectable while earlier days are not.
        dialog.getDatePicker().setMinDate(now.getTimeInMillis());
        dialog.show();
    }

    /**
     * Grows the booking by one slot up to maxBookingLimit. With a limit of 2, the end offset can
     * be 0, 1 or 2, which is one to three slots.
     */
    public void increaseEndSlot() {
        if (hasTimeSelected()) {
            if (endSlotPosition < maxBookingLimit) {
                endSlotPosition = ++endSlotPosition;
                Logger.logDebug(TAG, "endSlotPosition: " + endSlotPosition + "\n maxBookingLimit: " + maxBookingLimit);
                showSlotCredits(endSlotPosition);
            } else {
                AppUtils.showToast(getActivity(), "No availability!!");
            }
        }else {
            AppUtils.showToast(getActivity(),"Select Time!!");
        }
    }

    /**
     * Shrinks the booking by one slot, with offset 0, a single slot, as the floor.
     */
    public void decreaseEndSlot() {
        if (hasTimeSelected()) {
            if (endSlotPosition != 0) {
                endSlotPosition = --endSlotPosition;
                Logger.logDebug(TAG, "endSlotPosition: " + endSlotPosition + "\n maxBookingLimit: " + maxBookingLimit);
                showSlotCredits(endSlotPosition);
            } else {
                AppUtils.showToast(getActivity(), "Minimim Limit reached!!");
            }
        }else {
            AppUtils.showToast(getActivity(),"Select Time!!");
        }
    }

    public void submitSlotSelection() {
        // Collects the chosen slot ids for checkSlotStatus, and the answer comes back in
        // onSlotStatusLoaded. With start 3 and offset 2, it sends the ids at positions 3, 4 and 5.
        SlotSelection slotSelection = new SlotSelection();
        ArrayList<String> slotsIds = new ArrayList<>();
        // The start slot and the endSlotPosition slots after it, as the slot strip shows them
        for (int i = startingSlotPosition; i <= startingSlotPosition + endSlotPosition
                && i < availableSlots.size(); i++){
            slotsIds.add(availableSlots.get(i).getId());
        }
        slotSelection.setSlotIds(slotsIds);
        presenter.checkSlotStatus(slotSelection);
    }

    /**
     * Needs a slot chosen first. Each opening clears the previous search results and reuses the
     * single search adapter, while earlier selections stay in the three selected lists.
     */
    public void showInviteUsersDialog() {
        if (!hasTimeSelected()) {
            AppUtils.showToast(getActivity(),"Select Time!!");
        } else {
            invitableUsers.clear();
            userSearchAdapter.setUsers(invitableUsers);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getLayoutInflater().inflate(R.layout.add_invities_dialog, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            EditText userSearchEditText = view.findViewById(R.id.user_search_edit_text);
            final RecyclerView usersRecyclerView = view.findViewById(R.id.users_search_recycler_view);
            final Button doneButton = view.findViewById(R.id.done_btn);
            usersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            usersRecyclerView.setHasFixedSize(true);
            usersRecyclerView.setAdapter(userSearchAdapter);
            // Done pushes the selected pictures to the invited strip and hides the strip when
            // nobody is invited. It then hides the keyboard and closes the dialog.
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The log reads all three lists at the same index, which relies on the invite
                    // click handler keeping them the same length.
                    for (int i =0; i < selectedUserIds.size(); i++){
                        Logger.logInfo(TAG, "ids: " + selectedUserIds.get(i) +
                                " emails: " + selectedUserEmails.get(i) +
                                " pics: " + selectedUserPics.get(i));
                    }
                    selectedUsersAdapter.setPictures(selectedUserPics);
                    binding.invitedUsersRecyclerView.setVisibility(selectedUserPics.size() == 0 ? View.GONE : View.VISIBLE);
                    homeActivity.hideKeyboard(getActivity());
                    dialog.cancel();
                }
            });
            userSearchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String textString = s.toString();
                    // Searches only from three characters on. Each further change sends another
                    // query, and results arrive in onUsersLoaded.
                    if (textString.length() > 2) {
                        presenter.searchUsers(textString);
                        // The results list is shown as soon as a query is sent, before its answer
                        // arrives.
                        usersRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        usersRecyclerView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter once the fragment is destroyed. Every request observer in the
        // presenter was passed to addDisposable.
        presenter.dispose();
    }

}
