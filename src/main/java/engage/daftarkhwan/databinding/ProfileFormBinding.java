/*
 * Binds the enquiry form. The constructor maps fourteen views, clears the binding tags on the root
 * and the submit button, creates one click listener and calls invalidateAll. The first
 * executeBindings pass sees bit 0x2 and attaches that listener to submitButton. Each click then
 * calls submitEnquiry on whatever EnquiryFragment mCallbacks holds at that moment. Bit 0x1 marks a
 * new callbacks value set through setCallbacks or setVariable with id 11, and mDirtyFlags is
 * touched only under synchronized(this).
 */
package engage.daftarkhwan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.enquiry.EnquiryFragment;

public class ProfileFormBinding extends ProfileFormBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final android.util.SparseIntArray
            sViewsWithIds;

    static {
        includes = null;
        // Slots 2 to 13 are found by ID; slot 0, the root, and slot 1, the submit button, are
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.input_layout_user_first_name, 3);
        sViewsWithIds.put(R.id.user_first_name, 4);
        sViewsWithIds.put(R.id.input_layout_user_last_name, 5);
        sViewsWithIds.put(R.id.user_last_name, 6);
        sViewsWithIds.put(R.id.input_layout_user_email_id, 7);
        sViewsWithIds.put(R.id.user_email_id, 8);
        sViewsWithIds.put(R.id.ccp, 9);
        sViewsWithIds.put(R.id.input_layout_user_phone_number, 10);
        sViewsWithIds.put(R.id.user_phone_number, 11);
        sViewsWithIds.put(R.id.input_layout_user_company_name, 12);
        sViewsWithIds.put(R.id.user_company_name, 13);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ProfileFormBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                14,
                includes, sViewsWithIds));
    }

    private ProfileFormBinding(android.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // For example, slot 9 is the country code picker and slot 1 the submit button. Because the
        // layouts and the inputs repeat types, each index must be checked against the table above,
        // since a mistake would not be caught by the casts.
        super(bindingComponent, root, 0,
                (com.hbb20.CountryCodePicker) bindings[9],
                (engage.daftarkhwan.custom.views.CustomTextInputLayout) bindings[12],
                (engage.daftarkhwan.custom.views.CustomTextInputLayout) bindings[7],
                (engage.daftarkhwan.custom.views.CustomTextInputLayout) bindings[3],
                (engage.daftarkhwan.custom.views.CustomTextInputLayout) bindings[5],
                (engage.daftarkhwan.custom.views.CustomTextInputLayout) bindings[10],
                (android.widget.ScrollView) bindings[2],
                (android.widget.Button) bindings[1],
                (android.support.design.widget.TextInputEditText) bindings[13],
                (android.support.design.widget.TextInputEditText) bindings[8],
                (android.support.design.widget.TextInputEditText) bindings[4],
                (android.support.design.widget.TextInputEditText) bindings[6],
                (android.support.design.widget.TextInputEditText) bindings[11]);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find the submit button.
        this.submitButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Calls submitEnquiry on the current callbacks for any source number; when no callbacks object
     * is set, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        // callbacks
        EnquiryFragment callbacks = mCallbacks;
        // callbacks != null
        if (callbacks != null) {
            // callback invocation

            callbacks.submitEnquiry();

        }

    }

    /**
     * Stores the fragment, sets bit 0x1 under the lock, reports the property change and schedules
     * a rebind. The rebind leaves the listener alone because the listener already reads mCallbacks
     * at click time.
     */
    @Override
    public void setCallbacks(@Nullable EnquiryFragment callbacks) {
        this.mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the binding id of the callbacks variable
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, then attaches the listener only when bit 0x2 is
     * set: flags of 0x3 attach it, while 0x1 alone changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks
        EnquiryFragment callbacks = mCallbacks;

        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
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
            // Overwrites rather than ORs, so a pending 0x1 is dropped, which is harmless because
            // executeBindings tests only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the value and returns true only for id 11. A value that is not an EnquiryFragment
     * throws ClassCastException, null clears the callbacks, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setCallbacks((EnquiryFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With a local field count of 0 no field is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
