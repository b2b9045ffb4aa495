/*
 * Declares the registration form's public view fields and its activity variable;
 * RegisterBindingImpl finds the views, casts them and passes them in. Code holding the binding
 * reads the name, email, phone and company edit texts, the country code picker and the location
 * drop-down through these final fields, along with the four CustomTextInputLayout fields. Each
 * field is set once in the constructor and refers to the views of the one inflated form.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.hbb20.CountryCodePicker;

import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.register.RegisterActivity;

/**
 * Binding for the guest registration layout. The location picker is a text view with a drop-down,
 * so it takes an item click listener. The activity variable receives the register click.
 */
public abstract class RegisterBinding extends ViewDataBinding {

    /**
     * RegisterBindingImpl reads this when the register button is clicked, so the activity in place
     * at that moment handles it.
     */
    @Bindable
    protected RegisterActivity mActivity;

    @NonNull
    public final TextInputEditText companyNameEditText;

    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final CustomTextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText firstNameEditText;

    @NonNull
    public final CustomTextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText lastNameEditText;

    @NonNull
    public final CustomTextInputLayout lastNameLayout;

    @NonNull
    public final AutoCompleteTextView locationsSpinner;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final CustomTextInputLayout phoneLayout;

    /**
     * Parameters are matched by position. With five TextInputEditText and four
     * CustomTextInputLayout parameters, a swap still compiles but assigns the wrong view, so the
     * order must match RegisterBindingImpl's call.
     */
    protected RegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              TextInputEditText companyNameEditText,
                              CountryCodePicker countryCodePicker, TextInputEditText emailEditText,
                              CustomTextInputLayout emailLayout, TextInputEditText firstNameEditText,
                              CustomTextInputLayout firstNameLayout,
                              TextInputEditText lastNameEditText,
                              CustomTextInputLayout lastNameLayout,
                              AutoCompleteTextView locationsSpinner,
                              TextInputEditText phoneEditText, CustomTextInputLayout phoneLayout) {
        super(bindingComponent, root, localFieldCount);
        this.companyNameEditText = companyNameEditText;
        this.countryCodePicker = countryCodePicker;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.firstNameEditText = firstNameEditText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameLayout = lastNameLayout;
        this.locationsSpinner = locationsSpinner;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
    }

    /**
     * RegisterBindingImpl implements this, and its setVariable routes id 20 here.
     */
    public abstract void setActivity(@Nullable RegisterActivity activity);
}
