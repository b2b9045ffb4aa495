/*
 * Maps an announcement row's root and four views found by id into public fields. The announcement,
 * variable id 1, arrives through setVariable or setAnnoun, is kept in announ and is flagged with
 * bit 0x1; invalidateAll sets bit 0x2 instead. executeBindings reads neither bit and just clears
 * them, so binding an announcement does not change any view by itself.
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
import engage.daftarkhwan.dto.announcement.Announcement;

/**
 * Binds one announcement row. The adapter fills every view; the announcement is only stored.
 */
public class ItemAnnouncementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the order image, title, description, time. The constructor's casts
        // rely on this order, and the 5 passed to mapBindings counts these four plus the root.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView timeText;

    @Nullable
    private Announcement announ;

    private long mDirtyFlags = -1L;

    public ItemAnnouncementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Only the root is cleared; the other four views were found by id, not by a binding tag.
        this.container.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (1 == variableId) {
            setAnnoun((Announcement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnnoun(@Nullable Announcement announ) {
        this.announ = announ;
        synchronized (this) {
            // OR keeps a pending 0x2 full rebind, and the lock pairs with the reset in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 are told of the change, even though no view expression reads it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are cleared at once, since no view depends on them.
            mDirtyFlags = 0;
        }
    }
}
