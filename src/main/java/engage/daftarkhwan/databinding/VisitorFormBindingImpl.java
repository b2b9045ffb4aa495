/*
 * Wires the visitor invitation form across seventeen view slots and routes clicks on the back
 * icon, date text and submit button to the handler fragment. Each click goes through a
 * PositionClickListener tagged with a source id, and onItemClick switches on that id, reading
 * mHandler at click time. Dirty bit 0x2, set by invalidateAll and by the all-ones start value,
 * makes executeBindings attach the three listeners. Bit 0x1 records a handler change.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.invitevisitor.InviteVisitorFragment;

public class VisitorFormBindingImpl extends VisitorFormBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 16 come from this table. Slots 1 to 3 are the back icon, date text and submit
        // button, and slot 0 is the root; none of these are listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.time_recycler_view, 5);
        sViewsWithIds.put(R.id.select_date, 6);
        sViewsWithIds.put(R.id.input_layout_visitor_mobile, 7);
        sViewsWithIds.put(R.id.visitor_mobile, 8);
        sViewsWithIds.put(R.id.input_layout_visitor_name, 9);
        sViewsWithIds.put(R.id.visitor_name, 10);
        sViewsWithIds.put(R.id.input_layout_visitor_email, 11);
        sViewsWithIds.put(R.id.visitor_email, 12);
        sViewsWithIds.put(R.id.input_layout_visitor_company, 13);
        sViewsWithIds.put(R.id.visitor_company, 14);
        sViewsWithIds.put(R.id.input_layout_purpose_of_visit, 15);
        sViewsWithIds.put(R.id.purpose_of_visit, 16);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener dateClickListener;

    public VisitorFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private VisitorFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order. For example, the
        // purpose layout is slot 15 and its edit slot 16, while the name layout is slot 9 and its
        // edit slot 10.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (CustomTextInputLayout) bindings[15], (CustomTextInputLayout) bindings[13],
                (CustomTextInputLayout) bindings[11], (CustomTextInputLayout) bindings[7],
                (CustomTextInputLayout) bindings[9], (TextInputEditText) bindings[16],
                (ScrollView) bindings[4], (ImageView) bindings[6], (Button) bindings[3],
                (RecyclerView) bindings[5], (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[12], (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[10]);
        // Tags are cleared on the three views that get listeners, and on the root.
        this.backIcon.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new PositionClickListener(this, 3);
        backClickListener = new PositionClickListener(this, 1);
        dateClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Read once so the null check and the call use the same fragment. With no handler set,
        // every click is ignored.
        InviteVisitorFragment handler = mHandler;
        switch (sourceId) {
            case 1:
                if (handler != null) {
                    handler.onDateFieldClick();
                }
                return;
            // A click on the date text calls the fragment's onDateFieldClick.
            case 2:
                if (handler != null) {
                    handler.onDateFieldClick();
                }
                return;
            // Submit asks the fragment to send the invitation.
            case 3:
                if (handler != null) {
                    handler.submitInvitation();
                }
                return;
            // Ids other than the three assigned in the constructor do nothing.
            default:
                return;
        }
    }

    @Override
    public void setHandler(@Nullable InviteVisitorFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            // OR-ing keeps bit 0x2 set if the listeners are still waiting to be attached.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        InviteVisitorFragment handler = mHandler;
        // The handler bit 0x1 has no branch here, so setting a handler does not reattach the
        // listeners. They already read mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
            this.dateText.setOnClickListener(dateClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces every pending bit with 0x2, so the next pass reattaches the
            // three listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, telling the caller that this binding does not hold that
        // variable.
        if (6 == variableId) {
            setHandler((InviteVisitorFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
