/*
 * Tests the forgot-password activity against the stub server. Each test builds and shows the
 * activity and waits for the location spinner's adapter; submit then fills the form, picks a
 * spinner position and taps the reset button, and the tests read the store's users and mails
 * tables to tell whether a new password was set and mailed.
 */
package engage.daftarkhwan.ui.components.forgotpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ForgotPwdActivityTest {

    private ForgotPwdActivity forgot;
    private Spinner locations;

    @Before
    public void openForgotPassword() {
        forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().visible().get();
        locations = forgot.findViewById(R.id.location_spinner);
        // The adapter is set only once the locations load, so tests that read it or select a
        // position need this wait.
        RxWait.until(() -> locations.getAdapter() != null);
    }

    private void submit(String email, int location) {
        ((EditText) forgot.findViewById(R.id.email_input)).setText(email);
        ((EditText) forgot.findViewById(R.id.password_input)).setText("ayesha.khan");
        locations.setSelection(location);
        // Runs the main-looper work queued by the selection before the reset tap.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<>();
        // The button is found by its shown text; get(0) takes the first match and throws if no
        // view shows that text.
        forgot.getWindow().getDecorView().findViewsWithText(views, forgot.getString(R.string.shell_reset_password), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static JsonObject user() {
        return TestAppApplication.server().store().find("users", "user_name", "ayesha.khan");
    }

    /** The locations follow a placeholder; the reset mails a new password and shows the answer. */
    @Test
    public void resetMailsANewPassword() {
        // Five entries: the placeholder at position 0 and, after it, the locations, Gulberg first.
        assertEquals(5, locations.getAdapter().getCount());
        assertEquals("Select Location", locations.getAdapter().getItem(0));
        assertEquals("Gulberg", locations.getAdapter().getItem(1));

        submit("ayesha@induspixel.example", 1);
        // The activity finishing is the sign the reset succeeded, so the mail and the password are
        // read only after it.
        RxWait.until(forgot::isFinishing);

        assertEquals("A new password is sent to ayesha@induspixel.example", ShadowToast.getTextOfLatestToast());
        String mail = Store.text(TestAppApplication.server().store().find("mails", "to", "ayesha@induspixel.example"), "text");
        assertTrue(mail.endsWith("Password: " + Store.text(user(), "password")));
        assertFalse("orchid42".equals(Store.text(user(), "password")));
    }

    /** A wrong e-mail marks its field, and the placeholder location stops the form. */
    @Test
    public void wrongEmailOrNoLocationSendsNothing() {
        submit("ayesha@", 1);
        CustomTextInputLayout emailLayout = forgot.findViewById(R.id.email_layout);
        assertEquals("Please enter a valid email address", emailLayout.getError().toString());

        // A valid e-mail clears the field's error, and position 0, the placeholder, is then
        // refused with a toast.
        submit("ayesha@induspixel.example", 0);
        assertNull(emailLayout.getError());
        assertEquals("Please select a location", ShadowToast.getTextOfLatestToast());

        assertFalse(forgot.isFinishing());
        assertEquals("orchid42", Store.text(user(), "password"));
    }
}
