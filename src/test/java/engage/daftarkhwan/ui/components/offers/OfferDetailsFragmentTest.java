/*
 * Robolectric tests of an offer's details screen, reached from the offers tab. They check what its
 * buttons do for a member, for a member whose company has no credits, and for a guest. Every test
 * goes through open, which signs in and taps the first row of the chosen list (in focus or just
 * in). It then waits until the content shows or a snackbar appears, and sets the shared home field
 * the tests read afterwards. Results are checked on the clipboard, toasts, started activities, and
 * the test server's mail and user tables.
 */
package engage.daftarkhwan.ui.components.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailsFragmentTest {

    private HomeActivity home;

    /** Signs in, opens the first offer of the offers tab's list, and waits for the balance call. */
    private OfferDetailsFragment open(String user, String password, int list) {
        home = SignedIn.as(user, password).visible().get();
        Steps.tapRow(Steps.openTab(home, R.id.action_offers).getView().findViewById(list), 0);
        OfferDetailsFragment details = (OfferDetailsFragment) Screens.current(home);
        View content = details.getView().findViewById(R.id.content_layout);
        // The content stays hidden until the balance call answers; a snackbar also ends the wait,
        // so an error reply does not stall the test. Toasts are then reset so later assertions
        // only see toasts raised by the button tapped.
        RxWait.until(() -> content.getVisibility() == View.VISIBLE || Screens.snackbar(home) != null);
        ShadowToast.reset();
        return details;
    }

    /** A coupon offer copies its code and opens the partner's page. */
    @Test
    public void couponIsCopiedAndThePartnersPageOpens() {
        OfferDetailsFragment details = open("ayesha.khan", "orchid42", R.id.infocus_list);
        Screens.withText(details.getView(), home.getString(R.string.copy_coupon_code)).performClick();

        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CHAI20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coupon code copied!!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult page;
        // The copy click may start other activities before the partner page, so results are
        // skipped until the one with request code 777.
        do {
            page = shadowOf(home).getNextStartedActivityForResult();
        } while (page.requestCode != 777);
        // The page's details travel as a bundle under EXTRA_INTENT, not as top-level extras.
        Bundle extras = page.intent.getBundleExtra(Intent.EXTRA_INTENT);
        assertEquals("Chai Corner", extras.getString("offer_name"));
        assertEquals("https://chai.example", extras.getString("offer_web_url"));
    }

    /** An offer had by getting in touch mails the partner the member's name, e-mail and phone. */
    @Test
    public void getInTouchMailsThePartner() {
        OfferDetailsFragment details = open("ayesha.khan", "orchid42", R.id.just_in_list);
        Screens.withText(details.getView(), home.getString(R.string.get_in_touch)).performClick();
        // The mail goes out through an asynchronous call, so the toast is awaited before the store
        // is read.
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("We will get in touch with you soon.", ShadowToast.getTextOfLatestToast());
        JsonObject mail = TestAppApplication.server().store().find("mails", "to", "trips@northern.example");
        // The mail body must carry the member's name, e-mail and mobile in exactly this order, one
        // per line.
        assertTrue(Store.text(mail, "text").contains("Name: Ayesha\nE-mail: ayesha@induspixel.example\nMobile: 923001234567"));
    }

    /** A member of a company with no credits (the credits call answers 0) is told to buy some. */
    @Test
    public void noCreditsRefusesTheOffer() {
        Store store = TestAppApplication.server().store();
        // The id the store gives the new company is read back below as the new user's company_id,
        // so the user belongs to a company with nothing recorded for it.
        JsonObject company = store.insert("companies", "id", JsonParser.parseString("{\"name\": \"Fresh Start Ltd\"}").getAsJsonObject());
        store.insert("users", "user_id", JsonParser.parseString("{\"user_name\": \"omar.farooq\", \"password\": \"maple3\", \"role\": \"member\","
                + " \"work_location_id\": \"1\", \"company_id\": \"" + Store.text(company, "id") + "\"}").getAsJsonObject());
        OfferDetailsFragment details = open("omar.farooq", "maple3", R.id.just_in_list);

        Screens.withText(details.getView(), home.getString(R.string.get_in_touch)).performClick();
        RxWait.until(() -> "Purchase credits to avail the offer".equals(Screens.snackbar(home)));
        // An empty mails table shows the offer was refused before any mail to the partner was
        // written.
        assertTrue(store.table("mails").isEmpty());
    }

    /** Guests see the offer but no button to take it. */
    @Test
    public void guestsHaveNoButton() {
        OfferDetailsFragment details = open("hamza@visitor.example", "guest123", R.id.infocus_list);

        // A null from withText means no view in the details carries the coupon button's label.
        assertNull(Screens.withText(details.getView(), home.getString(R.string.copy_coupon_code)));
    }
}
