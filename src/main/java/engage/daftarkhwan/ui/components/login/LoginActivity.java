/*
 * Runs the login screen: it fills the user name and password boxes from stored login preferences,
 * checks the fields when focus leaves them and again on submit, and passes valid input to
 * LoginPresenter. Each box carries a tag ("0" for user name, "1" for password). validateField
 * turns a tag into an error code through checkFieldError, and showFieldError finds the box by that
 * tag and sets or clears the message on its layout. The presenter reports success through
 * onLoginSuccess, which opens the home screen and closes this one. attemptLogin and onDestroy both
 * use the presenter created in initPresenter.
 */
package engage.daftarkhwan.ui.components.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import engage.daftarkhwan.R;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.databinding.LoginBinding;
import engage.daftarkhwan.ui.base.BaseActivity;
import engage.daftarkhwan.ui.components.forgotpwd.ForgotPwdActivity;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.register.RegisterActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements PhotoOptions, LoginContract.LoginView {

    private LoginPresenter presenter;
    /**
     * Hold what attemptLogin last read from the boxes; checkFieldError reads these fields, not the
     * boxes.
     */
    private String userName, password;
    /**
     * Maps error codes 1 and 2 to their messages; filled by initErrorMessages.
     */
    private HashMap<Integer, String> errorMessages;
    private Animation shakeAnimation;
    /**
     * Loaded from preferences in initViews; attemptLogin compares savedPassword with the typed
     * password.
     */
    private String savedUserName, savedPassword;
    private AppPreferences sessionManager;
    private LoginBinding binding;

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
                // A non-null tag makes checkFieldError run with isAll false, so for these two
                // fields the code is always 0 and leaving a box clears its error rather than
                // setting one.
                Pair<String, Integer> data = validateField((String) tag);

                if (!hasFocus) {
                    if (v instanceof TextInputEditText) {
                        TextInputEditText textInputEditText = (TextInputEditText) v;
                        // Trimming changes only the box; userName and password are refreshed when
                        // attemptLogin reads the boxes again.
                        textInputEditText.setText(textInputEditText.getText().toString().trim());
                    }

                    showFieldError(data.first, data.second);
                }
            }
        }
    };

    // Returns the error code of the field at the given index, 0 when there is no error
    private int checkFieldError(int fieldIndex, boolean isAll) {
        // Index 0 is the user name and 1 the password. An empty value gives 1 or 2 only in the
        // full pass (isAll true); any other index falls through to 0.
        switch (fieldIndex) {
            case 0:
                if (TextUtils.isEmpty(userName)) {
                    if (isAll) return 1;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(password)) {
                    if (isAll) return 2;
                }
                break;
        }

        return 0;
    }

    /**
     * The cast expects each edit text to sit one view below a CustomTextInputLayout. A code of 0
     * passes null, which clears the error; a nonzero code also plays the shake animation on the
     * field.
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
        // A null tag comes from a full pass that found no error, so there is nothing to show.
        if (tag == null) return;
        // Searches the whole layout, so the tags must be unique and match the field indices used
        // by checkFieldError.
        View field = binding.getRoot().findViewWithTag(tag);
        showError(field, errorCode);
    }

    /**
     * With a null tag it checks index 0 and then 1, stops at the first error and returns that
     * index as the tag; with no error the tag stays null and the code is 0. Example: user name
     * filled, password empty gives ("1", 2). A given tag must be numeric for Integer.parseInt.
     */
    private Pair<String, Integer> validateField(String tag) {
        int result = 0;
        if (tag == null) {
            for (int i = 0; i <= 1; i++) {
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
     * Keys must match the codes checkFieldError returns.
     */
    private void initErrorMessages() {
        errorMessages = new HashMap<>();
        errorMessages.put(1, getString(R.string.error_user_name_req));
        errorMessages.put(2, getString(R.string.error_password_req));
    }

    /**
     * Only these two boxes validate on focus change.
     */
    private void bindFocusListeners() {
        binding.savedUserNameEditText.setOnFocusChangeListener(focusListener);
        binding.savedPasswordEditText.setOnFocusChangeListener(focusListener);
    }

    /**
     * Both errors are cleared first because showFieldError touches only the first failing field.
     * Returns true only when no field fails.
     */
    @SuppressLint("RestrictedApi")
        private boolean validateForm() {
        binding.userNameLayout.setError(null);
        binding.passwordLayout.setError(null);

        Pair<String, Integer> field = validateField(null);
        showFieldError(field.first, field.second);
        return (field.second == 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Every other method reaches the views through binding, so it must be set before the
        // listeners are bound.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setActivity(this);
        sessionManager = AppPreferences.getLoginPrefs();

        // Each box is prefilled only when its key holds a value.
        savedUserName = sessionManager.getString("userName");
        savedPassword = sessionManager.getString("user_password");

        if(savedUserName != null)
            binding.savedUserNameEditText.setText(savedUserName);
        if(savedPassword != null)
            binding.savedPasswordEditText.setText(savedPassword);

        // The animation and messages are loaded before the listeners are bound, because a focus
        // change reaches showError, which uses both.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        initErrorMessages();
        bindFocusListeners();

        // Set Terms and conditions spannable text on text view
        Spanned first = Html.fromHtml("<a href='https://www.studio.example/terms.php//'>Terms,</a>");
        Spanned second = Html.fromHtml("<a href='https://www.studio.example/privacy-policy.php//'>Privacy Policy</a>");
        // Without LinkMovementMethod the links would show as text but not respond to taps.
        binding.termsView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsView.setText(first);
        binding.privacyView.setText(second);
    }

    @Override
    protected void initPresenter() {
        // Attaching this activity lets the presenter's callbacks reach it; setPresenter hands the
        // presenter to the base activity.
        presenter = new LoginPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    /**
     * profilePic is not used here. finish removes the login screen from the back stack.
     */
    @Override
    public void onLoginSuccess(String profilePic) {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the raw box text, so leading or trailing spaces are sent unless a blur already trimmed
     * them.
     */
    public void attemptLogin() {
        userName = binding.savedUserNameEditText.getText().toString();
        password = binding.savedPasswordEditText.getText().toString();
        if (validateForm()) {
            // Remember the old password when the entered one differs from the saved one
            if (savedPassword != null) {
                // The flag and the old password are written before the request is sent, so they
                // are stored even if the login then fails.
                if (!savedPassword.equals(password)) {
                    sessionManager.putBoolean("is_pwd_changed_in_server", true);
                    sessionManager.putString("old_pwd", savedPassword);
                }
            }
            // The third argument is the device WLAN MAC address from AppUtils.
            presenter.login(userName, password, AppUtils.getWlanMacAddress());
        }
    }

    /**
     * Unlike onLoginSuccess it does not call finish, so the login screen stays under the home
     * screen.
     */
    public void openHome() {

        Intent i = new Intent(LoginActivity.this, HomeActivity.class);
        i.putExtra("actionFeatures", true);
        startActivity(i);

    }

    public void openRegister() {
        Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(i);
    }

    public void openForgotPassword() {
        Intent i = new Intent(LoginActivity.this, ForgotPwdActivity.class);
        startActivity(i);
    }

    /**
     * Disposing the presenter pairs with addDisposable in LoginPresenter.login.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

}
