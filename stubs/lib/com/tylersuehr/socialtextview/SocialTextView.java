package com.tylersuehr.socialtextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SocialTextView of the social-text-view library, which no registry serves: a
 * TextView whose setLinkText marks the links, @mentions and #hashtags in its text as tappable
 * links. A tap tells the OnLinkClickListener the kind and the text as shown.
 */
public class SocialTextView extends AppCompatTextView {

    // Groups 1 link, 2 mention, 3 hashtag. Found left to right, so an '@' or '#' inside a link
    // stays part of the link, and the '@' of an e-mail address starts no mention.
    private static final Pattern SOCIAL = Pattern.compile(
            "((?i:https?://|www\\.)\\S*[^\\s.,;:!?)\"'])"
                    + "|((?<![\\w@])@\\w+(?:[.-]\\w+)*)"
                    + "|((?<![\\w&#])#\\w+)");

    private OnLinkClickListener listener;

    public interface OnLinkClickListener {

        /**
         * kind: 1 a link, 2 an @mention, 3 a #hashtag; text: the tapped match as shown, a mention
         * with its '@', a hashtag with its '#'.
         */
        void onLinkClicked(int kind, String text);
    }

    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    public void setLinkText(String text) {
        SpannableString marked = new SpannableString(text == null ? "" : text);
        Matcher match = SOCIAL.matcher(marked);
        while (match.find()) {
            final int kind = match.group(1) != null ? 1 : match.group(2) != null ? 2 : 3;
            final String found = match.group();
            marked.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClicked(kind, found);
                    }
                }
            }, match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(marked);
    }
}
