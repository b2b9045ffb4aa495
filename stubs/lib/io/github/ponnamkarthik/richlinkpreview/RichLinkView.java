package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the RichLinkView of the rich-link-preview library, which no registry serves: a
 * preview of a link. setLink shows the link at once, fetches the page off the main thread and then,
 * on the main thread, shows the page's title above the link's host and tells the listener. A failed
 * fetch leaves the link shown and reports the error. A tap opens the link unless
 * setDefaultClickListener(false) turned that off.
 */
public class RichLinkView extends LinearLayout {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final TextView hostView;
    private final OnClickListener opener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    };
    private String link;

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(2);
        hostView = new TextView(context);
        hostView.setSingleLine();
        addView(titleView);
        addView(hostView);
        setOnClickListener(opener);
    }

    public void setDefaultClickListener(boolean enabled) {
        setOnClickListener(enabled ? opener : null);
        setClickable(enabled);
    }

    public void setLink(final String url, final ViewListener listener) {
        link = url;
        titleView.setText(url);
        hostView.setText(Uri.parse(url).getHost());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // not an http(s) link
            listener.onError(e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(url, listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    Matcher title = TITLE.matcher(body.string());
                    deliver(url, listener, title.find() ? Html.fromHtml(title.group(1).trim()).toString() : null, null);
                } catch (IOException e) {
                    deliver(url, listener, null, e);
                }
            }
        });
    }

    private void deliver(final String url, final ViewListener listener, final String title, final Exception error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A recycled row may have been given another link meanwhile: this answer is stale.
                if (!url.equals(link)) {
                    return;
                }
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                if (title != null && !title.isEmpty()) {
                    titleView.setText(title);
                }
                listener.onSuccess(true);
            }
        });
    }
}
