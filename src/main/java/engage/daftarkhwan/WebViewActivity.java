/*
 * Shows a web page in a WebView under a toolbar that is built in code, taking the address and
 * title from a Bundle nested under Intent.EXTRA_INTENT. onCreate binds the views first, then
 * configures and loads the WebView only when an address arrived. Link clicks go back through
 * loadUrl, so navigation stays in this view. The chrome client drives the progress bar, and the
 * toolbar's refresh icon calls reloadPage. The back key walks the WebView history before it closes
 * the activity.
 */
package engage.daftarkhwan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import engage.daftarkhwan.util.PhotoOptions;

public class WebViewActivity extends AppCompatActivity implements PhotoOptions {

    private ProgressBar progressBar;
    private WebView webView;
    private WebSettings webSettings;
    private String offerUrl;
    private TextView titleView;
    private RelativeLayout parentLayout;

    private Bundle intentExtras;

    // tool bar
    private ImageView backImageView, walletImageView, notificationImageView;

    /**
     * The setDisplayZoomControls call below is guarded by an explicit SDK check.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must come before setupToolbar, which adds the toolbar to parentLayout, and before the
        // settings block, which uses webSettings.
        bindViews();
        setupToolbar();

        // The values come from a nested Bundle, not from the intent's own extras; if it is
        // missing, offerUrl stays null and the title is never set.
        intentExtras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intentExtras != null) {
            offerUrl = intentExtras.getString("offer_web_url");
            titleView.setText(intentExtras.getString("offer_name"));
        }

        // With no address, nothing is loaded and no settings are applied, but the clients and
        // toolbar listeners below are still attached.
        if (offerUrl != null) {

            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            // Greater than 10 means API 11 or later; pinch zoom stays enabled while the on-screen
            // zoom buttons are hidden.
            if (Build.VERSION.SDK_INT > 10) {
                webSettings.setDisplayZoomControls(false);
            }
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(false);

            CookieSyncManager.getInstance().sync();
            webSettings.setAppCacheEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, before going to
            // the network; reloadPage empties the cache first, so a refresh goes to the network.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            webSettings.setDomStorageEnabled(true);

            // Hardware layer from KitKat (API 19) up, software layer below it.
            webView.setLayerType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);

            loadUrl(webView,offerUrl);
        }

        webView.setWebChromeClient(new PageChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        notificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        // clearCache(true) also removes the disk files, so a later visit fetches afresh even
        // though the cache mode prefers cached copies.
        webView.clearCache(true);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key on ACTION_DOWN is consumed: it steps one page back while history
        // exists, otherwise it closes the activity; all other keys go to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupToolbar() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent, so the layout params are set by hand below before the view is
        // added to parentLayout.
        View toolbarView = inflater.inflate(R.layout.tool_bar, null);
        Toolbar toolbar = toolbarView.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // LayoutParams take pixels, not dp, so on a screen with density 3.0 this is 50 dp tall.
        int height = 150;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
        toolbarView.setLayoutParams(params);

        titleView = toolbarView.findViewById(R.id.toolbar_title_text_view);
        backImageView = toolbarView.findViewById(R.id.toolbar_left_image_view);
        walletImageView = toolbarView.findViewById(R.id.wallet_image_view);
        notificationImageView = toolbarView.findViewById(R.id.notification_image_view);

        // The wallet icon is hidden, and the notification icon is turned into a refresh icon,
        // which onCreate wires to reloadPage.
        walletImageView.setVisibility(View.GONE);
        backImageView.setImageResource(R.drawable.baseline_arrow_back_24px);
        notificationImageView.setImageResource(R.drawable.baseline_refresh_24px);
        parentLayout.addView(toolbarView);
    }

    private void bindViews() {
        parentLayout = findViewById(R.id.parentLayout);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webSettings = webView.getSettings();
    }

    /**
     * Loads the current URL again through loadUrl rather than calling WebView.reload, with the
     * cache emptied so the page is fetched afresh.
     */
    public void reloadPage() {
        // getUrl gives the page shown now, so after following links this reloads that page, not
        // offerUrl; it may be null when nothing has loaded yet.
        String url = webView.getUrl();
        webView.clearCache(true);
        loadUrl(webView, url);
    }

    public void loadUrl(WebView webView, String url) {
        // Skips a null WebView; the URL itself is passed on without a check.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }


    /**
     * Every link click is loaded in this same WebView, and returning true stops the WebView from
     * handling the click itself, so links do not open in another app.
     */
    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar when a page finishes, even if onProgressChanged showed it last.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, "");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            loadUrl(view, url);
            return true;
        }
    }

    public class PageChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {

            // The bar hides at 90 and above, so at 95 it is gone although the page is not finished
            // yet; below 90 it is shown again.
            progressBar.setVisibility(progress >= 90 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
