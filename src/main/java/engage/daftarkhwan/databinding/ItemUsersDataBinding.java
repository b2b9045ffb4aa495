/*
 * Gives direct access to an avatar view and a name view, found by id inside a root linear layout,
 * and declares no binding variables. The constructor maps three slots, clears the root's tag and
 * calls invalidateAll, which sets the single flag 0x1 and requests a rebind. executeBindings only
 * clears that flag, so neither view is written here.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;

/**
 * Binds one member suggested while writing a post: avatar and name. The adapter fills both.
 */
public class ItemUsersDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are located by these ids. Slot 0 is the root, giving the count of 3 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * CircleImageView, from the hdodenhof circleimageview library, draws its image cropped to a
     * circle.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    private long mDirtyFlags = -1L;

    public ItemUsersDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemUsersDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two id-mapped views keep their tags; only the root's tag is cleared.
        this.avatarImage = (CircleImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag.
            mDirtyFlags = 0x1L;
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
        // Every id is refused with false, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock ends the pending state. There is no view to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
