/*
 * Starts whichever activity the manifest marks as the launcher, through Robolectric's full
 * lifecycle on a fixed 360×720 dp screen. It checks that this activity is the sign-in screen with
 * its user-name field laid out, then draws the whole window into a bitmap and saves it as a PNG.
 * The check and the picture both depend on the activity being visible, so its views have real
 * sizes.
 */
package engage.daftarkhwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher does, from the manifest, and writes a picture of its first screen
 * to target/start.png (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensTheSignInScreen() throws Exception {
        // The intent comes from the manifest's launcher entry, so changing which activity launches
        // changes what this test starts.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The class is resolved by name from the intent's component, which is why the cast is
        // unchecked.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window so views are measured and laid out; the width check and
        // the drawing below depend on that.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();

        assertEquals("LoginActivity", launcher.getSimpleName());
        View userName = activity.findViewById(R.id.saved_user_name_edit_text);
        // isShown needs the view and all its ancestors visible; a width above zero proves layout
        // actually ran.
        assertTrue(userName.isShown() && userName.getWidth() > 0);

        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so an unlaid-out window fails here.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target folder must already exist; PNG is lossless, so the quality value is ignored.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
