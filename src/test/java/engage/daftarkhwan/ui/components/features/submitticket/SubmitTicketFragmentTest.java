package engage.daftarkhwan.ui.components.features.submitticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import engage.daftarkhwan.R;
import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.SignedIn;
import engage.daftarkhwan.TestAppApplication;
import engage.daftarkhwan.ui.components.Screens;
import engage.daftarkhwan.ui.components.features.Steps;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SubmitTicketFragmentTest {

    private HomeActivity home;

    /** The signed-in user's support tab, a category and, where it has them, a sub-category. */
    private Fragment openSubmit(String user, String password, int category, int subCategory) {
        home = SignedIn.as(user, password).visible().get();
        Steps.tapRow(Steps.openTab(home, R.id.action_support).getView().findViewById(R.id.tickets_recycler_view), category);
        if (subCategory >= 0)
            Steps.tapRow(Screens.current(home).getView().findViewById(R.id.tickets_recycler_view), subCategory);
        return Screens.current(home);
    }

    private JsonObject describeAndSubmit(SubmitTicketFragment submit, String text) {
        Steps.type(submit.getView(), R.id.issue_description_edit_text, text);
        ShadowToast.reset();
        submit.getView().findViewById(R.id.ticket_submit).performClick();
        RxWait.until(() -> !(Screens.current(home) instanceof SubmitTicketFragment));
        assertEquals("Ticket Success", ShadowToast.getTextOfLatestToast());
        List<JsonObject> tickets = TestAppApplication.server().store().table("tickets");
        return tickets.get(tickets.size() - 1);
    }

    /**
     * Internet, then No connection: the screen names both, and the description goes out with
     * the member's location and no photo; the server's "Ticket Success" closes the screen.
     */
    @Test
    public void ticketWithASubCategoryIsSentAndAcknowledged() {
        View view = openSubmit("ayesha.khan", "orchid42", 0, 1).getView();
        assertEquals("Had Trouble with Internet?", Screens.text(view, R.id.ticket_category));
        assertEquals("No connection", Screens.text(view, R.id.ticket_sub_category));

        JsonObject ticket = describeAndSubmit((SubmitTicketFragment) Screens.current(home), "The Wi-Fi on floor 2 is down");

        assertEquals("1", Store.text(ticket, "user_id"));
        assertEquals("1", Store.text(ticket, "location_id"));
        assertEquals("1", Store.text(ticket, "category_id"));
        assertEquals("2", Store.text(ticket, "subcategory_id"));
        assertNull(Store.text(ticket, "image"));
    }

    /** A guest sees the support tab's categories, but a tap only tells them it is for members. */
    @Test
    public void guestCannotRaiseATicket() {
        assertTrue(openSubmit("hamza@visitor.example", "guest123", 0, -1) instanceof HomeFragment);
        assertEquals(home.getString(R.string.guest_user_restriction), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A photo from the camera is shown by name; removing it brings back the upload row; one from
     * the library takes its place and goes out with the ticket.
     */
    @Test
    public void cameraPhotoIsRemovedAndOneFromTheLibrarySent() throws Exception {
        phoneWithACamera(Environment.MEDIA_MOUNTED);

        SubmitTicketFragment submit = (SubmitTicketFragment) openSubmit("ayesha.khan", "orchid42", 1, -1);
        View upload = (View) submit.getView().findViewById(R.id.upload_issue_image).getParent();
        View preview = submit.getView().findViewById(R.id.issue_input_layout);
        TextView name = submit.getView().findViewById(R.id.issue_image_title);

        // the camera writes its picture where it is asked to and answers OK
        upload.performClick();
        Intent shot = choose(0);
        picture(home.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(home).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(preview.isShown());
        assertTrue(name.getText().toString().startsWith("ENGIMG_TICKET_"));

        ((View) submit.getView().findViewById(R.id.remove_issue_image).getParent()).performClick();
        assertEquals(View.GONE, preview.getVisibility());
        assertTrue(upload.isShown());

        // the gallery answers with a media uri; the media store, as the app reads it, gives the
        // picture's file (Robolectric's own provider keeps no file paths, so it stands aside)
        File picture = new File(home.getFilesDir(), "beach.png");
        picture(new FileOutputStream(picture));
        Uri media = Uri.parse("content://media/external/images/media/7");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{picture.getPath()}});
        ShadowContentResolver.registerProviderInternal("media", null);
        shadowOf(home.getContentResolver()).setCursor(media, row);
        upload.performClick();
        Intent chooser = choose(1);
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(media));
        assertEquals("beach.png", name.getText().toString());

        JsonObject ticket = describeAndSubmit(submit, "Stain on the sofa");
        assertEquals("beach.png", Store.text(ticket, "image"));
        assertTrue(ticket.get("image_size").getAsInt() > 0);
    }

    /** A camera shot the member cancels attaches nothing: the ticket goes out with no photo. */
    @Test
    public void cancelledCameraShotLeavesTheTicketWithoutAPhoto() {
        phoneWithACamera(Environment.MEDIA_MOUNTED);
        SubmitTicketFragment submit = (SubmitTicketFragment) openSubmit("ayesha.khan", "orchid42", 1, -1);

        ((View) submit.getView().findViewById(R.id.upload_issue_image).getParent()).performClick();
        shadowOf(home).receiveResult(choose(0), Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, submit.getView().findViewById(R.id.issue_input_layout).getVisibility());

        assertNull(Store.text(describeAndSubmit(submit, "The printer jams"), "image"));
    }

    /** With the phone's storage unmounted, Take photo says so and the form stays. */
    @Test
    public void takePhotoWithoutStorageSaysSo() {
        phoneWithACamera(Environment.MEDIA_UNMOUNTED);
        SubmitTicketFragment submit = (SubmitTicketFragment) openSubmit("ayesha.khan", "orchid42", 1, -1);

        ((View) submit.getView().findViewById(R.id.upload_issue_image).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("storage is not available for the photo", Screens.snackbar(home));
        assertTrue(Screens.current(home) instanceof SubmitTicketFragment);
    }

    /** A phone with storage in the given state and a camera app, the camera allowed. */
    private static void phoneWithACamera(String storage) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ComponentName camera = new ComponentName("camera.app", "Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    private static void picture(OutputStream out) throws IOException {
        try (OutputStream picture = out) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        }
    }

    /** Picks the photo dialog's option (take a photo, choose from library) and gives what it starts. */
    private Intent choose(int option) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
        // the sign-in's own start is in the same list, with no request code
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(home).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        return started.intent;
    }
}
