/*
 * Writes an Option's label into titleText and its value into descriptionText, under a root
 * LinearLayout exposed as optionLayout. setIvtime, or setVariable with id 15, stores the option,
 * sets bit 0x1, notifies id 15 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits under the lock and rewrites both texts when either bit was set.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import engage.daftarkhwan.dto.option.Option;

/**
 * Binding for one time slot of the invite form: the time in the title and its AM or PM below. The
 * root is the option layout, whose background marks the chosen slot.
 */
public class ItemInviteVisitorBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView titleText;

    /**
     * 15 is this variable's binding id.
     */
    @Bindable
    protected Option mIvtime;

    /**
     * Bit 0x1 means the slot changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public ItemInviteVisitorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and description. The two nulls mean there are no includes and
        // no id map, so all three are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInviteVisitorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.optionLayout = (LinearLayout) bindings[0];
        // Each of the three views has its lookup tag cleared after being stored.
        this.optionLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setIvtime(@Nullable Option ivtime) {
        this.mIvtime = ivtime;
        synchronized (this) {
            // OR keeps a pending full-rebind bit alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the same lock the setter uses, so a later set raises its bit
            // again and is not lost.
            mDirtyFlags = 0;
        }
        Option ivtime = mIvtime;
        String ivtimeLabel = null;
        String ivtimeValue = null;
        // Either bit triggers the write. Right after construction the flags are 0x2; 0x2 & 0x3 =
        // 0x2, so the texts are written even with no option set.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null option both strings stay null, so both texts are cleared.
            if (ivtime != null) {
                ivtimeLabel = ivtime.getLabel();
                ivtimeValue = ivtime.getValue();
            }
            TextViewBindingAdapter.setText(this.titleText, ivtimeLabel);
            TextViewBindingAdapter.setText(this.descriptionText, ivtimeValue);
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
        // Only id 15 is taken. A non-Option value makes the cast throw, and other ids return
        // false.
        if (15 == variableId) {
            setIvtime((Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
