/*
 * Data binding for one announcement layout. The constructor maps six slots, hands five views to
 * AnnouncementItemBindingBase and requests a full rebind. setAnnouncement, also reached through
 * setVariable with id 48, stores the fragment, sets bit 0x1, notifies observers of id 48 and
 * requests a rebind. executeBindings writes nothing to the views and only clears the flags.
 */
package engage.daftarkhwan.databinding;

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
import engage.daftarkhwan.ui.components.main.announcement.AnnouncementFragment;

/**
 * Binds the announcement layout. The fragment is stored for variable id 48; no view reads it.
 */
public class AnnouncementItemBinding extends AnnouncementItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the array length is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.announ_title, 1);
        sViewsWithIds.put(R.id.created_time, 2);
        sViewsWithIds.put(R.id.announ_desc, 3);
        sViewsWithIds.put(R.id.created_person_pic, 4);
        sViewsWithIds.put(R.id.created_person_name, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AnnouncementItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids, matching the numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AnnouncementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameter order differs from slot order: the description is slot 3, the title
        // 1, the name 5, the picture 4 and the time 2.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (ImageView) bindings[4],
                (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and replaces any bits already set.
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
        // 48 must match the id notified in setAnnouncement. Any other id returns false.
        if (48 == variableId) {
            setAnnouncement((AnnouncementFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnnouncement(@Nullable AnnouncementFragment announcement) {
        this.announcement = announcement;
        // Bit 0x1 records the fragment change under the same lock that executeBindings uses.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        // Schedules executeBindings, which clears the flag without reading the fragment.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the fragment, so resetting the flags is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
