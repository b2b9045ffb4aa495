/*
 * Turns the inflated registration layout into a binding whose one bound action is the register
 * click. mapBindings fills 13 slots: the ScrollView root in slot 0, the tagged button in slot 1
 * and the id-mapped form views in slots 2 to 12, which the constructor casts and hands to
 * RegisterBinding. One PositionClickListener, built with slot 1, points back at this object.
 * executeBindings attaches that listener on a full rebind, and onItemClick forwards the click to
 * whatever activity is set at that moment. setActivity, invalidateAll and executeBindings share
 * the dirty mask under this object's lock.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import com.hbb20.CountryCodePicker;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.register.RegisterActivity;

/**
 * Slot 1 is the register button; its click reaches the activity through the callback below.
 */
public class RegisterBindingImpl extends RegisterBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 1 holds the register button. For example,
        // R.id.locations_spinner goes to slot 12 and is cast to AutoCompleteTextView in the
        // constructor.
        sViewsWithIds.put(R.id.first_name_layout, 2);
        sViewsWithIds.put(R.id.first_name_edit_text, 3);
        sViewsWithIds.put(R.id.last_name_layout, 4);
        sViewsWithIds.put(R.id.last_name_edit_text, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
        sViewsWithIds.put(R.id.email_edit_text, 7);
        sViewsWithIds.put(R.id.country_code_picker, 8);
        sViewsWithIds.put(R.id.phone_layout, 9);
        sViewsWithIds.put(R.id.phone_edit_text, 10);
        sViewsWithIds.put(R.id.company_name_edit_text, 11);
        sViewsWithIds.put(R.id.locations_spinner, 12);
    }

    /**
     * Bit 0x1 means the activity changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final View mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is slot 0 for the root, slot 1 for the button and slots 2 to 12 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[11],
                (CountryCodePicker) bindings[8], (TextInputEditText) bindings[7],
                (CustomTextInputLayout) bindings[6], (TextInputEditText) bindings[3],
                (CustomTextInputLayout) bindings[2], (TextInputEditText) bindings[5],
                (CustomTextInputLayout) bindings[4], (AutoCompleteTextView) bindings[12],
                (TextInputEditText) bindings[10], (CustomTextInputLayout) bindings[9]);
        // This layout's root must be a ScrollView, unlike the LinearLayout roots cast by the other
        // bindings.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets 0x2, so the first executeBindings attaches mCallback1.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked because slot 1 is the only listener. With no activity set, the
        // click is dropped.
        RegisterActivity activity = mActivity;
        if (activity != null) {
            activity.attemptRegister();
        }
    }

    @Override
    public void setActivity(@Nullable RegisterActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Adds 0x1 without clearing a pending 0x2. executeBindings acts only on 0x2, so
            // setting the activity attaches nothing new.
            mDirtyFlags |= 0x1L;
        }
        // 20 is the activity's binding id and must match the check in setVariable.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any flag set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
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
            // Overwrites rather than ORs, so a pending 0x1 is lost, a bit that executeBindings
            // would ignore anyway.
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
        if (20 == variableId) {
            // A null activity is stored as is. Any other type sent with id 20 throws
            // ClassCastException.
            setActivity((RegisterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
