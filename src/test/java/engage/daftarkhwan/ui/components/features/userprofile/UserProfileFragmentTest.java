/*
 * Checks, with a 360 by 720 dp screen configuration, that a tap on a board post's author name
 * opens that member's profile read-only, and that a tap on the signed-in member's own picture
 * opens the own-profile screen instead. The board list fetched at the start is reused for both
 * taps, with back returning to it in between.
 */
package engage.daftarkhwan.ui.components.features.userprofile;

import static engage.daftarkhwan.ui.components.Screens.back;
import static engage.daftarkhwan.ui.components.Screens.board;
import static engage.daftarkhwan.ui.components.Screens.count;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.row;
import static engage.daftarkhwan.ui.components.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class UserProfileFragmentTest {

    /** A poster's name opens their profile, with interests and skills and no edit buttons. */
    @Test
    public void postersNameOpensTheirProfile() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        row(posts, 0).findViewById(R.id.post_posted_user_name).performClick();
        assertTrue(current(home) instanceof UserProfileFragment);

        View page = home.findViewById(R.id.fragment_container);
        // The profile loads asynchronously; waiting for the name means the designation and the
        // lists checked below have arrived with it.
        RxWait.until(() -> "Bilal Ahmed".equals(text(page, R.id.user_name_text_view)));
        assertEquals("Android Developer", text(page, R.id.user_designation_text_view));
        assertEquals("Cricket", ((TextView) row(count(home.findViewById(R.id.interest_recycler_view), 1), 0)).getText().toString());
        assertEquals("Android", ((TextView) row(count(home.findViewById(R.id.skill_recycler_view), 1), 0)).getText().toString());
        // the interests' edit button
        assertEquals(View.GONE, ((ViewGroup) home.findViewById(R.id.edit_interest_image_view).getParent()).getChildAt(2).getVisibility());

        // my own picture on the board opens my own profile screen
        back(home);
        // The posts list read before opening the profile is reused after back, so row 1 must still
        // be the member's own post for the type check below to hold.
        row(posts, 1).findViewById(R.id.post_profile_pic).performClick();
        assertTrue(current(home) instanceof MyProfileFragment);
    }
}
