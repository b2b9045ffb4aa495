/*
 * Robolectric tests of guest registration: filling the form, the checks that stop it, and signing
 * in afterwards with the password the server mailed. Before each test, openRegister builds a fresh
 * activity and waits until the location field has an adapter. fillForm, pickLocation and submit
 * then drive the form through the shared register and locations fields. Results are read from
 * field errors, toasts, the started activity, and the test server's users and mails tables.
 */
package engage.daftarkhwan.ui.components.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.util.AppPreferences;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity register;
    private AutoCompleteTextView locations;

    @Before
    public void openRegister() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
        locations = register.findViewById(R.id.locations_spinner);
        // The location field gets its adapter only once locations have loaded, and tests count and
        // filter that adapter, so none may start sooner.
        RxWait.until(() -> locations.getAdapter() != null);
    }

    private void fill(int field, String text) {
        ((EditText) register.findViewById(field)).setText(text);
    }

    /**
     * Fills every text field and sets the country to the PK name code, leaving the location
     * unpicked so each test chooses whether to pick one.
     */
    private void fillForm(String email, String phone) {
        fill(R.id.first_name_edit_text, "Zara");
        fill(R.id.last_name_edit_text, "Iqbal");
        fill(R.id.email_edit_text, email);
        fill(R.id.phone_edit_text, phone);
        fill(R.id.company_name_edit_text, "Studio Z");
        ((CountryCodePicker) register.findViewById(R.id.country_code_picker)).setCountryForNameCode("PK");
    }

    private void submit() {
        ArrayList<View> views = new ArrayList<>();
        // The register button is found by its label anywhere in the window rather than by id, and
        // the first view with that text is the one clicked.
        register.getWindow().getDecorView().findViewsWithText(views, register.getString(R.string.shell_register), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Types the start of a location's name and taps the one place suggested. */
    private void pickLocation(String start) {
        locations.requestFocus();
        locations.setText(start);
        // Filtering runs asynchronously, so the wait ends only when exactly one location matches.
        // The start passed in must therefore match a single place.
        RxWait.until(() -> locations.getAdapter().getCount() == 1);
        // the suggestions that typing opens: Robolectric reports the window as not shown, which
        // keeps the field from opening them itself
        locations.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is the single match awaited above, clicked in the popup as a user's tap would be.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(0);
    }

    private static Store store() {
        return TestAppApplication.server().store();
    }

    /**
     * Every location is offered; the guest is registered at the place picked, gets the server's
     * message and the sign-in screen, and signs in with the password the server mailed.
     */
    @Test
    public void guestRegistersAndSignsInWithTheMailedPassword() {
        // All four locations are offered before any typed text filters them.
        assertEquals(4, locations.getAdapter().getCount());
        fillForm("zara@guest.example", "3001112223");
        pickLocation("Cl");
        submit();
        RxWait.until(register::isFinishing);

        assertEquals("Guest registration successful. Your login details are sent to zara@guest.example", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        JsonObject guest = store().find("users", "email", "zara@guest.example");
        // The place picked from the typed start is stored on the user by its location id.
        assertEquals("4", Store.text(guest, "work_location_id"));
        // The country code that fillForm picked and the typed phone are stored together, separated
        // by a space.
        assertEquals("92 3001112223", Store.text(guest, "mobile"));
        assertEquals("Studio Z", Store.text(guest, "company_name"));

        String mail = Store.text(store().find("mails", "to", "zara@guest.example"), "text");
        // The password is everything after its label; 10 is the length of "Password: ". Any text
        // after the password in the mail would be taken as part of it.
        String password = mail.substring(mail.indexOf("Password: ") + 10);
        // Clearing the login preferences first means the userType read below can only come from
        // this sign-in.
        AppPreferences.getLoginPrefs().clear();
        SignedIn.as("zara@guest.example", password);
        assertEquals("guest", AppPreferences.getLoginPrefs().getString("userType"));
    }

    /** A wrong e-mail or phone marks its field, and no location stops the form; nothing is sent. */
    @Test
    public void formChecksStopTheRegistration() {
        // The checks run in order: e-mail, then phone, then location. Each later submit fixes the
        // field that failed before, so the next check is reached.
        fillForm("zara@guest", "3001112223");
        submit();
        CustomTextInputLayout emailLayout = register.findViewById(R.id.email_layout);
        assertEquals("Please enter a valid email address", emailLayout.getError().toString());

        fillForm("zara@guest.example", "30-01");
        submit();
        // A corrected e-mail loses its error on the next submit, while the bad phone now gets one.
        assertNull(emailLayout.getError());
        CustomTextInputLayout phoneLayout = register.findViewById(R.id.phone_layout);
        assertEquals("Please enter a valid phone number", phoneLayout.getError().toString());

        fillForm("zara@guest.example", "3001112223");
        submit();
        // With both fields valid and no location picked, the form stops with a toast rather than a
        // field error.
        assertEquals("Please select a location", ShadowToast.getTextOfLatestToast());

        // No user row and an unfinished activity confirm that none of the three submits reached
        // the server.
        assertNull(store().find("users", "email", "zara@guest.example"));
        assertFalse(register.isFinishing());
    }

    /** Leaving the e-mail or phone field marks a wrong value before register is ever tapped. */
    @Test
    public void wrongFieldIsMarkedOnLeavingIt() {
        EditText email = register.findViewById(R.id.email_edit_text);
        EditText phone = register.findViewById(R.id.phone_edit_text);
        // Moving focus to the phone field runs the e-mail field's check, so no submit is needed to
        // mark it.
        email.requestFocus();
        email.setText("zara@guest");
        phone.requestFocus();
        CustomTextInputLayout emailLayout = register.findViewById(R.id.email_layout);
        assertEquals("Please enter a valid email address", emailLayout.getError().toString());

        phone.setText("30-01");
        // Moving focus back to the e-mail field runs the phone field's check in the same way.
        email.requestFocus();
        CustomTextInputLayout phoneLayout = register.findViewById(R.id.phone_layout);
        assertEquals("Please enter a valid phone number", phoneLayout.getError().toString());
    }
}
