/*
 * Binds a comment row by copying the Comment's name into the TextView in slot 1; the text, menu
 * and reply views are exposed as fields only. setComment, also reached from setVariable with id 3,
 * stores the comment, ORs 0x1 into the dirty mask, notifies listeners and requests a rebind.
 * invalidateAll replaces the mask with 0x2. The next pass reads and clears the mask under the
 * lock, then sets the name if either bit is present.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tylersuehr.socialtextview.SocialTextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.dto.comment.Comment;

/**
 * Binds one comment on a post: the commenter's name here, the text, the menu and reply button in the
 * adapter.
 */
public class ItemParentCommentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 has no id entry because mapBindings finds that TextView by its binding tag, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_text, 2);
        sViewsWithIds.put(R.id.menu_button, 3);
        sViewsWithIds.put(R.id.reply_button, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    public final SocialTextView commentText;

    @NonNull
    public final ImageView menuButton;

    @NonNull
    public final TextView replyButton;

    @Nullable
    private Comment comment;

    /**
     * Stays -1 only until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemParentCommentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemParentCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Slot 1 was located by its tag, so this tag is cleared just like the root's.
        this.mboundView1.setTag(null);
        this.commentText = (SocialTextView) bindings[2];
        this.menuButton = (ImageView) bindings[3];
        this.replyButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id must equal the one passed to notifyPropertyChanged in setComment, so that
        // listeners and setVariable agree.
        if (3 == variableId) {
            setComment((Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the mask to a local and zeroing it under the lock means a setter that runs
        // during the rest of this pass raises its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        String commentName = null;
        // The name shows on a full rebind (0x2) or when the comment changes (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null comment leaves commentName null, so the view shows no name rather than a
            // stale one; for example, setComment(null) gives mask 0x1, 0x1 & 0x3 is nonzero, and
            // the view is set to null.
            if (comment != null) {
                commentName = comment.getName();
            }
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows, so repeated full rebinds don't reset the view.
            TextViewBindingAdapter.setText(this.mboundView1, commentName);
        }
    }
}
