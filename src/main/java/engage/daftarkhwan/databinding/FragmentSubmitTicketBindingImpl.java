/*
 * Binds the submit-ticket layout to a SubmitTicketFragment presenter. It maps 16 view slots,
 * attaches three click listeners and routes their clicks to the presenter. Each
 * PositionClickListener carries a fixed id, and onItemClick picks the presenter method by that id:
 * 1 asks for camera permission, 2 submits the ticket and 3 clears the chosen image. Listeners are
 * attached only on a pass where dirty bit 2 is set, which invalidateAll guarantees right after
 * construction.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.features.submitticket.SubmitTicketFragment;

public class FragmentSubmitTicketBindingImpl extends FragmentSubmitTicketBinding implements engage.daftarkhwan.clicklistener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Reads the presenter at click time, so a later setPresenter takes effect without reattaching
     * listeners. A null presenter, or an id outside 1 to 3, makes the click a no-op.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        SubmitTicketFragment submitTicketFragment;
        switch (viewId) {
            case 1:
                submitTicketFragment = this.presenter;
                if (submitTicketFragment != null) {
                    submitTicketFragment.requestCameraPermission();
                    return;
                }
                return;
            case 2:
                submitTicketFragment = this.presenter;
                if (submitTicketFragment != null) {
                    submitTicketFragment.submitTicket();
                    return;
                }
                return;
            case 3:
                submitTicketFragment = this.presenter;
                if (submitTicketFragment != null) {
                    submitTicketFragment.clearImage();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        sIncludes = null;
        // Slots 4 to 15 pair with these resource ids. Slots 0 to 3 have no entry here, giving 16
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.ticket_category, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.sub_category_layout, 7);
        sViewsWithIds.put(R.id.imageView12, 8);
        sViewsWithIds.put(R.id.ticket_sub_category, 9);
        sViewsWithIds.put(R.id.textView11, 10);
        sViewsWithIds.put(R.id.issue_input_layout, 11);
        sViewsWithIds.put(R.id.issue_description_edit_text, 12);
        sViewsWithIds.put(R.id.upload_issue_image, 13);
        sViewsWithIds.put(R.id.remove_issue_image, 14);
        sViewsWithIds.put(R.id.issue_image_title, 15);
    }

    public FragmentSubmitTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSubmitTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, and the slot indexes must
        // agree with sViewsWithIds.
        super(bindingComponent, root, 0, (CardView) bindings[6], (RelativeLayout) bindings[1], (ImageView) bindings[8], (EditText) bindings[12], (RelativeLayout) bindings[2], (TextView) bindings[15], (RelativeLayout) bindings[11], (ImageView) bindings[14], (ScrollView) bindings[4], (ConstraintLayout) bindings[7], (Button) bindings[3], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[9], (ImageView) bindings[13]);
        this.mDirtyFlags = -1;
        this.uploadImageView.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeImageView.setTag(null);
        setRootTag(root);
        // The submit listener carries id 2, the remove-image listener id 3 and the upload-image
        // listener id 1, matching the cases in onItemClick.
        this.mCallback4 = new PositionClickListener(this, 2);
        this.mCallback5 = new PositionClickListener(this, 3);
        this.mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, the bit executeBindings checks before attaching listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 42 and returns false for any other id. A value of the wrong
        // type fails the cast.
        if (42 != variableId) {
            variableSet = false;
        } else {
            setPresenter((SubmitTicketFragment) variable);
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SubmitTicketFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Takes and clears the bits under the lock. For example, bits 2 or 3 attach all three
     * listeners, while bits 1 leave them unchanged.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubmitTicketFragment Presenter = this.presenter;
        if ((dirtyFlags & 2) != 0) {
            this.uploadImageView.setOnClickListener(this.mCallback3);
            this.submitButton.setOnClickListener(this.mCallback4);
            this.removeImageView.setOnClickListener(this.mCallback5);
        }
    }
}
