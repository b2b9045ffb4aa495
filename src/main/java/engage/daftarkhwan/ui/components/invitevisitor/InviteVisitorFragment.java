/*
 * Runs the visitor invitation form, in which typing a phone number looks up the visitor, a date
 * picker and a strip of half-hour slots set the visit time, and submitting sends everything
 * through the presenter. A phone of ten or more characters asks the presenter for matching
 * visitors. A match fills name, email and company, and no match asks the presenter to create a
 * visitor, whose id comes back through onInviteResult. selectedDate and timeText are shared with
 * refreshTimeSlots, which rebuilds the slot list whenever the day changes. Fields are checked one
 * by one when they lose focus and again, all together in a fixed order, on submit.
 */
package engage.daftarkhwan.ui.components.invitevisitor;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.databinding.VisitorFormBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.EmailValidator;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InviteVisitorAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.dto.option.Option;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorItem;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorInfoResponse;
import engage.daftarkhwan.models.responses.createvisitor.CreateVisitorResponse;
import engage.daftarkhwan.data.model.warning.WarningResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

/**
 * Serves as the presenter's view and as the click listener of the slot adapter, which reports a
 * tapped position to onItemClick.
 */
public class InviteVisitorFragment extends BaseFragment implements ItemViewClickListener, PhotoOptions, InviteVisitorContract.InviteVisitorView {
    private static final String TAG = InviteVisitorFragment.class.getSimpleName();

    private View rootView;
    private VisitorFormBinding binding;
    private InviteVisitorPresenter presenter;

    /**
     * Slot length in minutes. With 30, setupViews divides the day into 48 candidate slots and
     * keeps only those from 09:00 through 20:30.
     */
    private int slotMinutes = 30;
    private HomeActivity homeActivity;
    private ToolBarBinding toolbarBinding;

    private String visitorId;
    private String visitorName;
    private String email;
    private String company;
    private String phone;
    private String dateText;
    /**
     * Holds the shown day in the EEEE dd MMM yyyy pattern. refreshTimeSlots compares it as text
     * with today in the same pattern, so both places must use one pattern.
     */
    private String selectedDate;
    /**
     * 24-hour HH:mm of the chosen slot. refreshTimeSlots sets it to the first free slot and
     * onItemClick replaces it; it is null when the day has no free slot.
     */
    private String timeText;
    private String purpose;


    /**
     * Keyed by the non-zero codes of validateField.
     */
    private HashMap<Integer, String> errorMessages;
    private Animation shakeAnimation;

    private int slotCount;
    private List<LocalTime> timeList;
    private List<Option> slots;
    private List<Option> validSlots;
    private List<Option> adapterItems;

    private LinearLayoutManager layoutManager;
    private InviteVisitorAdapter slotAdapter;

    /**
     * Only one phone subscription is live at a time; observeInput and onDestroy dispose the
     * previous one.
     */
    private DisposableObserver<TextViewAfterTextChangeEvent> textObserver;

    //0 -> success
    //1 -> visitor_name empty
    //2 -> email empty
    //3 -> email not valid
    //4 -> company empty
    //5 -> phone empty
    //6 -> phone not valid
    //7 -> Purpose empty
    private int validateField(int index, boolean validateAll) {
        // Checks the views' current text. Index 0 is phone, 1 name, 2 email, 3 company and 4
        // purpose, matching the numeric view tags. With validateAll false, an empty field passes
        // and only the format is checked.
        int result = 0;

        switch (index) {
            case 0:
                boolean phoneEmpty = TextUtils.isEmpty(binding.mobileEdit.getText());
                // An empty phone is code 5 only in full validation, while a filled phone is
                // checked with isValidPhone in both modes.
                if (validateAll && phoneEmpty) result = 5;
                else if (!phoneEmpty && !EmailValidator.isValidPhone(binding.mobileEdit.getText().toString())) {
                    result = 6;
                }
                break;
            case 1:
                boolean visitorNameEmpty = TextUtils.isEmpty(binding.nameEdit.getText());
                if (validateAll && visitorNameEmpty) result = 1;
                break;
            case 2:
                boolean emailEmpty = TextUtils.isEmpty(binding.emailEdit.getText());
                if (validateAll && emailEmpty) result = 2;
                else if (!emailEmpty && !EmailValidator.isValidEmail(binding.emailEdit.getText().toString())) {
                    result = 3;
                }
                break;
            case 3:
                boolean companyEmpty = TextUtils.isEmpty(binding.companyEdit.getText());
                if (validateAll && companyEmpty) result = 4;
                break;
            case 4:
                boolean purposeEmpty = TextUtils.isEmpty(binding.purposeEdit.getText());
                if (validateAll && purposeEmpty) result = 7;
                break;
        }

        // An index outside 0 to 4 falls through the switch and returns 0.
        return result;
    }

