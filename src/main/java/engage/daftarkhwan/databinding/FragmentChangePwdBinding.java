/*
 * Wires a two-field password form to a VisitorFragment. The root and submit button carry binding
 * tags, and the two inputs and their wrapping layouts are found by id. setFragment stores the
 * handler, sets dirty bit 0x1 and schedules a rebind. executeBindings attaches one shared
 * PositionClickListener to the button only when the full-rebind bit 0x2 is set. A click returns
 * through onItemClick, which reads mFragment at that moment and calls changePassword, so swapping
 * the fragment later needs no rebind.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.custom.views.CustomTextInputLayout;
import engage.daftarkhwan.ui.components.screens.visitor.VisitorFragment;

/**
 * Binds the change password form. The button calls VisitorFragment.changePassword().
 */
public class FragmentChangePwdBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 1 carry binding tags; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slot 1 is the submit button, found through its binding tag rather
        // than by id. Slots 2 to 5 are cast in this same order in the private constructor.
        sViewsWithIds.put(R.id.old_password_layout, 2);
        sViewsWithIds.put(R.id.old_password, 3);
        sViewsWithIds.put(R.id.new_password_layout, 4);
        sViewsWithIds.put(R.id.new_password, 5);
    }

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CustomTextInputLayout oldPasswordLayout;

    @NonNull
    public final TextInputEditText oldPasswordInput;

    @NonNull
    public final CustomTextInputLayout newPasswordLayout;

    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    private final LinearLayout mboundView0;

    @Bindable
    protected VisitorFragment mFragment;

    @Nullable
    private final View.OnClickListener mCallback1;

    /* flag mapping
        flag 0 (0x1L): mFragment
        flag 1 (0x2L): null, a full rebind
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChangePwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the tagged button and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChangePwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.submitButton = (Button) bindings[1];
        this.oldPasswordLayout = (CustomTextInputLayout) bindings[2];
        this.oldPasswordInput = (TextInputEditText) bindings[3];
        this.newPasswordLayout = (CustomTextInputLayout) bindings[4];
        this.newPasswordInput = (TextInputEditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // clears the lookup tags
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first executeBindings runs.
        // The 1 comes back as sourceId, which onItemClick ignores because this layout has a single
        // clickable view.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind flag, and it alone makes executeBindings attach the listener.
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
        // 19 is the id this layout gives its fragment variable. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not taken.
        if (19 == variableId) {
            setFragment((VisitorFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable VisitorFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // OR keeps any flag already pending, such as the full rebind queued at construction.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 19 changed.
        notifyPropertyChanged(19);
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
        // listeners are attached on a full rebind only; they read the handler at click time
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        VisitorFragment handler = this.mFragment;
        // A fragment that is null, whether never set or cleared, turns a click into a no-op
        // instead of a NullPointerException.
        if (handler != null) {
            handler.changePassword();
        }
    }
}
