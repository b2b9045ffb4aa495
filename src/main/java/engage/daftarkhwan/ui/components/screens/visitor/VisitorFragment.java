/*
 * Lets the signed-in user change their password. The layout's binding calls changePassword, which
 * checks that both fields are filled and then passes the stored user name with both values to the
 * presenter. The server's answer comes back to onPasswordChanged and is shown as a toast. Each
 * empty field is marked on its own with an error text and a shake.
 */
package engage.daftarkhwan.ui.components.screens.visitor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import engage.daftarkhwan.R;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.FragmentChangePwdBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;

/**
 * Change password (the drawer's lock item): the old and the new password, sent for the signed-in
 * user name. The server checks the old password and answers with a message.
 */
public class VisitorFragment extends BaseFragment implements VisitorContract.PasswordView {

    private View rootView;
    private FragmentChangePwdBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private VisitorPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_pwd, container, false);
            rootView = binding.getRoot();
            // Hands this fragment to the layout's binding variable, through which the button
            // reaches changePassword.
            binding.setFragment(this);
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new VisitorPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        toolbarBinding.toolbarTitleTextView.setText("Change Password");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Both fields are required; an empty one shows its error and shakes, and nothing is sent.
     */
    public void changePassword() {
        // Not trimmed: a password made only of spaces passes the required check and is sent as
        // typed.
        String oldPassword = binding.oldPasswordInput.getText().toString();
        String newPassword = binding.newPasswordInput.getText().toString();

        // Both checks run before they are combined, so when both fields are empty, one tap marks
        // both; joining the two calls with && would skip the second check once the first fails.
        boolean oldValid = checkRequired(binding.oldPasswordLayout, oldPassword);
        boolean newValid = checkRequired(binding.newPasswordLayout, newPassword);
        if (oldValid && newValid) {
            activity.hideKeyboard(getActivity());
            presenter.changePassword(AppPreferences.getLoginPrefs().getString("userName"), oldPassword, newPassword);
        }
    }

    private boolean checkRequired(CustomTextInputLayout layout, String value) {
        // TextUtils.isEmpty is true for null and for "", so any single character makes the field
        // count as filled.
        if (TextUtils.isEmpty(value)) {
            layout.setError(getString(R.string.error_password_req));
            layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
            return false;
        }
        // Clears an error left from an earlier failed attempt.
        layout.setError(null);
        return true;
    }

    @Override
    public void onPasswordChanged(StatusResponse response) {
        // Shows whatever message the server sent; the fields stay filled and the screen stays open
        // either way.
        AppUtils.showToast(getActivity(), response.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class's onDestroy.
        presenter.dispose();
    }
}
