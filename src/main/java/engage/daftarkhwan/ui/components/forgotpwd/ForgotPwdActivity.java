/*
 * Lets a user request a password reset: on start the presenter loads locations, which are
 * flattened into a spinner whose positions index two parallel id/name lists. Focus changes
 * validate the email field while the user moves between inputs. Submitting revalidates the form
 * and then checks that a real location is chosen before the presenter sends the request. Errors
 * are numeric codes (0 none, 1 empty, 2 invalid) that look up a message and flag the field found
 * by its view tag.
 */
package engage.daftarkhwan.ui.components.forgotpwd;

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
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.data.model.location.City;
import engage.daftarkhwan.data.model.location.Location;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.ForgotPwdBinding;
import engage.daftarkhwan.ui.base.BaseActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.EmailValidator;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Forgot-password screen: the user picks a location, fills two inputs and submits a reset request
 * through presenter.
 */
public class ForgotPwdActivity extends BaseActivity implements PhotoOptions, ForgotPwdContract.ForgotPwdView {

  private ForgotPwdBinding binding;
  private ForgotPwdPresenter presenter;
  private String email, userName;
  private List<Location> locations;
  /**
   * Index-aligned with the spinner: position p selects locationIds[p] and shows locationNames[p],
   * with the placeholder at index 0.
   */
  private List<String> locationIds, locationNames;
  /**
   * Null until the spinner first reports a selection; "0" means the placeholder is chosen.
   */
  private String selectedLocationId;
  private Animation shakeAnimation;
  /**
   * Keys match the codes returned by checkEmailError; code 0 has no entry and means no error.
   */
  private HashMap<Integer, String> errorMessages;
  private ArrayAdapter<String> locationAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forgot_pwd;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    binding.setActivity(this);
    locations = new ArrayList<>();
    locationIds = new ArrayList<>();
    locationNames = new ArrayList<>();
    shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
    initErrorMessages();
    attachFocusListeners();
    binding.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        for(int i = 0; i<locationIds.size(); i++){
          // Maps the spinner position straight to its id, so position 0 yields the placeholder id
          // "0".
          selectedLocationId = locationIds.get(position);
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });
    // Relies on initPresenter having already set presenter.
    presenter.loadLocations();
  }

  @Override
  public void showResetResult(StatusResponse response) {
    AppUtils.showToast(getApplicationContext(), response.getMessage());
    // Going back closes this screen once the result message is shown.
    onBackPressed();
  }

  @Override
  public void showLocations(LocationsResponse response) {
    List<City> cities = response.getLocations();
    // An empty or null list leaves the spinner without an adapter, so no selection fires and
    // submit keeps rejecting the location.
    if(cities != null && cities.size() != 0) {
      // Id "0" marks the "Select Location" placeholder entry
      locationIds.add(String.valueOf(0));
      locationNames.add("Select Location");
      // Flattens every city's locations in order; for example, cities with 2 and 1 locations give
      // 4 entries, and position 3 selects the single location of the second city.
      for(int i=0; i<cities.size(); i++){
        locations = cities.get(i).getCityLocations();
        for(int j=0; j<locations.size(); j++){
          locationIds.add(locations.get(j).getId());
          locationNames.add(locations.get(j).getLocName());
        }
      }
      locationAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, locationNames);
      locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      binding.locationSpinner.setAdapter(locationAdapter);
    }
  }

  @Override
  protected void initPresenter() {
    presenter = new ForgotPwdPresenter();
    presenter.attachView(this);
    setPresenter(presenter);
  }

  public void onSubmit() {
    hideKeyboard(this);
    email = binding.emailInput.getText().toString();
    // This value is passed as the userName argument of requestPasswordReset.
    userName = binding.passwordInput.getText().toString();
    // The form check runs first, so an email error is flagged before the location is considered;
    // only then is a missing or placeholder location reported by toast.
    if (validateForm()) {
      if(selectedLocationId == null || selectedLocationId.equals(String.valueOf(0))) {
        AppUtils.showToast(getApplicationContext(), getString(R.string.error_location_req));
      } else {
        presenter.requestPasswordReset(selectedLocationId, email, userName);
      }
    }
  }

  View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      // Only views with a tag are validated; the tag is the field code string that validateField
      // parses.
      Object tag = v.getTag();
      if (tag != null) {
        // checkEmailError reads this field, which otherwise holds what the last submit read.
        email = binding.emailInput.getText().toString().trim();
        // Validation runs both when a field gains focus and when it loses focus, but its result is
        // shown only when focus is lost.
        Pair<String, Integer> validationResult = validateField((String) tag);
        if (!hasFocus) {
          if (v instanceof TextInputEditText) {
            TextInputEditText editText = (TextInputEditText) v;
            editText.setText(editText.getText().toString().trim());
          }
          showErrorForTag(validationResult.first, validationResult.second);
        }
      }
    }
  };

  /**
   * Returns 1 when the email is empty and emptiness counts, 2 when it is non-empty but rejected by
   * EmailValidator, and 0 otherwise; an empty email gives 1 on submit but 0 on focus loss. Any tag
   * other than 0 gives 0.
   */
  private int checkEmailError(int fieldTag, boolean shouldCheckEmpty) {
    switch (fieldTag) {
      case 0:
        boolean emailEmpty = TextUtils.isEmpty(email);
        return shouldCheckEmpty && emailEmpty ? 1 : !emailEmpty && !EmailValidator.isValidEmail(email) ? 2 : 0;
      default:
        return 0;
    }
  }

  private Pair<String, Integer> validateField(String fieldTag) {
    int errorCode = -1;
    // A null tag means a whole-form check: the first field code that fails, counting emptiness,
    // becomes the tag; with no failure the tag stays null.
    if (fieldTag == null) {
      for (int i = 0; i < 1; i++) {
        errorCode = checkEmailError(i, true);
        if (errorCode != 0) {
          fieldTag = "" + i;
          break;
        }
      }
    } else {
      // A non-null tag must be a decimal string, or parseInt throws; emptiness is ignored here, so
      // an untouched field is not flagged when it loses focus.
      errorCode = checkEmailError(Integer.parseInt(fieldTag), false);
    }
    return new Pair<>(fieldTag, errorCode);
  }

  private void showFieldError(View view, int errorCode) {
    if (view instanceof TextInputEditText) {
      // The cast requires the edit text's grandparent to be a CustomTextInputLayout; any other
      // layout throws ClassCastException.
      CustomTextInputLayout parentLayout = (CustomTextInputLayout) view.getParent().getParent();
      parentLayout.setError(errorCode == 0 ? null : errorMessages.get(errorCode));
    }

    if (errorCode != 0) {
      view.startAnimation(shakeAnimation);
    }
  }

  private void showErrorForTag(String tag, int errorCode) {
    // A null tag means validateField found no failing field, so there is nothing to show.
    if (tag == null) {
      return;
    }
    View view = binding.getRoot().findViewWithTag(tag);
    showFieldError(view, errorCode);
  }

  private void initErrorMessages() {
    errorMessages = new HashMap<>();
    errorMessages.put(1, getString(R.string.error_email_req));
    errorMessages.put(2, getString(R.string.error_email_not_valid));
  }

  private void attachFocusListeners() {
    binding.emailInput.setOnFocusChangeListener(focusListener);
    binding.passwordInput.setOnFocusChangeListener(focusListener);

  }

  private boolean validateForm() {
    // Clearing both layouts first removes errors left by earlier focus checks, since a passing
    // form shows nothing else.
    binding.emailLayout.setError(null);
    binding.passwordLayout.setError(null);
    Pair<String, Integer> errorResult = validateField(null);
    showErrorForTag(errorResult.first, errorResult.second);
    return errorResult.second == 0;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.dispose();
  }
}