    /**
     * The month arrives zero-based from the picker, as Calendar expects, and the other fields keep
     * the current time. The day is shown in the same pattern refreshTimeSlots uses for today, and
     * the slots are rebuilt so timeText belongs to the new day.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);

            selectedDate = DateUtils.formatDate(calendar.getTime(), "EEEE dd MMM yyyy");
            binding.dateText.setText(selectedDate);
            refreshTimeSlots();
        }
    };
    /**
     * Only tagged views are checked, and only when focus leaves. The tag must be a numeric string
     * from 0 to 4, because validateTag parses it into a validateField index.
     */
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Object tag = view.getTag();
            if (tag != null) {
                if (!hasFocus) {
                    if (view instanceof TextInputEditText) {
                        TextInputEditText editText = (TextInputEditText) view;
                        // Trimming rewrites the text. On the phone field this raises another
                        // text-change event, so a trimmed number of ten or more characters is
                        // looked up again after the debounce.
                        editText.setText(editText.getText().toString().trim());
                    }
                    // Leaving a field checks only its format, so an empty field clears its error
                    // instead of showing a required message.
                    Pair<String, Integer> codedPair = validateTag((String) tag);
                    showFieldError(codedPair.first, codedPair.second);
                }
            }
        }
    };

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again when the view is recreated, so the binding
        // and setupViews are set up once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_visitor, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    private void observeInput(EditText editText) {
        // Disposing first keeps a second call from leaving two lookups running on the same field.
        if (textObserver != null) {
            textObserver.dispose();
        }

        textObserver = new DisposableObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {

                // A lookup needs at least 10 characters. Shorter input drops the visitor looked up
                // before and clears name, email and company. phone is only assigned here.
                if (editText.getText().length() > 9) {
                    phone = editText.getText().toString();
                    presenter.fetchVisitors(phone);
                } else {
                    phone = editText.getText().toString();
                    visitorId = null;
                    clearVisitorFields();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // RxBinding emits the current text on subscription, so at start the empty phone field
        // clears visitorId and the other fields. debounce waits until 300 ms pass with no change
        // and delivers off the main thread, so observeOn brings the event back before views are
        // touched.
        RxTextView.afterTextChangeEvents(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textObserver);
    }

    /**
     * name is a view tag. A null tag, which validateTag returns when every field passes, leaves
     * the errors unchanged.
     */
    private void showFieldError(String name, int index) {
        if (name == null) return;
        View view = binding.getRoot().findViewWithTag(name);
        showError(view, index);

    }

    private void showError(View view, int index) {
        if (view instanceof TextInputEditText) {
            // The edit text's grandparent is taken as its CustomTextInputLayout. The layout XML
            // must keep this nesting for the cast to hold.
            CustomTextInputLayout layout = (CustomTextInputLayout) view.getParent().getParent();
            // Code 0 clears the error, and any other code shows its text from errorMessages.
            layout.setError(index == 0 ? null : errorMessages.get(index));
        }
        if (index != 0) {
            view.startAnimation(shakeAnimation);
        }
    }

    /**
     * dateFormat is a yyyy-MM-dd date to open the picker on. When it is empty, the picker opens on
     * the current day.
     */
    private void showDatePicker(String dateFormat) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        if (!TextUtils.isEmpty(dateFormat)) {
            long millis = DateUtils.parseDateToMillis(dateFormat, "yyyy-MM-dd");
            calendar.setTimeInMillis(millis);
        }

        Calendar today = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.date_picker, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog cannot be dismissed by back or an outside tap, only by its own buttons.
        datePickerDialog.setCancelable(false);
        // Days before today cannot be picked, so only today can have past slots in
        // refreshTimeSlots.
        datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * With a null tag, checks all five fields in index order (phone, name, email, company,
     * purpose) with validateAll and stops at the first failure, returning its index as the tag.
     * When all pass, the tag stays null and the status is 0. With a tag, only that field's format
     * is checked. For example, a valid phone and an empty name give ("1", 1).
     */
    private Pair<String, Integer> validateTag(String mTag) {
        int status = -1;
        if (mTag == null) {
            for (int i = 0; i <= 4; i++) {
                status = validateField(i, true);
                if (status != 0) {
                    mTag = "" + i;
                    break;
                }
            }
        } else {
            status = validateField(Integer.parseInt(mTag), false);
        }

        return new Pair<String, Integer>(mTag, status);
    }

    /**
     * Order matters: the lists and adapter exist before refreshTimeSlots fills them, selectedDate
     * is set before it is compared there, and errorMessages and the shake animation are ready
     * before any focus listener can fire.
     */
    private void setupViews() {
        binding.setHandler(this);
        homeActivity = (HomeActivity) getActivity();

        adapterItems = new ArrayList<>();
        validSlots = new ArrayList<>();
        slots = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        binding.timeRecycler.setLayoutManager(layoutManager);
        binding.timeRecycler.setHasFixedSize(true);

        slotAdapter = new InviteVisitorAdapter(getActivity(), adapterItems, this);
        binding.timeRecycler.setAdapter(slotAdapter);

        selectedDate = DateUtils.formatDate(new Date(), "EEEE dd MMM yyyy");
        binding.dateText.setText(selectedDate);

        // The mode is set on the host activity's window, so it also applies outside this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        initErrorMessages();
        setupFocusListeners();

        // 24 hours are 1440 minutes, and 1440 / 30 gives 48.
        slotCount = (int) (Duration.ofHours(24).toMinutes() / slotMinutes);

        timeList = new ArrayList<>(slotCount);

        LocalTime startTime = LocalTime.of(9, 0);
        LocalTime endTime = LocalTime.of(21, 0);
        // The loop runs slotCount times but adds a time only while it is before 21:00. This gives
        // 24 entries, 09:00 through 20:30, and the later iterations do nothing.
        for (int i = 1; i <= slotCount; i++) {
            if (startTime.isBefore(endTime)) {
                timeList.add(startTime);
                startTime = startTime.plusMinutes(slotMinutes);
            }
        }

        refreshTimeSlots();
        observeInput(binding.mobileEdit);
    }

    // slot types: 0 -> first available slot, 1 -> available slot, 2 -> past slot
    private void refreshTimeSlots() {
        validSlots.clear();
        slots.clear();
        // A day with no free slot left has no time, so no earlier day's time stays chosen.
        timeText = null;
        // firstTimeFound stays true until the first free slot is met. That slot becomes type 0 and
        // sets timeText, and its index is kept for scrolling.
        boolean firstTimeFound = true;
        int firstValidPosition = 0;

        for (int i = 0; i < timeList.size(); i++) {
            try {
                LocalTime localTime = timeList.get(i);
                Date actual = DateUtils.parseDate(localTime.toString(), "HH:mm");
                // Both times are parsed from HH:mm text alone, so they share one base day and
                // compare by time of day only. At 10:10, the slots 09:00, 09:30 and 10:00 are past
                // (type 2), and 10:30 is type 0 at position 3. A slot equal to the current minute
                // is not after it, so it counts as past.
                Date nowTime = DateUtils.parseDate(DateUtils.formatDate(new Date(), "HH:mm"), "HH:mm");

                // For 13:30 this gives 01:30 PM. label takes the last two characters, PM, and
                // value takes the rest, 01:30 with its trailing space, so joining value and label
                // restores 01:30 PM for the reverse parse to 13:30.
                String time = DateUtils.reformatDate("HH:mm", localTime.toString(), "hh:mm a");

                String label = time.substring(time.length() - 2);
                String value = time.substring(0, time.length() - 2);

                // Only today can have past slots. On any other day every slot is free, and the
                // first one is type 0.
                if (selectedDate.contentEquals(DateUtils.formatDate(new Date(), "EEEE dd MMM yyyy"))) {
                    if (actual.after(nowTime)) {
                        if (firstTimeFound) {
                            firstValidPosition = i;
                            timeText = DateUtils.reformatDate("hh:mm a", String.format("%1$s%2$s", value, label), "HH:mm");
                            firstTimeFound = false;
                            validSlots.add(new Option(0, value, label));
                        } else {
                            validSlots.add(new Option(1, value, label));
                        }
                    } else {
                        validSlots.add(new Option(2, value, label));
                    }
                } else {
                    if (firstTimeFound) {
                        firstValidPosition = i;
                        timeText = DateUtils.reformatDate("hh:mm a", String.format("%1$s%2$s", value, label), "HH:mm");
                        firstTimeFound = false;
                        validSlots.add(new Option(0, value, label));
                    } else {
                        validSlots.add(new Option(1, value, label));
                    }
                }
            } catch (Exception e) {
                // A slot whose parsing fails is logged and left out of the list.
                Logger.logDebug(TAG, e.getMessage());
            }


        }

        // onItemClick indexes this list by adapter position.
        slots.addAll(validSlots);
        slotAdapter.setVisitors(slots);
        // Scrolls the strip so the first free slot is in view.
        binding.timeRecycler.getLayoutManager().scrollToPosition(firstValidPosition);
    }

    /**
     * Code 0 has no message, because showError clears the error for it.
     */
    private void initErrorMessages() {
        errorMessages = new HashMap<>();
        errorMessages.put(5, getString(R.string.error_phone_number_req));
        errorMessages.put(6, getString(R.string.error_phone_number_not_valid));
        errorMessages.put(1, getString(R.string.error_visitor_name_req));
        errorMessages.put(2, getString(R.string.error_email_req));
        errorMessages.put(3, getString(R.string.error_email_not_valid));
        errorMessages.put(4, getString(R.string.error_company_name_req));
        errorMessages.put(7, getString(R.string.error_visit_purpose_req));
    }

    private void setupFocusListeners() {
        binding.mobileEdit.setOnFocusChangeListener(focusListener);
        binding.nameEdit.setOnFocusChangeListener(focusListener);
        binding.emailEdit.setOnFocusChangeListener(focusListener);
        binding.companyEdit.setOnFocusChangeListener(focusListener);
        binding.purposeEdit.setOnFocusChangeListener(focusListener);
    }

    /**
     * Clears all five errors first, because showFieldError marks only the first failing field;
     * otherwise errors left from focus checks would stay. Returns true only if every field passes
     * full validation.
     */
    private boolean validateForm() {
        binding.mobileLayout.setError(null);
        binding.nameLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.companyLayout.setError(null);
        binding.purposeLayout.setError(null);
        Pair<String, Integer> codedPair = validateTag(null);
        showFieldError(codedPair.first, codedPair.second);
        return (codedPair.second == 0);
    }

    /**
     * Clears the three fields a lookup fills, and leaves the phone as typed.
     */
    private void clearVisitorFields(){
        binding.nameEdit.setText("");
        binding.emailEdit.setText("");
        binding.companyEdit.setText("");
    }

    /**
     * Creates a presenter and attaches this fragment as its view, so the presenter's results reach
     * the callbacks below.
     */
    @Override
    protected void initViews() {
        presenter = new InviteVisitorPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // No slot type is checked here, so the time of any slot the adapter reports becomes
        // timeText.
        Option option = slots.get(position);
        // Rebuilds the HH:mm time as refreshTimeSlots does. The slot holds the time as its label
        // and AM or PM as its value, so they are joined in that order.
        timeText = DateUtils.reformatDate("hh:mm a", String.format("%1$s%2$s", option.getLabel(), option.getValue()), "HH:mm");
    }

    /**
     * Result of createVisitor. Only a status of exactly success stores the new visitorId;
     * otherwise visitorId keeps what it held.
     */
    @Override
    public void onInviteResult(CreateVisitorResponse response) {

        if (response.getStatus().equals("success")) {
            visitorId = response.getVisitorId();
        }

    }

    /**
     * Result of fetchVisitors. The first visitor returned fills the form and supplies visitorId.
     * An empty list asks the presenter to create a visitor from the current phone, with code 91
     * and the stored work location, and a null list changes nothing.
     */
    @Override
    public void onVisitorsLoaded(VisitorInfoResponse response) {
        List<VisitorItem> items = response.getVisitors();

        if (items != null) {
            if (items.size() > 0) {
                VisitorItem newVisitor = items.get(0);
                visitorId = newVisitor.getId();
                binding.nameEdit.setText(newVisitor.getName());
                binding.emailEdit.setText(newVisitor.getEmail());
                binding.companyEdit.setText(newVisitor.getCompany());
            } else presenter.createVisitor("91", phone,
                    AppPreferences.getLoginPrefs().getString("workLocationId"));
        }

    }

    @Override
    public void onSendResult(WarningResponse response) {
        String message = response.getMessage();
        // Success is judged by the message text containing success. In that case a toast is shown
        // and the screen is left through back navigation; otherwise the server's message is shown
        // in a snackbar.
        if (message.contains("success")) {
            AppUtils.showToast(getActivity(), "Invitation Sent!!");
            homeActivity.onBackPressed();
        } else {
            showSnackbar(message);
        }
    }

    /**
     * Show the toolbar
     */
    @Override
    protected void loadData() {
        // homeActivity is assigned here as well as in setupViews, so it is set whichever of the
        // two runs first.
        homeActivity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Invite Visitor");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving, so it does not stay open over the
                // previous screen.
                homeActivity.hideKeyboard(getActivity());
                homeActivity.onBackPressed();
            }
        });

        toolbarBinding.notificationImageView.setVisibility(View.GONE);
        toolbarBinding.walletImageView.setVisibility(View.GONE);

    }

    //Click listener for date field - open date picker
    public void onDateFieldClick() {
        // The current time is passed in, so the picker always opens on today rather than on the
        // day already chosen.
        showDatePicker(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
    }


    public void submitInvitation() {

        // This toast appears before validation, so it also shows when the form is then rejected.
        AppUtils.showToast(getActivity(), "Please wait, we're sending invitation!");
        homeActivity.hideKeyboard(getActivity());

        // phone is not read from the view here; it holds the last value the debounced observer
        // saw.
        visitorName = binding.nameEdit.getText().toString();
        email = binding.emailEdit.getText().toString();
        company = binding.companyEdit.getText().toString();
        dateText = binding.dateText.getText().toString();
        purpose = binding.purposeEdit.getText().toString();
        if (validateForm()) {
            // timeText is null when the chosen day is today and its last slot has passed.
            if (timeText == null) {
                showSnackbar("No visit time is left on this day, please select another day");
                return;
            }
            AppPreferences preferences = AppPreferences.getLoginPrefs();
            // The visit time is sent as yyyy-MM-dd HH:mm:00, made from the shown day converted
            // from EEEE dd MMM yyyy and joined with timeText, so a 14:00 slot ends in 14:00:00.
            // Host, location and company ids come from the login preferences.
            presenter.sendInvite(visitorId,
                    visitorName,
                    email,
                    company,
                    phone,
                    String.format("%1$s %2$s:00",
                            DateUtils.reformatDate("EEEE dd MMM yyyy", dateText, "yyyy-MM-dd"),
                            timeText),
                    preferences.getString("userName"),
                    preferences.getString("userId"),
                    preferences.getString("workLocationId"),
                    preferences.getString("userWorkingCompanyId"),
                    purpose);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the phone subscription so no lookup starts after the fragment is destroyed.
        if (textObserver != null) {
            textObserver.dispose();
        }
        presenter.dispose();
    }


}
