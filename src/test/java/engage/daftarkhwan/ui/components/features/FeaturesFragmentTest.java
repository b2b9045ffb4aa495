/*
 * Runs the features screen as a signed-in member under Robolectric: the drawer opens it,
 * Steps.tapFeature sets both drop-downs and taps a row, and the test then checks the shown row,
 * the toast and the enquiry the stub server stored. The toast marks that the enquiry call has
 * answered, so the store is read only after waiting for it.
 */
package engage.daftarkhwan.ui.components.features;

import engage.daftarkhwan.ui.components.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class FeaturesFragmentTest {

    /**
     * A member opens Features from the drawer, picks Gulberg and Workspace, sees its features and
     * taps one: the enquiry goes out at once with the member's own details.
     */
    @Test
    public void memberPicksAFeatureAndTheEnquiryIsSent() {
        HomeActivity home = SignedIn.member().visible().get();
        Steps.openDrawerItem(home, 5);
        FeaturesFragment features = (FeaturesFragment) Screens.current(home);

        // Clears earlier toasts so the wait below ends only on the toast the tap raises.
        ShadowToast.reset();
        Steps.tapFeature(features, 1, 1, 1);
        Store store = TestAppApplication.server().store();
        RxWait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertNotNull(Screens.withText(Screens.laidOutRow(features.getView().findViewById(R.id.features_recycler_view), 1), "Private office"));
        assertEquals("Thank you, we will contact you about Private office", ShadowToast.getTextOfLatestToast());
        // The first enquiry row is this tap's as long as the table held none before.
        JsonObject enquiry = store.table("feature_enquiries").get(0);
        assertEquals("2", Store.text(enquiry, "feature_id"));
        assertEquals("1", Store.text(enquiry, "location_id"));
        assertEquals("Indus Pixel Studio", Store.text(enquiry, "company_name"));
    }
}
