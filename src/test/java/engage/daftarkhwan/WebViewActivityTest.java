package engage.daftarkhwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.TextView;

import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * A screen of home hands a page over (as the offer and event screens do): it opens under its
     * title, the refresh icon loads it again with the kept copy dropped, so it comes from the
     * server, and back walks the pages read, then closes.
     */
    @Test
    public void pageOpensWithItsTitleReloadsAndGoesBack() {
        HomeActivity home = SignedIn.member().get();
        // a page on this machine; Robolectric's web view fetches nothing
        String page = TestAppApplication.server().url() + "offers/coffee";
        Bundle extras = new Bundle();
        extras.putString("offer_name", "Coffee at the Lounge");
        extras.putString("offer_web_url", page);
        ((BaseFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).sendDataToHome(extras);

        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(777, started.requestCode);
        // a real web view allows the cookie sync manager once it is built; Robolectric's doesn't
        CookieSyncManager.createInstance(home);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("Coffee at the Lounge", ((TextView) web.findViewById(R.id.toolbar_title_text_view)).getText().toString());
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());

        // from here on the pages load, and those read go into the history (the web engine's part)
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        shadowOf(view).pushEntryToHistory(page);
        web.findViewById(R.id.notification_image_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, view.getUrl());
        assertTrue(shadowOf(view).wasClearCacheCalled());
        assertTrue(shadowOf(view).didClearCacheIncludeDiskFiles());
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());

        // a link tapped on the page
        String menu = page + "/menu";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, menu);
        shadowOf(view).pushEntryToHistory(menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(menu, view.getUrl());

        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(page, view.getUrl());
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
