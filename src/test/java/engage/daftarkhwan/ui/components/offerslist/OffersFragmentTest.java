/*
 * A single Robolectric test walks the offers tab from its three lists into a featured category,
 * then into one offer's details. It signs the seeded member in and waits for the featured list to
 * fill. It checks the first row of each list and that the no-offers message is absent. It then
 * follows the category's action button and a row of that category. Each screen change is read
 * through Screens.current, and each new list is polled for rows before they are laid out and read.
 */
package engage.daftarkhwan.ui.components.offerslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.categoryoffers.CategoryOffersFragment;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.offers.OfferDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersFragmentTest {

    /**
     * The offers tab shows the country's featured categories, the offers in focus and just in; a
     * featured category's View lists its offers, and an offer opens its details.
     */
    @Test
    public void featuredCategoryListsItsOffersAndOneOpens() {
        HomeActivity home = SignedIn.member().visible().get();
        OffersFragment offers = (OffersFragment) Steps.openTab(home, R.id.action_offers);
        RecyclerView featured = offers.getView().findViewById(R.id.featured_list);
        // Only the featured list is awaited; the in-focus and just-in lists are read straight
        // after, with no wait of their own.
        RxWait.until(() -> featured.getAdapter().getItemCount() > 0);

        assertNotNull(Screens.withText(Screens.laidOutRow(featured, 0), "Food"));
        assertNotNull(Screens.withText(Screens.laidOutRow(offers.getView().findViewById(R.id.infocus_list), 0), "Chai Corner"));
        assertNotNull(Screens.withText(Screens.laidOutRow(offers.getView().findViewById(R.id.just_in_list), 0), "Northern Tours"));
        assertNull(Screens.withText(offers.getView(), home.getString(R.string.feat_no_offers)));

        Screens.laidOutRow(featured, 0).findViewById(R.id.action_button).performClick();
        CategoryOffersFragment food = (CategoryOffersFragment) Screens.current(home);
        RecyclerView list = food.getView().findViewById(R.id.recycler_view);
        RxWait.until(() -> list.getAdapter().getItemCount() > 0);
        // Row 1, not row 0, is both checked here and tapped below, so the same offer is followed
        // into its details.
        View biryani = Screens.laidOutRow(list, 1);
        assertNotNull(Screens.withText(biryani, "Biryani House"));
        assertEquals("Feb 01", Screens.text(biryani, R.id.date_text));

        Steps.tapRow(list, 1);
        OfferDetailsFragment details = (OfferDetailsFragment) Screens.current(home);
        // the details show once the member's credit balance is in
        RxWait.until(() -> Screens.withText(details.getView(), "Biryani House") != null);
        // The coupon button shows that the tapped offer is a coupon offer seen by a member rather
        // than a guest.
        assertNotNull(Screens.withText(details.getView(), home.getString(R.string.copy_coupon_code)));
    }
}
