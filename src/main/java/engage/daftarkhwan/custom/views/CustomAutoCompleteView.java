package engage.daftarkhwan.custom.views;

import android.content.Context;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.text.Editable;
import android.util.AttributeSet;

import engage.daftarkhwan.api.model.invites.SelectableInvite;

/**
 * The text field of a post. A word that starts with "@" is a mention: the screen asks the server
 * for the members that match it and shows them under the field, and the member chosen replaces the
 * word with "@" and the member's user name.
 */
public class CustomAutoCompleteView extends AppCompatMultiAutoCompleteTextView {

    private final MentionTokenizer tokenizer = new MentionTokenizer();

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(tokenizer);
    }

    /**
     * The letters typed after the "@" of the word at the cursor, or null when that word is no
     * mention.
     */
    public String getMention() {
        Editable text = getText();
        int end = getSelectionEnd();
        int start = tokenizer.findTokenStart(text, end);
        if (start < end && text.charAt(start) == '@') {
            return text.subSequence(start + 1, end).toString();
        }
        return null;
    }

    /**
     * The server has already picked the members shown, so the list is not filtered again here.
     */
    @Override
    protected void performFiltering(CharSequence text, int start, int end, int keyCode) {
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        return "@" + ((SelectableInvite) selectedItem).getUserName();
    }

    /**
     * A token is the word around the cursor: it runs between two blanks.
     */
    private static class MentionTokenizer implements Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
                i--;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + " ";
        }
    }
}
