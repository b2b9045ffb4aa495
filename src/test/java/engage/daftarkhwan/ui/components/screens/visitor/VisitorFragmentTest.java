/*
 * Tests the change-password form that drawer item 4 opens as VisitorFragment. The @Before step
 * opens the form anew and clears toasts for each test. change fills both fields and presses the
 * button labelled with the change-password string. Each outcome is read from the latest toast and
 * from the member's password in the stub server's Store.
 */
package engage.daftarkhwan.ui.components.screens.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class VisitorFragmentTest {

    private VisitorFragment form;

    /** The drawer's lock item opens the change-password form. */
    @Before
    public void openFromTheDrawer() {
        HomeActivity home = SignedIn.member().visible().get();
        Steps.openDrawerItem(home, 4);
        form = (VisitorFragment) Screens.current(home);
        // Cleared so a toast raised while signing in or opening the form can't satisfy the waits
        // below.
        ShadowToast.reset();
    }

    private void change(String oldPassword, String newPassword) {
        Steps.type(form.getView(), R.id.old_password, oldPassword);
        Steps.type(form.getView(), R.id.new_password, newPassword);
        // The button is found by its label, not by an id.
        Screens.withText(form.getView(), form.getString(R.string.feat_change_password)).performClick();
    }

    private static String password() {
        return Store.text(TestAppApplication.server().store().find("users", "user_name", "ayesha.khan"), "password");
    }

    @Test
    public void rightOldPasswordChangesIt() {
        // orchid42 is the member's current stored password, which the other test confirms is left
        // unchanged on failure.
        change("orchid42", "lotus88");
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("lotus88", password());
    }

    /** The server checks the old password; the form checks that both are there. */
    @Test
    public void wrongOrMissingPasswordsChangeNothing() {
        // The old password differs from the stored one only by its two swapped digits, so the
        // form's presence check passes and only the server's comparison rejects it.
        change("orchid24", "lotus88");
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With both fields empty, the form marks each layout with the required-password error. No
        // toast appears and the stored password stays orchid42, so nothing reached the server.
        change("", "");
        for (int layout : new int[]{R.id.old_password_layout, R.id.new_password_layout})
            assertEquals(form.getString(R.string.error_password_req), ((CustomTextInputLayout) form.getView().findViewById(layout)).getError());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("orchid42", password());
    }
}
