/*
 * Data binding for the password reset layout that keeps the submit view's click wired to the
 * activity. The constructor maps seven slots, hands five views to ForgotPwdBinding, builds one
 * PositionClickListener with id 1 and requests a full rebind. executeBindings attaches that
 * listener when the 0x2 flag is set. A click then goes through onItemClick, which reads the
 * current activity and calls its onSubmit, so setActivity works whether it runs before or after
 * the listener is attached. mDirtyFlags is shared by the setters and executeBindings, and these
 * methods change it under the object's lock.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.forgotpwd.ForgotPwdActivity;

/**
 * Slot 1 is the submit button; its click reaches the activity through the callback below.
 */
public class ActivityForgotPwdBinding extends ForgotPwdBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by view id. Slot 0 is the root, and slot 1 is found by its
        // binding tag instead.
        sViewsWithIds.put(R.id.location_spinner, 2);
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.email_input, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password_input, 6);
    }

    /**
     * Bit 0x1 means the activity changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityForgotPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the tagged slot 1 and the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order rather than slot order. For example,
        // bindings[4] is the email input and bindings[3] its layout, so these numbers must match
        // the id table above.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[4],
                (CustomTextInputLayout) bindings[3], (Spinner) bindings[2],
                (TextInputEditText) bindings[6], (CustomTextInputLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the submit listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the field once, so the null check and the call use the same activity. With no
        // activity, the click is ignored.
        ForgotPwdActivity activity = mActivity;
        if (activity != null) {
            activity.onSubmit();
        }
    }

    @Override
    public void setActivity(@Nullable ForgotPwdActivity activity) {
        this.mActivity = activity;
        // Flags change under the lock because executeBindings reads and clears them under the same
        // lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is the activity's binding id and must match the check in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. An activity change (bit 0x1) needs nothing
        // here, because onItemClick reads mActivity when the click fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 is folded into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and nothing here asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is left unset and reported with false.
        if (22 == variableId) {
            setActivity((ForgotPwdActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
