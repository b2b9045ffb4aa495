/*
 * Collects an enquiry form, checks four of its fields and hands the form to EnquiryPresenter
 * together with a location and a category id taken from the fragment arguments. Validation has two
 * modes. When a field loses focus, only that field's format is checked. On submit, every required
 * field is checked in order and only the first failure is shown. Form values live in member fields
 * that both the focus listener and submitEnquiry fill before validateField reads them. When the
 * presenter reports a result, the fragment shows its message and navigates back.
 */
package engage.daftarkhwan.ui.components.enquiry;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import engage.daftarkhwan.R;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.ProfileFormBaseBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.EmailValidator;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.HashMap;

public class EnquiryFragment extends BaseFragment implements PhotoOptions, EnquiryContract.EnquiryListener {

    /**
     * Holds the inflated root so createView builds the binding and runs setUp only once per
     * fragment instance.
     */
    private View rootView;
    private ProfileFormBaseBinding binding;
    private ToolBarBinding toolbarBinding;
    private EnquiryPresenter presenter;
    private HomeActivity homeActivity;
    private Bundle arguments;
    /**
     * Keys are the non-zero codes validateField returns, 1 to 6. Code 0 has no entry and means no
     * error.
     */
    private HashMap<Integer, String> errorMessages;
    private Animation shakeAnimation;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    /**
     * Filled from the arguments in setUp; it stays null when the fragment has no arguments.
     */
    private String locationId;
    private String categoryId;
    private String companyName;

