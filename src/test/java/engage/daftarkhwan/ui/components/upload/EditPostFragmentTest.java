/*
 * Covers creating, editing and being refused posts on the board in HomeActivity, at a fixed
 * 360x720 dp screen. Each posting test signs in, gets the board list through board(home) and acts
 * in EditPostFragment. It then polls until HomeFragment is back with the expected text in a row,
 * and checks the stub server's topics table for what was saved.
 */
package engage.daftarkhwan.ui.components.upload;

import static engage.daftarkhwan.ui.components.Screens.board;
import static engage.daftarkhwan.ui.components.Screens.choose;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.pickPhoto;
import static engage.daftarkhwan.ui.components.Screens.row;
import static engage.daftarkhwan.ui.components.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.custom.views.CustomAutoCompleteView;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class EditPostFragmentTest {

    /**
     * Read after each save to inspect the stored topic.
     */
    private final Store store = TestAppApplication.server().store();

    /** A new post with a mention and a photo from the library goes to the server and tops the board. */
    @Test
    public void newPostWithMentionAndPhotoTopsTheBoard() {
        // Granted before the activity starts, so any camera-permission check in the photo flow
        // already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        home.findViewById(R.id.create_post_fab).performClick();
        assertTrue(current(home) instanceof EditPostFragment);

        CustomAutoCompleteView text = home.findViewById(R.id.description_edit_text);
        // typed, so the cursor follows
        text.getText().insert(0, "Coffee tasting at 4, with @bil");
        // The @bil fragment opens the mention popup asynchronously. Choosing its first entry
        // replaces @bil with the full user name followed by a space.
        RxWait.until(text::isPopupShowing);
        choose(home, 0);
        assertEquals("Coffee tasting at 4, with @bilal.ahmed ", text.getText().toString());

        home.findViewById(R.id.add_layout_bar).performClick();
        pickPhoto(home);
        // The remove-image layout becomes visible once the picked photo is attached to the draft.
        assertEquals(View.VISIBLE, home.findViewById(R.id.remove_image_layout).getVisibility());

        home.findViewById(R.id.status_button).performClick();
        // Both parts are needed: the board must be back, and its top row must show the new post.
        // The mention's trailing space is absent from the posted text.
        RxWait.until(() -> current(home) instanceof HomeFragment
                && "Coffee tasting at 4, with @bilal.ahmed".equals(text(row(posts, 0), R.id.post_text)));
        JsonObject topic = store.find("topics", "description", "Coffee tasting at 4, with @bilal.ahmed");
        // Author id and tags are joined with a space, so one assertion checks that the topic is by
        // user 1 and tags the mentioned user name.
        assertEquals("1 bilal.ahmed", Store.text(topic, "user_id") + " " + Store.text(topic, "tags"));
        // Only the presence of an image value is checked, not its content.
        assertNotNull(Store.text(topic, "image"));
    }

    /** My post opens from its menu with its text, and the edit replaces it on the board. */
    @Test
    public void editedPostShowsOnTheBoard() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        // Row 1 is the member's own post, and the first choice in its menu opens the editor with
        // the existing text filled in.
        row(posts, 1).findViewById(R.id.menu_button).performClick();
        choose(home, 0);
        EditText text = home.findViewById(R.id.description_edit_text);
        assertEquals("Anyone up for a design critique on Thursday? @bilal.ahmed", text.getText().toString());

        text.setText("Design critique moved to Friday, @bilal.ahmed");
        home.findViewById(R.id.status_button).performClick();
        RxWait.until(() -> current(home) instanceof HomeFragment
                && text(row(posts, 1), R.id.post_text).startsWith("Design critique moved"));
        // The topic with id 11 must hold the new text, so the edit was saved to that post's stored
        // row.
        assertEquals("Design critique moved to Friday, @bilal.ahmed", Store.text(store.find("topics", "id", "11"), "description"));
    }

    /** Guests read the board but have no button to post. */
    @Test
    public void guestsCannotPost() {
        // Signs in with a guest account's e-mail and password instead of the default member.
        HomeActivity home = SignedIn.as("hamza@visitor.example", "guest123").visible().get();
        board(home);
        // The button is INVISIBLE rather than GONE, so it keeps its place in the layout but can't
        // be seen or tapped.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.create_post_fab).getVisibility());
    }
}
