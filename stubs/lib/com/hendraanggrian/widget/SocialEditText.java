package com.hendraanggrian.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SocialEditText of the social-view library, which no registry serves: an
 * EditText that colours the links, @mentions and #hashtags in its text as they are typed.
 */
public class SocialEditText extends AppCompatEditText {

    // A link, else a mention, else a hashtag, as a shown post marks them.
    private static final Pattern SOCIAL = Pattern.compile(
            "(?i:https?://|www\\.)\\S*[^\\s.,;:!?)\"']"
                    + "|(?<![\\w@])@\\w+(?:[.-]\\w+)*"
                    + "|(?<![\\w&#])#\\w+");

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
            }
        });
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

    /** The colour of a mark, told apart from any colour the text carries otherwise. */
    private static class Mark extends ForegroundColorSpan {

        Mark(int colour) {
            super(colour);
        }
    }
}
