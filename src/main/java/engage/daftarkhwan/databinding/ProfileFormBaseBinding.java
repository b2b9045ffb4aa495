/*
 * Declares the enquiry form's views as public final fields: a country code picker, five
 * CustomTextInputLayout wrappers with their five TextInputEditText inputs, a ScrollView and a
 * submit button. It also holds a bindable mCallbacks for an EnquiryFragment. The subclass sets the
 * fields once in its constructor and must implement setCallbacks, and the remaining setup goes to
 * ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.hbb20.CountryCodePicker;

import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.enquiry.EnquiryFragment;

public abstract class ProfileFormBaseBinding extends ViewDataBinding {

    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final CustomTextInputLayout companyNameLayout;

    @NonNull
    public final CustomTextInputLayout emailLayout;

    @NonNull
    public final CustomTextInputLayout firstNameLayout;

    @NonNull
    public final CustomTextInputLayout lastNameLayout;

    @NonNull
    public final CustomTextInputLayout phoneLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText companyNameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * The subclass click handler reads this field at click time and calls submitEnquiry on it when
     * it is not null.
     */
    @Bindable
    protected EnquiryFragment mCallbacks;

    /**
     * Five parameters share the type CustomTextInputLayout and five share TextInputEditText, so an
     * argument passed in the wrong position still compiles but binds the wrong view.
     */
    protected ProfileFormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CountryCodePicker countryCodePicker, CustomTextInputLayout companyNameLayout, CustomTextInputLayout emailLayout, CustomTextInputLayout firstNameLayout, CustomTextInputLayout lastNameLayout, CustomTextInputLayout phoneLayout, ScrollView scrollView, Button submitButton, TextInputEditText companyNameInput, TextInputEditText emailInput, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.companyNameLayout = companyNameLayout;
        this.emailLayout = emailLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.companyNameInput = companyNameInput;
        this.emailInput = emailInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
    }

    /**
     * Subclasses store the fragment here; null is allowed and makes submit clicks do nothing.
     */
    public abstract void setCallbacks(@Nullable EnquiryFragment callbacks);
}
