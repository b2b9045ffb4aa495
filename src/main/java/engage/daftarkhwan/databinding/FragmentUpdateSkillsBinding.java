/*
 * Looks up the update-skills views once and exposes the search field, the chosen-skills list and
 * the suggestions list as final public fields. The constructor fills a four-slot array with the
 * root first and the three mapped views after it in id-map order, then tags the root and calls
 * invalidateAll. No variables or expressions exist, so the dirty flags only mark a pending pass:
 * invalidateAll sets them to 1 and requests a rebind, and executeBindings zeroes them.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import engage.daftarkhwan.R;

/**
 * Binds the update-skills screen: the search field, the suggestions under it and the chosen
 * chips.
 */
public class FragmentUpdateSkillsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must equal the indexes cast in the constructor, where slot 2 becomes
        // skillsRecyclerView.
        sViewsWithIds.put(R.id.search_edit_text, 1);
        sViewsWithIds.put(R.id.skills_recycler_view, 2);
        sViewsWithIds.put(R.id.suggestions_recycler_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final RecyclerView skillsRecyclerView;

    @NonNull
    public final RecyclerView suggestionsRecyclerView;

    /**
     * All bits are set at first, so a pass counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpdateSkillsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateSkillsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the lookup marker that the data binding layout placed on the
        // root.
        this.mboundView0.setTag(null);
        this.searchEditText = (EditText) bindings[1];
        this.skillsRecyclerView = (RecyclerView) bindings[2];
        this.suggestionsRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every id is rejected, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
