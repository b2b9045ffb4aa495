package engage.daftarkhwan.ui.components.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class EnquiryFragmentTest {

    private HomeActivity home;
    private EnquiryFragment form;

    /** Continue without signing in, pick Gulberg, Workspace and its first feature. */
    @Before
    public void openTheFormWithoutSigningIn() {
        // AppPreferences keeps its instances across tests: no one is signed in here
        AppPreferences.getLoginPrefs().clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.withText(login.getWindow().getDecorView(), login.getString(R.string.shell_skip_sign_in)).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        Steps.tapFeature((FeaturesFragment) Screens.current(home), 1, 1, 0);
        form = (EnquiryFragment) Screens.current(home);
    }

    /** Types text into the field, taps Submit, and gives the error the layout then shows. */
    private CharSequence errorAfter(int field, String text, int layout) {
        ((EditText) form.getView().findViewById(field)).setText(text);
        Screens.withText(form.getView(), form.getString(R.string.feat_submit)).performClick();
        return ((CustomTextInputLayout) form.getView().findViewById(layout)).getError();
    }

    /** Types text into the field, moves on to the company name, and gives the layout's error. */
    private CharSequence errorOnLeaving(int field, String text, int layout) {
        EditText input = form.getView().findViewById(field);
        input.requestFocus();
        input.setText(text);
        form.getView().findViewById(R.id.user_company_name).requestFocus();
        return ((CustomTextInputLayout) form.getView().findViewById(layout)).getError();
    }

    /** The filled form is sent with the picked location and feature; the screen goes back. */
    @Test
    public void filledFormIsSentAndTheScreenGoesBack() {
        Steps.type(form.getView(), R.id.user_first_name, "Zara");
        Steps.type(form.getView(), R.id.user_last_name, "Iqbal");
        Steps.type(form.getView(), R.id.user_email_id, "zara@mail.example");
        Steps.type(form.getView(), R.id.user_phone_number, "923451234567");
        errorAfter(R.id.user_company_name, "Zed Studio", R.id.input_layout_user_company_name);

        RxWait.until(() -> Screens.current(home) instanceof FeaturesFragment);
        JsonObject enquiry = TestAppApplication.server().store().table("feature_enquiries").get(0);
        assertEquals("zara@mail.example", Store.text(enquiry, "email"));
        assertEquals("Zed Studio", Store.text(enquiry, "company_name"));
        assertEquals("1", Store.text(enquiry, "location_id"));
        assertEquals("1", Store.text(enquiry, "feature_id"));
        assertEquals("Thank you, we will contact you about Dedicated desk", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Names, e-mail and phone are required and checked in that order, one error at a time; the
     * e-mail and phone must be well formed; nothing is sent until all pass.
     */
    @Test
    public void formChecksShowTheFirstFailingFieldAndSendNothing() {
        assertEquals(form.getString(R.string.error_fname_req), errorAfter(R.id.user_last_name, "Iqbal", R.id.input_layout_user_first_name));
        assertEquals(form.getString(R.string.error_email_req), errorAfter(R.id.user_first_name, "Zara", R.id.input_layout_user_email_id));
        assertNull(((CustomTextInputLayout) form.getView().findViewById(R.id.input_layout_user_first_name)).getError());
        assertEquals(form.getString(R.string.error_email_not_valid), errorAfter(R.id.user_email_id, "zara.mail.example", R.id.input_layout_user_email_id));
        assertEquals(form.getString(R.string.error_phone_number_req), errorAfter(R.id.user_email_id, "zara@mail.example", R.id.input_layout_user_phone_number));
        assertEquals(form.getString(R.string.error_phone_number_not_valid), errorAfter(R.id.user_phone_number, "12-34", R.id.input_layout_user_phone_number));

        assertTrue(Screens.current(home) instanceof EnquiryFragment);
        assertTrue(TestAppApplication.server().store().table("feature_enquiries").isEmpty());
    }

    /** A malformed e-mail or phone is flagged as soon as the member leaves the field. */
    @Test
    public void malformedEmailAndPhoneAreFlaggedOnLeavingTheField() {
        assertEquals(form.getString(R.string.error_email_not_valid), errorOnLeaving(R.id.user_email_id, "zara.mail.example", R.id.input_layout_user_email_id));
        assertEquals(form.getString(R.string.error_phone_number_not_valid), errorOnLeaving(R.id.user_phone_number, "12-34", R.id.input_layout_user_phone_number));
    }
}
