/*
 * Binds the ticket-detail layout to a TicketFragment presenter and attaches one click listener to
 * the send-message image view. The constructor maps nine view slots, builds the listener with id 1
 * and calls invalidateAll, whose bit 2 makes the first executeBindings pass attach the listener. A
 * click then reaches onItemClick, which calls the presenter's send-message handler.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.screens.ticket.TicketFragment;

public class FragmentTicketInfoBinding extends TicketDetailBindingBase implements engage.daftarkhwan.clicklistener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * There is a single listener, so the id is not checked. The presenter is read at click time,
     * so later setPresenter calls take effect without reattaching the listener, and a null
     * presenter makes the click a no-op.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        TicketFragment ticketFragment = this.presenter;
        if (ticketFragment != null) {
            ticketFragment.onSendMessageClick();
        }
    }

    static {
        sIncludes = null;
        // Slots 2 to 8 pair with these ids. Slots 0 and 1 have no entry here, giving 9 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_message_layout, 2);
        sViewsWithIds.put(R.id.message_editText, 3);
        sViewsWithIds.put(R.id.messagesRecyclerView, 4);
        sViewsWithIds.put(R.id.ticket_created_at, 5);
        sViewsWithIds.put(R.id.ticket_description, 6);
        sViewsWithIds.put(R.id.ticket_status_img, 7);
        sViewsWithIds.put(R.id.ticket_status, 8);
    }

    public FragmentTicketInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTicketInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. A mismatched index would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[3], (RecyclerView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (ImageView) bindings[7]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendMessageImageView.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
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

    /**
     * Sets bit 2, the only bit executeBindings checks before attaching the listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 59 and returns false for any other id. A value of the wrong
        // type fails the cast.
        if (59 != variableId) {
            variableSet = false;
        } else {
            setPresenter((TicketFragment) variable);
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable TicketFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Takes and clears the bits under the lock. For example, bits 2 attach the listener, while
     * bits 1 alone leave it in place.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketFragment Presenter = this.presenter;
        if ((dirtyFlags & 2) != 0) {
            this.sendMessageImageView.setOnClickListener(this.mCallback1);
        }
    }
}
