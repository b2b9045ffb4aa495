/*
 * Declares the sign-in screen's public view fields and its activity variable, and leaves the
 * lookup and click wiring to LoginBindingImpl. The subclass hands in the views found by id in a
 * fixed parameter order. Code holding the binding reads the two edit texts, their input layouts
 * and the two link views through these final fields.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.login.LoginActivity;

/**
 * Binding for the sign-in layout: the two validated fields with their input layouts and the terms
 * and privacy links. The activity variable receives the layout's button clicks.
 */
public abstract class LoginBinding extends ViewDataBinding {

    /**
     * LoginBindingImpl reads this when a click happens, so the activity in place at the moment a
     * button is pressed handles it.
     */
    @Bindable
    protected LoginActivity mActivity;

    @NonNull
    public final CustomTextInputLayout passwordLayout;

    @NonNull
    public final TextView privacyView;

    @NonNull
    public final TextInputEditText savedPasswordEditText;

    @NonNull
    public final TextInputEditText savedUserNameEditText;

    @NonNull
    public final TextView termsView;

    @NonNull
    public final CustomTextInputLayout userNameLayout;

    /**
     * Parameters are matched by position. The two CustomTextInputLayout, two TextInputEditText and
     * two TextView parameters can each be swapped without a compile error, so the order must match
     * LoginBindingImpl's call.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           CustomTextInputLayout passwordLayout, TextView privacyView,
                           TextInputEditText savedPasswordEditText,
                           TextInputEditText savedUserNameEditText, TextView termsView,
                           CustomTextInputLayout userNameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.passwordLayout = passwordLayout;
        this.privacyView = privacyView;
        this.savedPasswordEditText = savedPasswordEditText;
        this.savedUserNameEditText = savedUserNameEditText;
        this.termsView = termsView;
        this.userNameLayout = userNameLayout;
    }

    /**
     * LoginBindingImpl implements this, and its setVariable routes id 45 here.
     */
    public abstract void setActivity(@Nullable LoginActivity activity);
}
