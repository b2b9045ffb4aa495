/*
 * Abstract base shared with ActivityForgotPwdBinding. It owns the five input views and the
 * bindable activity, and leaves setActivity to the subclass, which sets a dirty bit, notifies id
 * 22 and requests a rebind.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Spinner;

import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.forgotpwd.ForgotPwdActivity;

/**
 * Binding for the password reset layout: the location picker and the two inputs with their input
 * layouts. The activity variable receives the submit click.
 */
public abstract class ForgotPwdBinding extends ViewDataBinding {

    /**
     * The subclass's click callback reads this when a click fires, so replacing it redirects the
     * next submit.
     */
    @Bindable
    protected ForgotPwdActivity mActivity;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final CustomTextInputLayout emailLayout;

    @NonNull
    public final Spinner locationSpinner;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final CustomTextInputLayout passwordLayout;

    /**
     * The two inputs and the two layouts share types, so the argument order must match the
     * subclass's slot mapping or the email and password views swap silently.
     */
    protected ForgotPwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextInputEditText emailInput, CustomTextInputLayout emailLayout,
                               Spinner locationSpinner, TextInputEditText passwordInput,
                               CustomTextInputLayout passwordLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.locationSpinner = locationSpinner;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    /**
     * The implementation stores the activity in mActivity and schedules a rebind.
     */
    public abstract void setActivity(@Nullable ForgotPwdActivity activity);
}
