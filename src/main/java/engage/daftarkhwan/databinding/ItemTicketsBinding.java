/*
 * Holds direct references to the views of a ticket row, found by id inside a root linear layout: a
 * status image and status, date, title and description texts. A Ticket can be set through
 * setSupportticket or setVariable with id 52, which stores it, sets bit 0x1 and requests a rebind.
 * executeBindings only clears the flags and writes no view, so what the row shows depends solely
 * on writes made through the public view fields.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.ticket.Ticket;

/**
 * Binds a ticket row; TicketAdapter sets the status, date, title and description.
 */
public class ItemTicketsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included in this row.
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_image, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.description_text, 5);
    }

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected Ticket mSupportticket;

    /* flag mapping
        flag 0 (0x1L): mSupportticket
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTicketsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views. The count must exceed the highest
        // index in sViewsWithIds, which is 5, or the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusImage = (ImageView) bindings[1];
        this.statusText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.descriptionText = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        // Only the root's tag was cleared above. The five children were matched by id and keep
        // their tags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag, and setting it replaces the all-ones starting
            // value.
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
        // Returns true only for id 52. A non-null value that is not a Ticket makes the cast throw.
        if (52 == variableId) {
            setSupportticket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSupportticket(@Nullable Ticket supportticket) {
        this.mSupportticket = supportticket;
        // Setting bit 0x1 makes hasPendingBindings true until the next executeBindings pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state. No view in this layout is bound
        // to the ticket, so nothing else is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
