/*
 * Tests the comments screen of the board's first post against the stub server's store.
 * openComments taps that post's comment area and expects its three comments, send types into the
 * box and taps send, and each test then waits on the row count and on the count shown on the post
 * before checking rows or the store. Replies sit directly after the comment they answer, so the
 * expected orders below follow that layout.
 */
package engage.daftarkhwan.ui.components.fragments.comments;

import static engage.daftarkhwan.ui.components.Screens.board;
import static engage.daftarkhwan.ui.components.Screens.choose;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CommentsFragmentTest {

    /**
     * One store for all of the test's checks, taken from the running test application's stub
     * server.
     */
    private final Store store = TestAppApplication.server().store();

    /** Opens the comments of the board's first post, the lounge post with three comments. */
    private static RecyclerView openComments(HomeActivity home) {
        row(board(home), 0).findViewById(R.id.comment_constraint_layout).performClick();
        assertTrue(current(home) instanceof CommentsFragment);
        return comments(home, 3);
    }

    private static RecyclerView comments(HomeActivity home, int count) {
        return Screens.count(home.findViewById(R.id.comments_recycler_view), count);
    }

    private static String text(View row) {
        return Screens.text(row, R.id.comment_text);
    }

    private static String commentCount(HomeActivity home) {
        // The comment count is the second child of the comment layout, and the tests compare it as
        // a digit string.
        return ((TextView) ((ViewGroup) home.findViewById(R.id.comment_constraint_layout)).getChildAt(1)).getText().toString();
    }

    private static void send(HomeActivity home, String comment) {
        ((EditText) home.findViewById(R.id.comment_edit_text)).setText(comment);
        // Callers check the outcome through comments(home, n) with the new row count.
        home.findViewById(R.id.send_image_view).performClick();
    }

    /** The post and its comments, each reply under its comment; a new one adds to both. */
    @Test
    public void commentIsAddedUnderThePost() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView comments = openComments(home);
        // the post and its comments are two calls, answered in either order
        RxWait.until(() -> "Bilal Ahmed".equals(Screens.text(home.findViewById(R.id.fragment_container), R.id.post_posted_user_name)));
        assertEquals("Lovely, see you there! Bring your mug :) Wish I was in Lahore today.",
                text(row(comments, 0)) + " " + text(row(comments, 1)) + " " + text(row(comments, 2)));
        // The shown count comes with the post's call, which may answer after the comments, so it
        // is waited for on its own.
        RxWait.until(() -> "3".equals(commentCount(home)));

        send(home, "Count me in");
        comments(home, 4);
        assertEquals("Count me in", text(row(comments, 3)));
        RxWait.until(() -> "4".equals(commentCount(home)));
        // Sending also stored a notification for the post's author, shown above as Bilal Ahmed.
        assertEquals("12", Store.text(store.where("notifications", "user_name", "bilal.ahmed").get(0), "topic_id"));
    }

    /** A reply lands under the comment replied to, not at the end of the list. */
    @Test
    public void replyLandsUnderItsComment() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView comments = openComments(home);
        row(comments, 0).findViewById(R.id.reply_button).performClick();
        send(home, "Mine is the blue one");
        comments(home, 4);
        // Row 0 keeps the first comment and row 1 its older reply; the new reply follows at row 2,
        // ahead of the next comment.
        assertEquals("Bring your mug :) Mine is the blue one Wish I was in Lahore today.",
                text(row(comments, 1)) + " " + text(row(comments, 2)) + " " + text(row(comments, 3)));
        assertEquals("1", Store.text(store.find("comments", "comment", "Mine is the blue one"), "parent_id"));

        // the next one is a comment on the post again
        send(home, "See you all");
        comments(home, 5);
        assertEquals("See you all", text(row(comments, 4)));
    }

    /** My comment can be deleted from its menu, with the replies under it; others' have no menu. */
    @Test
    public void ownCommentIsDeleted() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView comments = openComments(home);
        // Row 2 is another member's comment, so its menu button is hidden; row 0 is the member's
        // own.
        assertEquals(View.GONE, row(comments, 2).findViewById(R.id.menu_button).getVisibility());
        row(comments, 0).findViewById(R.id.menu_button).performClick();
        choose(home, 0);
        // Deleting row 0 takes its reply at row 1 with it, leaving one row.
        comments(home, 1);
        assertEquals("Wish I was in Lahore today.", text(row(comments, 0)));
        assertNull(store.find("comments", "comment_id", "2"));
        RxWait.until(() -> "1".equals(commentCount(home)));
    }
}