    /**
     * Shared by the four form inputs. Each input's tag must be a numeric string, because
     * findFieldError parses it, and only indexes 0 to 3 have checks.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            // validateField reads the members, which otherwise hold only what the last submit read.
            email = binding.emailInput.getText().toString().trim();
            phoneNumber = binding.phoneInput.getText().toString().trim();
            // The pair is computed on focus gain too but used only on focus loss. Because
            // isEmptyTriggered is false here, a blank field passes and shows no error until
            // submit.
            Pair<String, Integer> errorData = findFieldError((String) tag);
            if (!hasFocus) {
                // Only apply trimming if the source is an EditText
                if (v instanceof TextInputEditText) {
                    TextInputEditText editText = (TextInputEditText) v;
                    // The visible text is trimmed to match the trimmed value just validated, so
                    // the field and the checked value agree.
                    editText.setText(editText.getText().toString().trim());
                }

                // A code of 0 clears the layout's error, so correcting a field and leaving it
                // removes the old message.
                showFieldErrorByTag(errorData.first, errorData.second);
            }
        }
    };

    // Returns 0 for a valid field, otherwise the key of its error message.
    private int validateField(int id, boolean isEmptyTriggered) {
        // Cases are field indexes: 0 first name, 1 last name, 2 email, 3 phone, and any other
        // index returns 0. The empty check comes before the format check, so an empty email on
        // submit yields 3, not 4. Format checks skip empty values, so a blank phone on focus loss
        // returns 0.
        switch (id) {
            case 0:
                if (isEmptyTriggered && TextUtils.isEmpty(firstName)) {
                    return 1;
                }
                break;
            case 1:
                if (isEmptyTriggered && TextUtils.isEmpty(lastName)) {
                    return 2;
                }
                break;
            case 2:
                if (isEmptyTriggered && TextUtils.isEmpty(email)) {
                    return 3;
                }
                if (!TextUtils.isEmpty(email) && !EmailValidator.isValidEmail(email)) {
                    return 4;
                }
                break;
            case 3:
                if (isEmptyTriggered && TextUtils.isEmpty(phoneNumber)) {
                    return 5;
                }
                if (!TextUtils.isEmpty(phoneNumber) && !EmailValidator.isValidPhone(phoneNumber)) {
                    return 6;
                }
                break;
        }
        return 0;
    }

    private void showFieldError(View v, int errorId) {
        // The input sits inside a CustomTextInputLayout two levels up
        if (v instanceof TextInputEditText) {
            // A different nesting of the input would make this cast throw.
            CustomTextInputLayout layout = (CustomTextInputLayout) v.getParent().getParent();
            // Code 0 maps to null, which clears any message already on the layout.
            String errorMessage = errorId == 0
                    ? null
                    : errorMessages.get(errorId);

            layout.setError(errorMessage);
        }
        // Views that are not TextInputEditText skip the message but still shake on an error.
        if (errorId != 0) {
            // Shake only in case of error.
            v.startAnimation(shakeAnimation);
        }
    }

    private void showFieldErrorByTag(String tag, int errorId) {
        if (tag == null) {
            return;
        }

        // The search runs under the form's root, so each tag must be unique within it.
        View viewToValidate = binding.getRoot().findViewWithTag(tag);

        showFieldError(viewToValidate, errorId);
    }

    private Pair<String, Integer> findFieldError(String tag) {
        int errorId = 0;
        if (tag == null) {
            // Field tags run from 0 to 3; stop at the first invalid one
            for (int i = 0; i <= 3; i++) {
                errorId = validateField(i, true);
                if (errorId != 0) {
                    // Example: first name filled, last name empty gives errorId 2 at i = 1, so the
                    // pair is ("1", 2). If every field passes, tag stays null with errorId 0, and
                    // showFieldErrorByTag then returns without doing anything.
                    tag = String.valueOf(i);
                    break;
                }
            }
        } else {
            // parseInt throws NumberFormatException on a non-numeric tag.
            int inputId = Integer.parseInt(tag);
            errorId = validateField(inputId, false);
        }
        return new Pair<>(tag, errorId);
    }

    private void setUp() {
        // Gives this fragment to the layout binding as its callbacks object.
        binding.setCallbacks(this);

        arguments = getArguments();
        if (arguments != null) {
            locationId = arguments.getString("location_id");
            categoryId = arguments.getString("category_id");
        }

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);

        // The messages are loaded before the focus listeners are attached, since a focus loss
        // looks one up.
        loadErrorMessages();
        bindFocusListeners();
    }

    private void loadErrorMessages() {
        errorMessages = new HashMap<>();

        errorMessages.put(1, getString(R.string.error_fname_req));
        errorMessages.put(2, getString(R.string.error_lname_req));
        errorMessages.put(3, getString(R.string.error_email_req));
        errorMessages.put(4, getString(R.string.error_email_not_valid));
        errorMessages.put(5, getString(R.string.error_phone_number_req));
        errorMessages.put(6, getString(R.string.error_phone_number_not_valid));
    }

    private void bindFocusListeners() {
        binding.firstNameInput.setOnFocusChangeListener(focusChangeListener);
        binding.lastNameInput.setOnFocusChangeListener(focusChangeListener);
        binding.emailInput.setOnFocusChangeListener(focusChangeListener);
        binding.phoneInput.setOnFocusChangeListener(focusChangeListener);
    }

    private boolean validateAll() {

        // All four layouts are cleared first because only the first invalid field gets a message,
        // and old messages on the other fields would otherwise remain.
        binding.firstNameLayout.setError(null);
        binding.lastNameLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.phoneLayout.setError(null);


        Pair<String, Integer> errorData = findFieldError(null);
        showFieldErrorByTag(errorData.first, errorData.second);

        // True only when all four checked fields pass.
        return errorData.second == 0;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fenquiry, container, false);
            rootView = binding.getRoot();

            setUp();

        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // The presenter created here is disposed in onDestroy.
        presenter = new EnquiryPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void onEnquiryResult(StatusResponse statusResponse) {
        // This closes the progress that submitEnquiry opened on the activity, then the response
        // message is toasted and the screen is popped.
        homeActivity.hideProgress();
        AppUtils.showToast(getActivity(), statusResponse.getMessage());
        homeActivity.onBackPressed();

    }

    @Override
    protected void loadData() {
        // homeActivity is assigned only here. submitEnquiry, onEnquiryResult and the back button
        // all rely on this having run.
        homeActivity = (HomeActivity) getActivity();
        // A fresh toolbar is inflated on each call and installed as the activity's action bar. Its
        // notification and wallet buttons are hidden on this screen.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeActivity.hideKeyboard(getActivity());
                homeActivity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setVisibility(View.GONE);
        toolbarBinding.walletImageView.setVisibility(View.GONE);
    }

    /**
     * The fields are copied into members before validation, because validateField reads those
     * members. The company name is not validated.
     */
    public void submitEnquiry() {
        firstName = binding.firstNameInput.getText().toString();
        lastName = binding.lastNameInput.getText().toString();
        email = binding.emailInput.getText().toString();
        phoneNumber = binding.phoneInput.getText().toString();
        companyName = binding.companyNameInput.getText().toString();

        // When a field fails, nothing is sent; the first failing field shows its message and
        // shakes.
        if (validateAll()) {
            homeActivity.showProgress(getString(R.string.progress_loading));
            presenter.sendEnquiry(firstName, lastName, email, phoneNumber, locationId, categoryId, companyName);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

}
