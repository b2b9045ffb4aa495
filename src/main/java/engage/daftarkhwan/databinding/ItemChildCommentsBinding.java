/*
 * Connects one reply row's views to a Comment and writes the comment's name into the first text
 * view. setComment stores the object, sets dirty bit 0x1 and asks for a rebind. When the framework
 * later runs executeBindings, it takes and clears the flags under the object's lock and refreshes
 * the name only when bit 0x1 or 0x2 is set. The constructor resolves every view before its closing
 * invalidateAll, so the first pass writes the name.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tylersuehr.socialtextview.SocialTextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.dto.comment.Comment;

/**
 * Binds one reply under a comment: the name of who replied here, the text in the adapter.
 */
public class ItemChildCommentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts comment_text in slot 2 of the bindings array, so mapBindings finds that view by its
        // id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_text, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    public final SocialTextView commentText;

    @Nullable
    private Comment comment;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemChildCommentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the tagged name view at 1 and comment_text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemChildCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root and the name view; comment_text was
        // found by id, so its tag is left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.commentText = (SocialTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is folded into the full rebind.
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
        if (31 == variableId) {
            setComment((Comment) variable);
        } else {
            // Any other id is refused with false and the stored comment stays as it was.
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        String commentName = null;
        // The name shows on a full rebind (0x2) or when the comment changes (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null comment leaves commentName null, and the name view ends up empty.
            if (comment != null) {
                commentName = comment.getName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, commentName);
        }
    }
}
