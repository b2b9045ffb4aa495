/*
 * Robolectric tests of the board tab on the home screen, run against a stub server whose Store the
 * tests both seed and check afterwards. Each test signs in, builds a visible HomeActivity, and
 * drives the board through the Screens helpers: board, row, count, text, choose, back and
 * addTopic. Work that finishes later is awaited with RxWait.until, and only then are the rows on
 * screen and the Store tables compared. Some tests reach private state by reflection:
 * BoardFragment's loading flag, and SwipeRefreshLayout's mListener, which fires a refresh without
 * a drag gesture.
 */
package engage.daftarkhwan.ui.components.board;

import static engage.daftarkhwan.ui.components.Screens.addTopic;
import static engage.daftarkhwan.ui.components.Screens.back;
import static engage.daftarkhwan.ui.components.Screens.board;
import static engage.daftarkhwan.ui.components.Screens.choose;
import static engage.daftarkhwan.ui.components.Screens.count;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.row;
import static engage.daftarkhwan.ui.components.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.fragments.likes.LikesFragment;
import engage.daftarkhwan.ui.components.fullscreen.FullScreenImageFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.main.announcement.AnnouncementFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The qualifier pins the screen to 360 by 720 dp. That keeps the number of rows the RecyclerView
 * lays out, and so the point at which scrolling reaches the end of a page, the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BoardFragmentTest {

    /**
     * The stub server's data. Tests insert rows into it before the screen loads, and read tables
     * from it afterwards to see what the app sent.
     */
    private final Store store = TestAppApplication.server().store();

    /** Current announcements and events show above the posts, which load a page at a time. */
    @Test
    public void boardLoadsPageByPageUntilTheLastPage() throws Exception {
        HomeActivity home = SignedIn.member().visible().get();
        // count hands back the view it was given once that view holds the stated number of rows,
        // so calls can be chained, as with row below.
        RecyclerView announcements = count(home.findViewById(R.id.announ_recycler_view), 2);
        assertTrue(text(row(announcements, 0), R.id.title_text).startsWith("Fire drill"));
        assertTrue(text(row(announcements, 1), R.id.title_text).startsWith("Startup mixer"));

        // Worked numbers: the first page holds 10 posts. Bringing row 9 into view pulls a second
        // page, which adds 2 more for 12, and the end of the list is reached.
        RecyclerView posts = board(home);
        row(posts, 9);
        count(posts, 12);
        // past the last page comes "error": no page is asked for after it, though the server has more
        row(posts, 11);
        // loading is private, so reflection reads it. The wait below lets the request fired on
        // reaching row 11 finish before any posts are added, otherwise the new posts could land in
        // that page.
        Field loading = BoardFragment.class.getDeclaredField("loading");
        loading.setAccessible(true);
        // The board is a child fragment of the current home fragment, held in
        // navigation_container, so it is looked up in the child manager.
        Object boardTab = current(home).getChildFragmentManager().findFragmentById(R.id.navigation_container);
        RxWait.until(() -> {
            try {
                // The lambda cannot throw a checked exception. An IllegalAccessException is
                // wrapped so that it fails the test rather than being swallowed.
                return !loading.getBoolean(boardTab);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The server now has 25 more posts than the list shows. A paging that had not stopped
        // would fetch them on the next scroll.
        for (int i = 0; i < 25; i++)
            addTopic("2", "Later post " + i);
        // Scrolling back to the top and down to row 11 again gives the list a chance to ask for
        // another page. Staying at 12 rows shows it does not ask.
        row(posts, 0);
        row(posts, 11);
        assertEquals(12, posts.getAdapter().getItemCount());
    }

    /** With no events at a location, its announcements still show. */
    @Test
    public void announcementsShowWithoutEvents() {
        // This member's location has one announcement and no events, so the list holds just that
        // one row.
        HomeActivity home = SignedIn.as("sana.malik", "cedar19").visible().get();
        RecyclerView announcements = count(home.findViewById(R.id.announ_recycler_view), 1);
        assertTrue(text(row(announcements, 0), R.id.title_text).startsWith("Parking"));
    }

    /** An event on the board names the member who made it. */
    @Test
    public void boardEventNamesItsOwnCreator() {
        // The start date is in the past and the end date far ahead, so the event counts as current
        // and shows beside the two seeded announcements.
        JsonObject meetup = new JsonObject();
        meetup.addProperty("location_id", "1");
        meetup.addProperty("type", "event");
        meetup.addProperty("title", "Android meetup");
        meetup.addProperty("description", "Talks on apps that work offline.");
        meetup.addProperty("start_date", "2020-01-01 18:00:00");
        meetup.addProperty("end_date", "2099-12-31 21:00:00");
        meetup.addProperty("creator_id", "2");
        store.insert("announcements", "id", meetup);
        HomeActivity home = SignedIn.member().visible().get();
        // The inserted event sorts third, at index 2, after the two seeded announcements. Tapping
        // it opens its detail screen.
        row(count(home.findViewById(R.id.announ_recycler_view), 3), 2).performClick();
        assertTrue(current(home) instanceof AnnouncementFragment);
        // The name and designation come from creator 2, not from the member who is signed in.
        assertEquals("Bilal Ahmed ( Android Developer )", text(home.findViewById(R.id.fragment_container), R.id.created_person_name));
    }

    /** Pulling down reloads the first page, with what was posted meanwhile. */
    @Test
    public void pullToRefreshReloadsTheBoard() throws Exception {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        // The post is added after the first page has loaded, so only a reload can bring it onto
        // the screen.
        addTopic("3", "Fresh news from Blue Area");

        // mListener is the listener the app set on the support SwipeRefreshLayout. Calling its
        // onRefresh runs the app's refresh code directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The newest post becomes row 0 once the refresh has replaced the list.
        RxWait.until(() -> "Fresh news from Blue Area".equals(text(row(posts, 0), R.id.post_text)));
        // The refresh replaces the rows rather than appending to them: one first page of 10.
        assertEquals(10, posts.getAdapter().getItemCount());
    }

    /** A tap on the heart likes the post, a second tap takes the like back; the count opens the likers. */
    @Test
    public void likeTogglesAndTheLikersShow() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        // the second post is my own, liked by Bilal
        row(posts, 1).findViewById(R.id.post_like_image_view).performClick();
        // The count goes from 1, the like by user 2, to 2 once the server has stored the member's
        // like.
        RxWait.until(() -> "2".equals(text(row(posts, 1), R.id.post_likes_count_text_view)));
        // Topic 11 is the second post, now with two like rows in the store.
        assertEquals(2, store.where("topic_likes", "topic_id", "11").size());

        row(posts, 1).findViewById(R.id.post_like_image_view).performClick();
        RxWait.until(() -> "1".equals(text(row(posts, 1), R.id.post_likes_count_text_view)));
        // The second tap removed only the member's own like. The row left belongs to user 2.
        assertEquals("2", Store.text(store.where("topic_likes", "topic_id", "11").get(0), "user_id"));

        // The like count opens the list of likers. It holds the one remaining liker, and the
        // toolbar reads 1 Likes.
        row(posts, 1).findViewById(R.id.post_likes_count_text_view).performClick();
        assertTrue(current(home) instanceof LikesFragment);
        count(home.findViewById(R.id.like_views_recycler_view), 1);
        assertEquals("1 Likes", text(home.findViewById(R.id.toolbar), R.id.toolbar_title_text_view));
    }

    /** My own post can be deleted from its menu; another member's post can be reported. */
    @Test
    public void ownPostIsDeletedAndAnotherReported() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        row(posts, 1).findViewById(R.id.menu_button).performClick();
        // choose picks the menu entry by index. On the member's own post, entry 1 deletes it, and
        // the list drops from 10 rows to 9.
        choose(home, 1);
        count(posts, 9);
        assertNull(store.find("topics", "id", "11"));

        // After the delete, row 0 is topic 12, another member's post, so entry 1 of its menu
        // reports it instead.
        row(posts, 0).findViewById(R.id.menu_button).performClick();
        choose(home, 1);
        // The report reaches the server later, so the test waits for the table to fill before it
        // reads the first row.
        RxWait.until(() -> !store.table("topic_reports").isEmpty());
        JsonObject report = store.table("topic_reports").get(0);
        assertEquals("12 1 1 Spam", String.join(" ", Store.text(report, "topic_id"), Store.text(report, "location_id"),
                Store.text(report, "user_id"), Store.text(report, "report_type")));
    }

    /** Sharing sends the post's text, with its image, to the app chosen; a missing app is named. */
    @Test
    public void shareSendsThePostToTheChosenApp() {
        // The two apps are registered with the shadow PackageManager so the share dialog finds
        // them. Twitter is left out so that its error can be tested.
        for (String app : new String[]{"com.facebook.katana", "com.linkedin.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);

        row(posts, 0).findViewById(R.id.share_constraint_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fb_share_image_view).performClick();
        // The image is fetched before the intent starts, so the test waits for the intent to
        // appear.
        RxWait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent facebook = shadowOf(home).getNextStartedActivity();
        assertEquals("com.facebook.katana image/* The new lounge on the second floor is open. Coffee is on us today!",
                facebook.getPackage() + " " + facebook.getType() + " " + facebook.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(facebook.getParcelableExtra(Intent.EXTRA_STREAM));

        ShadowDialog.getLatestDialog().findViewById(R.id.twitter_share_image_view).performClick();
        // Twitter was never installed, so tapping it shows the install error as a toast instead of
        // starting anything.
        assertEquals(home.getString(R.string.error_twitter_install), ShadowToast.getTextOfLatestToast());

        // a post with no image goes as text
        row(posts, 1).findViewById(R.id.share_constraint_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linked_in_share_image_view).performClick();
        // With no image to fetch, the intent is already there and no wait is needed.
        Intent linkedIn = shadowOf(home).getNextStartedActivity();
        assertEquals("com.linkedin.android text/plain Anyone up for a design critique on Thursday? @bilal.ahmed",
                linkedIn.getPackage() + " " + linkedIn.getType() + " " + linkedIn.getStringExtra(Intent.EXTRA_TEXT));

        // a post with an image goes to LinkedIn with the picture saved on the device
        row(posts, 0).findViewById(R.id.share_constraint_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linked_in_share_image_view).performClick();
        RxWait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent withImage = shadowOf(home).getNextStartedActivity();
        // For LinkedIn the image is passed as a content URI, checked here only by its scheme.
        assertEquals("com.linkedin.android image/* content",
                withImage.getPackage() + " " + withImage.getType() + " " + ((Uri) withImage.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /** A second tap on a row before the list has redrawn is let go; the first one counts. */
    @Test
    public void aQuickSecondTapOnARowIsLetGo() {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        View heart = row(posts, 1).findViewById(R.id.post_like_image_view);
        // Both taps reach the same view before any redraw. Only one like may be stored, so the
        // count ends at 2, not 3.
        heart.performClick();
        heart.performClick();
        RxWait.until(() -> "2".equals(text(row(posts, 1), R.id.post_likes_count_text_view)));
        assertEquals(2, store.where("topic_likes", "topic_id", "11").size());
    }

    /** A post's link, mention and image open, and an announcement with who made it. */
    @Test
    public void linkMentionImageAndAnnouncementOpen() {
        addTopic("3", "Slides by @noorhassan: http://127.0.0.1/slides/pricing");
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);

        TextView text = row(posts, 0).findViewById(R.id.post_text);
        // The spans come back in text order: the mention is at index 0 and the web link at index
        // 1.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/slides/pricing", view.getAction() + " " + view.getDataString());
        links[0].onClick(text);
        assertTrue(current(home) instanceof UserProfileFragment);
        // The profile loads after the fragment opens, so the test waits for the designation to
        // appear.
        RxWait.until(() -> "Community Manager".equals(text(home.findViewById(R.id.fragment_container), R.id.user_designation_text_view)));
        back(home);

        // The new post pushed the lounge post, which has an image, down to row 1.
        row(posts, 1).findViewById(R.id.posted_image).performClick();
        // The image address reaches the full-screen fragment in its arguments, under
        // full_screen_image.
        assertTrue(current(home).getArguments().getString("full_screen_image").endsWith("/uploads/lounge.png"));
        assertTrue(current(home) instanceof FullScreenImageFragment);
        back(home);

        row(home.findViewById(R.id.announ_recycler_view), 0).performClick();
        assertTrue(current(home) instanceof AnnouncementFragment);
        assertEquals("Noor Hassan ( Community Manager )", text(home.findViewById(R.id.fragment_container), R.id.created_person_name));
    }

    /** Scrolled down, an edit, a like and a pull to refresh each reload the board with no stale row. */
    @Test
    public void reloadsWhileScrolledDownShowNoStaleRow() throws Exception {
        HomeActivity home = SignedIn.member().visible().get();
        RecyclerView posts = board(home);
        // Scrolling first loads the second page, so the reloads below have 12 rows to shrink back
        // from.
        row(posts, 9);
        count(posts, 12);
        row(posts, 9).findViewById(R.id.menu_button).performClick();
        // Entry 0 of the own-post menu opens the edit screen. status_button submits the edit and
        // returns to the home fragment.
        choose(home, 0);
        ((EditText) home.findViewById(R.id.description_edit_text)).setText("Our studio hired an illustrator");
        home.findViewById(R.id.status_button).performClick();
        // After the edit, the board reloads from its first page. It holds 10 rows and is scrolled
        // back to the top.
        RxWait.until(() -> current(home) instanceof HomeFragment && posts.getAdapter().getItemCount() == 10);
        assertEquals(0, ((LinearLayoutManager) posts.getLayoutManager()).findFirstVisibleItemPosition());
        // Row 9 shows the edited text, not the text it had before the reload.
        assertEquals("Our studio hired an illustrator", text(row(posts, 9), R.id.post_text));

        row(posts, 9).findViewById(R.id.post_like_image_view).performClick();
        // Liking topic 3 triggers another reload down to 10 rows. The test waits for both the
        // stored like and the shorter list.
        RxWait.until(() -> store.where("topic_likes", "topic_id", "3").size() == 1 && posts.getAdapter().getItemCount() == 10);
        row(posts, 9);
        count(posts, 12);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The refresh drops the second page again, and row 9 now shows the new like count, 1.
        count(posts, 10);
        assertEquals("1", text(row(posts, 9), R.id.post_likes_count_text_view));
    }
}
