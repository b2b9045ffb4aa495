/*
 * Drives the signed-in member's own profile screen and its two editors through a HomeActivity
 * under Robolectric, at a fixed 360x720 dp screen. Each test starts from SignedIn.member() and
 * opens the profile with openMyProfile. It then acts through clicks and typed text and polls with
 * RxWait.until for the asynchronous server round trip before asserting. Results are checked both
 * in the views and in the stub server's Store. The savedInterests and closes helpers are the
 * shared polls the editor tests lean on.
 */
package engage.daftarkhwan.ui.components.screens.profile;

import static engage.daftarkhwan.ui.components.Screens.back;
import static engage.daftarkhwan.ui.components.Screens.count;
import static engage.daftarkhwan.ui.components.Screens.current;
import static engage.daftarkhwan.ui.components.Screens.openMyProfile;
import static engage.daftarkhwan.ui.components.Screens.pickPhoto;
import static engage.daftarkhwan.ui.components.Screens.row;
import static engage.daftarkhwan.ui.components.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.databinding.UserProfileBindingBase;
import engage.daftarkhwan.ui.components.fragments.updateinterests.UpdateInterestsFragment;
import engage.daftarkhwan.ui.components.fragments.updateskills.UpdateSkillsFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MyProfileFragmentTest {

    /**
     * The Store the app under test writes to, read after an action so assertions see what the
     * screens sent rather than only what they display.
     */
    private final Store store = TestAppApplication.server().store();

    /**
     * Concatenates the interest ids linked to the signed-in member, in the order the store returns
     * the links, with no separator. Links to ids 2 and 3 give "23", the value the interests test
     * polls for, and no links give an empty string.
     */
    private String savedInterests() {
        StringBuilder ids = new StringBuilder();
        for (JsonObject link : store.where("user_interests", "user_name", "ayesha.khan"))
            ids.append(Store.text(link, "interest_id"));
        return ids.toString();
    }

    /** Back to my profile, a moment after the server's answer. */
    private static void closes(HomeActivity home) {
        // Each poll first advances the main looper by 50 ms of idle time, so queued or delayed
        // main-thread work such as the fragment change can run between checks.
        RxWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return current(home) instanceof MyProfileFragment;
        });
    }

    /** The drawer's profile item shows my details, interests and skills. */
    @Test
    public void drawerOpensMyProfile() {
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        assertTrue(current(home) instanceof MyProfileFragment);
        View page = home.findViewById(R.id.fragment_container);
        assertEquals("Ayesha Khan", text(page, R.id.user_name_text_view));
        assertEquals("Product Designer", text(page, R.id.user_designation_text_view));
        // count is given the expected item total, 2, and its result goes to row, so each chip
        // list's length is checked before a single row's text is read.
        assertEquals("Design", ((TextView) row(count(home.findViewById(R.id.interest_recycler_view), 2), 0)).getText().toString());
        assertEquals("Figma", ((TextView) row(count(home.findViewById(R.id.skill_recycler_view), 2), 1)).getText().toString());
    }

    /** A photo from the library becomes my picture on the server. */
    @Test
    public void newPhotoIsUploaded() {
        // Granted before the activity starts, so any camera-permission check in the photo flow
        // already passes when pickPhoto runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        home.findViewById(R.id.update_profile_pic).performClick();
        pickPhoto(home);

        // The member's users row gains a profile_pic value only once the server has stored the
        // upload.
        RxWait.until(() -> Store.text(store.find("users", "user_name", "ayesha.khan"), "profile_pic") != null);
        String url = Store.text(store.find("users", "user_name", "ayesha.khan"), "profile_pic");
        // A second wait, because the URL the server stored must also reach the login preferences
        // under userPhotoUrl, which can happen after the row changes.
        RxWait.until(() -> url.equals(AppPreferences.getLoginPrefs().getString("userPhotoUrl")));
    }

    /** Update interests: search, add one, remove one, save; my profile shows the new set. */
    @Test
    public void interestsAreSearchedAddedRemovedAndSaved() {
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        home.findViewById(R.id.edit_interest_image_view).performClick();
        assertTrue(current(home) instanceof UpdateInterestsFragment);

        RecyclerView chosen = home.findViewById(R.id.interests_recycler_view);
        RecyclerView suggestions = home.findViewById(R.id.suggestions_recycler_view);
        // The member starts with two saved interests.
        assertEquals(2, chosen.getAdapter().getItemCount());
        ((EditText) home.findViewById(R.id.search_edit_text)).setText("cyc");
        // Typing cyc narrows the suggestions to one row, and tapping it adds that interest.
        // Removing the first chip then brings the total back to 2.
        row(count(suggestions, 1), 0).performClick();
        row(chosen, 0).findViewById(R.id.remove_interest_image_view).performClick();
        assertEquals(2, chosen.getAdapter().getItemCount());

        // In this editor the save action sits on the view with id notification_image_view.
        home.findViewById(R.id.notification_image_view).performClick();
        // Photography kept, Cycling in
        RxWait.until(() -> "23".equals(savedInterests()));
        // Only once the store shows the new set does the test wait for the return to the profile.
        closes(home);
        RecyclerView interests = home.findViewById(R.id.interest_recycler_view);
        // The profile list refreshes asynchronously, so its second row is polled until it reads
        // Cycling instead of being asserted once.
        RxWait.until(() -> "Cycling".equals(((TextView) row(interests, 1)).getText().toString()));
    }

    /** Update skills: one letter searches nothing, two do; the skill picked is saved. */
    @Test
    public void skillIsSearchedAddedAndSaved() {
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        home.findViewById(R.id.edit_skill_image_view).performClick();
        assertTrue(current(home) instanceof UpdateSkillsFragment);

        EditText search = home.findViewById(R.id.search_edit_text);
        RecyclerView suggestions = home.findViewById(R.id.suggestions_recycler_view);
        search.setText("s");
        long typed = System.currentTimeMillis();
        // Waits 700 ms of wall-clock time after one letter, so a delayed search would have had
        // time to run. The list must still be empty afterwards.
        RxWait.until(() -> System.currentTimeMillis() > typed + 700);
        assertEquals(0, suggestions.getAdapter().getItemCount());
        search.setText("sq");
        // Two letters find exactly one skill, and tapping it grows the member's skills from 2 to
        // 3.
        row(count(suggestions, 1), 0).performClick();
        count(home.findViewById(R.id.skills_recycler_view), 3);

        home.findViewById(R.id.notification_image_view).performClick();
        RxWait.until(() -> store.where("user_skills", "user_name", "ayesha.khan").size() == 3);
        // The new link is the third row for the member, with skill_id 6, so the pick is stored
        // after the two existing links.
        assertEquals("6", Store.text(store.where("user_skills", "user_name", "ayesha.khan").get(2), "skill_id"));
        closes(home);
    }

    /** A website typed with a capital letter opens from my profile's website button. */
    @Test
    public void websiteWithACapitalLetterOpens() {
        // Changed in the store before the activity is built, so the profile loads the mixed-case
        // URL from the server.
        store.find("users", "user_name", "ayesha.khan").addProperty("website", "https://IndusPixel.example");
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        // The about button is reached through the data binding found from a view inside the
        // profile layout.
        UserProfileBindingBase profile = DataBindingUtil.findBinding(home.findViewById(R.id.user_name_text_view));
        profile.aboutButton.performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The URL must pass to the ACTION_VIEW intent with its capital letters unchanged.
        assertEquals("https://IndusPixel.example", opened.getDataString());
    }

    /** A search that finds nothing leaves the earlier suggestions, and a tap on one still adds it. */
    @Test
    public void suggestionShownAfterAFruitlessSearchIsAdded() {
        HomeActivity home = SignedIn.member().visible().get();
        openMyProfile(home);
        // These are parallel arrays: index 0 drives the interests editor and index 1 the skills
        // editor. Each uses a query known to give one suggestion and a chip list that holds two
        // before the tap.
        int[] editors = {R.id.edit_interest_image_view, R.id.edit_skill_image_view};
        int[] chips = {R.id.interests_recycler_view, R.id.skills_recycler_view};
        String[] typed = {"cyc", "sq"};
        for (int i = 0; i < editors.length; i++) {
            home.findViewById(editors[i]).performClick();
            EditText search = home.findViewById(R.id.search_edit_text);
            RecyclerView suggestions = home.findViewById(R.id.suggestions_recycler_view);
            search.setText(typed[i]);
            count(suggestions, 1);
            // The dialog current after the first search is kept, so the wait below can tell a
            // later dialog apart from it.
            Dialog progress = ShadowDialog.getLatestDialog();
            search.setText(typed[i] + "x");
            // Adding x makes a search that finds nothing. The wait ends once a newer dialog exists
            // and is no longer showing, which means that search has finished.
            RxWait.until(() -> ShadowDialog.getLatestDialog() != progress && !ShadowDialog.getLatestDialog().isShowing());
            // The suggestion from the first search is still listed, and tapping it still adds a
            // third chip.
            row(suggestions, 0).performClick();
            count(home.findViewById(chips[i]), 3);
            // Returns to the profile so the next pass can open the other editor.
            back(home);
        }
    }
}
