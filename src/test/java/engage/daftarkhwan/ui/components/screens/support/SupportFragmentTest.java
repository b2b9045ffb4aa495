/*
 * Checks the member list that drawer item 6 opens in a signed-in HomeActivity, then the two
 * actions on a row. The secondary action starts an intent that wraps an e-mail intent, and the
 * primary action opens UserProfileFragment for that member.
 */
package engage.daftarkhwan.ui.components.screens.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {

    /**
     * The drawer's community item lists the other members of the member's location (guests
     * aside); a row writes them an e-mail or opens their profile.
     */
    @Test
    public void listsTheLocationsMembersWithTheirActions() {
        HomeActivity home = SignedIn.member().visible().get();
        Steps.openDrawerItem(home, 6);
        RecyclerView list = ((SupportFragment) Screens.current(home)).getView().findViewById(R.id.recycler_view);
        // Polls until the server's answer fills the list.
        RxWait.until(() -> list.getAdapter().getItemCount() > 0);

        // Checked only after the wait, since before the answer the count would be 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = Screens.laidOutRow(list, 0);
        assertNotNull(Screens.withText(row, "Bilal Ahmed"));

        row.findViewById(R.id.secondary_action).performClick();
        // The started activity's intent carries the mail intent in EXTRA_INTENT, so the mailto
        // data is read from that inner intent.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:bilal@induspixel.example", mail.getDataString());

        row.findViewById(R.id.primary_action).performClick();
        // The profile to open is named by user name, passed as the post_user_name argument.
        assertEquals("bilal.ahmed", ((UserProfileFragment) Screens.current(home)).getArguments().getString("post_user_name"));
    }
}
