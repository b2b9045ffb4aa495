/*
 * Turns the inflated sign-in layout into a binding that forwards button clicks to the activity.
 * mapBindings fills slots 0 to 10: slot 0 is the root, slots 1 to 4 are the views the layout tags
 * for binding, and slots 5 to 10 come from sViewsWithIds. The constructor passes the id-mapped
 * views up to LoginBinding and keeps the root and the four buttons here. The four
 * PositionClickListener objects all call back into this object, and executeBindings attaches them
 * on a full rebind. setActivity, invalidateAll and executeBindings share the dirty mask under this
 * object's lock.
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
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.login.LoginActivity;

/**
 * Slots 1 to 4 are the sign-in, forgot-password, register and skip buttons. One callback serves
 * their four listeners and tells them apart by slot.
 */
public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 5 because 1 to 4 hold the tagged buttons. For example,
        // R.id.password_layout lands in slot 7, which the constructor casts to
        // CustomTextInputLayout as passwordLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name_layout, 5);
        sViewsWithIds.put(R.id.saved_user_name_edit_text, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.saved_password_edit_text, 8);
        sViewsWithIds.put(R.id.terms_view, 9);
        sViewsWithIds.put(R.id.privacy_view, 10);
    }

    /**
     * Bit 0x1 means the activity changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the root, the four buttons and the six id-mapped views, slots 0 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextInputLayout) bindings[7], (TextView) bindings[10],
                (TextInputEditText) bindings[8], (TextInputEditText) bindings[6],
                (TextView) bindings[9], (CustomTextInputLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 are typed only as View because they are used just for setOnClickListener;
        // each tag is cleared once mapped.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings attaches the four listeners
        // created above.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A click with no activity set does nothing.
        LoginActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Cases match the numbers given to the listeners: the listener built with 3 and attached
        // to mboundView3 ends in openRegister. An unknown id matches no case and does nothing.
        switch (sourceId) {
            case 1:
                activity.attemptLogin();
                break;
            case 2:
                activity.openForgotPassword();
                break;
            case 3:
                activity.openRegister();
                break;
            case 4:
                activity.openHome();
                break;
        }
    }

    @Override
    public void setActivity(@Nullable LoginActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // ORs in 0x1 without clearing a pending 0x2, so a full rebind already scheduled still
            // attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // 45 is the activity's binding id and must match the check in setVariable.
        notifyPropertyChanged(45);
        // Schedules a pass even though bit 0x1 alone binds nothing; that pass just clears the
        // mask.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask under the lock, so a flag that setActivity sets during
            // the pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the activity when a click happens, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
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
            // Replaces the mask with 0x2, dropping a pending 0x1, a bit that executeBindings
            // ignores anyway.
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
        if (45 == variableId) {
            // A null activity is stored as is. Any other type sent with id 45 throws
            // ClassCastException here.
            setActivity((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
