package com.hendraanggrian.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SocialEditText of the social-view library, which no registry serves: an
 * EditText that colours the links, @mentions and #hashtags in its text as they are typed, and
 * tells an OnMentionTypedListener which mention is being typed at the cursor, so that a screen can
 * offer user names; completeMention puts the picked name in its place.
 */
public class SocialEditText extends AppCompatEditText {

    // A link, else a mention, else a hashtag, as a shown post marks them.
    private static final Pattern SOCIAL = Pattern.compile(
            "(?i:https?://|www\\.)\\S*[^\\s.,;:!?)\"']"
                    + "|(?<![\\w@])@\\w+(?:[.-]\\w+)*"
                    + "|(?<![\\w&#])#\\w+");
    // The mention being typed: an '@' and the name's letters up to the cursor.
    private static final Pattern TYPED_MENTION = Pattern.compile("(?<![\\w@])@([\\w.-]*)$");

    private OnMentionTypedListener mentionListener;
    private String typedMention;

    public interface OnMentionTypedListener {

        /**
         * mention: the letters typed after the '@' at the cursor ("" just after the '@'), or null
         * once the cursor is past the mention. Told only when it changes.
         */
        void onMentionTyped(SocialEditText view, String mention);
    }

    public SocialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                mark(text);
                reportMention(text);
            }
        });
    }

    public void setOnMentionTypedListener(OnMentionTypedListener listener) {
        mentionListener = listener;
    }

    /** Puts "@userName " in place of the mention typed at the cursor, or at the cursor if none is. */
    public void completeMention(String userName) {
        Editable text = getText();
        int end = Math.max(getSelectionEnd(), 0);
        Matcher typed = TYPED_MENTION.matcher(text.subSequence(0, end));
        text.replace(typed.find() ? typed.start() : end, end, "@" + userName + " ");
    }

    private void mark(Editable text) {
        for (Mark old : text.getSpans(0, text.length(), Mark.class)) {
            text.removeSpan(old);
        }
        ColorStateList links = getLinkTextColors();
        int colour = links != null ? links.getDefaultColor() : Color.BLUE;
        Matcher match = SOCIAL.matcher(text);
        while (match.find()) {
            text.setSpan(new Mark(colour), match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void reportMention(Editable text) {
        Matcher typed = TYPED_MENTION.matcher(text.subSequence(0, Math.max(Selection.getSelectionEnd(text), 0)));
        String mention = typed.find() ? typed.group(1) : null;
        if (mentionListener != null && !TextUtils.equals(mention, typedMention)) {
            mentionListener.onMentionTyped(this, mention);
        }
        typedMention = mention;
    }

    /** The colour of a mark, told apart from any colour the text carries otherwise. */
    private static class Mark extends ForegroundColorSpan {

        Mark(int colour) {
            super(colour);
        }
    }
}
