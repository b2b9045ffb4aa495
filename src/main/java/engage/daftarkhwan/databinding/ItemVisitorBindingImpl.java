/*
 * Builds the visitor row's binding from an inflated row view. mapBindings walks the tree once,
 * putting the root in slot 0 and each id listed in sViewsWithIds in its slot, and the constructor
 * casts those slots into the base class's fields. Binding state is one dirty mask guarded by this
 * object's lock: invalidateAll marks it, requestRebind schedules executeBindings, and
 * executeBindings only clears it, since no view takes a value from the layout. The visitor
 * variable is accepted through setVariable or its setter but is never pushed to a view.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.visitors.Visitor;

public class ItemVisitorBindingImpl extends ItemVisitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot must agree with the index the private constructor reads. For example,
        // R.id.accept_button goes to slot 12, which is cast to Button and passed as acceptButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.note_text, 7);
        sViewsWithIds.put(R.id.check_in_text, 8);
        sViewsWithIds.put(R.id.check_out_text, 9);
        sViewsWithIds.put(R.id.rejected_label, 10);
        sViewsWithIds.put(R.id.options_button, 11);
        sViewsWithIds.put(R.id.accept_button, 12);
        sViewsWithIds.put(R.id.reject_button, 13);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 at once.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout mboundView0;

    public ItemVisitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slot 0 for the root plus slots 1 to 13 from sViewsWithIds. A new id
        // above 13 needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemVisitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0, (Button) bindings[12], (CircleImageView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[1],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7],
                (ImageView) bindings[11], (Button) bindings[13], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, after which setRootTag records this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    /**
     * Only stores the visitor; the adapter fills the row's views.
     */
    @Override
    public void setVisitorlog(@Nullable Visitor visitorlog) {
        this.mVisitorlog = visitorlog;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the mask. Afterwards hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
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
            // Assigns rather than ORs, so any earlier flag is dropped; 0x2 is the only bit this
            // class ever sets.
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
        // 39 is the visitor's binding id; other ids return false.
        if (39 == variableId) {
            // Null passes through the cast. A matching id paired with an object that is not a
            // Visitor throws ClassCastException here.
            setVisitorlog((Visitor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
