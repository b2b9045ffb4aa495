/*
 * Runs the guest sign-up screen. At start it loads a list of locations into a dropdown; it checks
 * first name, last name, email and phone when focus leaves each box and again on submit, and
 * passes valid input to RegisterPresenter. The boxes carry tags "0" to "3", which index
 * checkFieldError; validateField and showFieldError turn a tag into an error code and show or
 * clear it on the surrounding layout. The presenter answers through showLocations, which fills
 * parallel name and id lists, and showRegisterResult, which returns to the login screen on
 * success. initViews calls the presenter, so initPresenter must already have set it.
 */
package engage.daftarkhwan.ui.components.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.location.City;
import engage.daftarkhwan.data.model.location.Location;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.databinding.RegisterBinding;
import engage.daftarkhwan.ui.base.BaseActivity;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.EmailValidator;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterActivity extends BaseActivity implements PhotoOptions, RegisterContract.RegisterView {

    private RegisterPresenter presenter;
    /**
     * Backed by locationNames, so both change together.
     */
    private ArrayAdapter<String> locationAdapter;
    private List<Location> locations;
    /**
     * Parallel lists in which the same index holds a location's name and its id. showLocations
     * fills them.
     */
    private List<String> locationNames, locationIds;
    /**
     * Hold what attemptRegister last read. countryCode and companyName are not validated.
     */
    private String firstName, lastName, email, phoneNumber, countryCode, companyName, selectedLocationId;
    private RegisterBinding binding;

    /**
     * Acts only on views that have a tag. It validates on every focus change but shows the result
     * only when focus leaves the box, after trimming its text.
     */
    @SuppressLint("RestrictedApi")
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Object tag = v.getTag();

            if (tag != null) {
                // The checks read these fields, which otherwise hold what the last register tap read
                email = binding.emailEditText.getText().toString().trim();
                phoneNumber = binding.phoneEditText.getText().toString().trim();
                // With a tag, checkFieldError runs with isAll false: empty boxes pass and the name
                // fields always give 0, but a non-empty email or phone still gets code 4 or 6 when
                // its format check fails.
                Pair<String, Integer> data = validateField((String) tag);

                if (!hasFocus) {
                    if (v instanceof TextInputEditText) {
                        TextInputEditText textInputEditText = (TextInputEditText) v;
                        textInputEditText.setText(textInputEditText.getText().toString().trim());
                    }

                    showFieldError(data.first, data.second);
                }
            }
        }
    };
    private Animation shakeAnimation;
    private HashMap<Integer, String> errorMessages;

    // Returns the error code of the field at the given index, 0 when there is no error
    private int checkFieldError(int fieldIndex, boolean isAll) {
        // Index 0 is the first name, 1 the last name, 2 the email and 3 the phone. Emptiness codes
        // are returned only in the full pass; the format codes 4 and 6 are returned in both modes.
        switch (fieldIndex) {
            case 0:
                if (TextUtils.isEmpty(firstName)) {
                    if (isAll) return 1;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(lastName)) {
                    if (isAll) return 2;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(email)) {
                    if (isAll) return 3;
                } else if (!EmailValidator.isValidEmail(email))
                    return 4;
                break;
            case 3:
                if (TextUtils.isEmpty(phoneNumber)) {
                    if (isAll) return 5;
                } else if (!EmailValidator.isValidPhone(phoneNumber))
                    return 6;

                break;
        }

        return 0;
    }

    /**
     * The cast expects each edit text to sit one view below a CustomTextInputLayout. A code of 0
     * passes null, which clears the error; a nonzero code also shakes the field.
     */
    private void showError(View field, int errorCode) {
        if (field instanceof TextInputEditText) {
            CustomTextInputLayout inputLayout = (CustomTextInputLayout) field.getParent().getParent();

            String error = errorCode == 0 ? null : errorMessages.get(errorCode);
            inputLayout.setError(error);
        }

        if (errorCode != 0) {

            field.startAnimation(shakeAnimation);
        }
    }

    @SuppressLint("RestrictedApi")
    private void showFieldError(String tag, int errorCode) {
        // A null tag comes from a full pass that found no error.
        if (tag == null) return;
        // Tags must be unique in the layout and match the checkFieldError indices.
        View field = binding.getRoot().findViewWithTag(tag);
        showError(field, errorCode);
    }

    /**
     * With a null tag it checks indices 0 to 3 in order and returns the first failing index as the
     * tag. Example: both names filled, email empty gives ("2", 3). With no failure the tag stays
     * null and the code is 0. A given tag must be numeric.
     */
    private Pair<String, Integer> validateField(String tag) {
        int result = 0;
        if (tag == null) {
            for (int i = 0; i <= 3; i++) {
                result = checkFieldError(i, true);

                if (result != 0) {
                    tag = i + "";
                    break;
                }
            }
        } else {
             result = checkFieldError(Integer.parseInt(tag), false);

        }

        return new Pair<>(tag, result);
    }

    /**
     * Keys 1 to 6 must match the codes checkFieldError returns.
     */
    private void initErrorMessages() {
        errorMessages = new HashMap<>();
        errorMessages.put(1, getString(R.string.error_fname_req));
        errorMessages.put(2, getString(R.string.error_lname_req));
        errorMessages.put(3, getString(R.string.error_email_req));
        errorMessages.put(4, getString(R.string.error_email_not_valid));
        errorMessages.put(5, getString(R.string.error_phone_number_req));
        errorMessages.put(6, getString(R.string.error_phone_number_not_valid));
    }

    /**
     * The company name box has no listener and is never validated.
     */
    private void bindFocusListeners() {
        binding.firstNameEditText.setOnFocusChangeListener(focusListener);
        binding.lastNameEditText.setOnFocusChangeListener(focusListener);
        binding.emailEditText.setOnFocusChangeListener(focusListener);
        binding.phoneEditText.setOnFocusChangeListener(focusListener);
    }

    /**
     * All four errors are cleared first because showFieldError marks only the first failing field.
     * Returns true only when all four pass.
     */
    @SuppressLint("RestrictedApi")
    private boolean validateForm() {
        binding.firstNameLayout.setError(null);
        binding.lastNameLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.phoneLayout.setError(null);
        Pair<String, Integer> field = validateField(null);
        showFieldError(field.first, field.second);
        return (field.second == 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setActivity(this);
        // The lists are created before loadLocations so that showLocations has lists to add to.
        locations = new ArrayList<>();
        locationNames = new ArrayList<>();
        locationIds = new ArrayList<>();
        presenter.loadLocations();

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        initErrorMessages();
        bindFocusListeners();

        // selectedLocationId changes only when an item is picked; typing text without picking
        // leaves it empty or at an earlier choice.
        binding.locationsSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position is in the list the typed text left, so the name finds the id
                selectedLocationId = locationIds.get(locationNames.indexOf(adapterView.getItemAtPosition(position)));
            }
        });

    }

    @Override
    public void showLocations(LocationsResponse response) {
        List<City> citiesList = response.getLocations();
        if(citiesList != null && citiesList.size() != 0) {
            for (int i = 0; i < citiesList.size(); i++) {
                locations = citiesList.get(i).getCityLocations();
                for (int j = 0; j < locations.size(); j++) {
                    locationIds.add(locations.get(j).getId());
                    locationNames.add(locations.get(j).getLocName());
                }
            }
            locationAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, locationNames);
            locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.locationsSpinner.setAdapter(locationAdapter);
        }
    }

    @Override
    public void showRegisterResult(UserResponse response) {
        String message = response.getMessage();
        AppUtils.showToast(getApplicationContext(), message);
        if (message.contains("success")) {
            // finish keeps the register screen off the back stack after a successful sign-up.
            Intent i = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void initPresenter() {
        // Attaching this activity lets the presenter's callbacks reach it; setPresenter hands the
        // presenter to the base activity.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }


    /**
     * Reads the raw box text. The location is checked only after the form passes, and a missing
     * location is shown as a toast rather than a field error.
     */
    public void attemptRegister() {
        firstName = binding.firstNameEditText.getText().toString();
        lastName = binding.lastNameEditText.getText().toString();
        email = binding.emailEditText.getText().toString();
        phoneNumber = binding.phoneEditText.getText().toString();
        countryCode = binding.countryCodePicker.getSelectedCountryCode();
        companyName = binding.companyNameEditText.getText().toString();

        if (validateForm()) {
            // The phone is sent as "code number"; for example, code "92" and number "3001234567"
            // give "92 3001234567".
            if(TextUtils.isEmpty(selectedLocationId))
                AppUtils.showToast(getApplicationContext(), getString(R.string.error_location_req));
            else
                presenter.register(firstName, lastName, email, String.format("%1$s %2$s", countryCode, phoneNumber), selectedLocationId, companyName);
        }
    }



    /**
     * Disposing the presenter pairs with addDisposable in register and loadLocations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }


}
