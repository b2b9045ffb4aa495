/*
 * Wires the meetings screen across twelve view slots, including four placeholder bindings inside
 * the placeholder container, and routes the add button's click to the handler fragment. A
 * PositionClickListener calls back onItemClick, which reads mHandler at click time and opens the
 * floor popup. Dirty bit 0x2 drives the listener wiring in executeBindings, and bit 0x1 records a
 * handler change. Invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to the four placeholders.
 */
package engage.daftarkhwan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;

public class MeetingsBindingImpl extends MeetingsBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots cover the whole layout. The include entry says that view slot 1 holds four
        // item_meetings_placeholder layouts, whose bindings go into slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"item_meetings_placeholder", "item_meetings_placeholder",
                        "item_meetings_placeholder", "item_meetings_placeholder"},
                new int[]{3, 4, 5, 6}, new int[]{R.layout.item_meetings_placeholder,
                        R.layout.item_meetings_placeholder, R.layout.item_meetings_placeholder,
                        R.layout.item_meetings_placeholder});
        // Views found by id fill slots 7 to 11. Slots 0 to 2 are not in this table; slot 2 becomes
        // the add button passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_feed_text_view, 7);
        sViewsWithIds.put(R.id.meeting_shimmer_view, 8);
        sViewsWithIds.put(R.id.swipeContainer, 9);
        sViewsWithIds.put(R.id.meetings_recycler_view, 10);
        sViewsWithIds.put(R.id.floors_recycler_view, 11);
    }

    /**
     * Starts with every bit set, so the first executeBindings runs every branch, including the
     * listener wiring under 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout placeholderContainer;
    @Nullable
    private final MeetingPlaceholderBinding firstPlaceholder;
    @Nullable
    private final MeetingPlaceholderBinding secondPlaceholder;
    @Nullable
    private final MeetingPlaceholderBinding thirdPlaceholder;
    @Nullable
    private final MeetingPlaceholderBinding fourthPlaceholder;

    @Nullable
    private final View.OnClickListener addClickListener;

    public MeetingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MeetingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2], (RecyclerView) bindings[11],
                (ShimmerFrameLayout) bindings[8], (RecyclerView) bindings[10], (TextView) bindings[7],
                (SwipeRefreshLayout) bindings[9]);
        this.addFab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholderContainer = (LinearLayout) bindings[1];
        this.placeholderContainer.setTag(null);
        this.firstPlaceholder = (MeetingPlaceholderBinding) bindings[3];
        // Registers each placeholder with this binding as its container.
        setContainedBinding(this.firstPlaceholder);
        this.secondPlaceholder = (MeetingPlaceholderBinding) bindings[4];
        setContainedBinding(this.secondPlaceholder);
        this.thirdPlaceholder = (MeetingPlaceholderBinding) bindings[5];
        setContainedBinding(this.thirdPlaceholder);
        this.fourthPlaceholder = (MeetingPlaceholderBinding) bindings[6];
        setContainedBinding(this.fourthPlaceholder);

        setRootTag(root);
        // listeners
        addClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Copies the field once so the null check and the call use the same fragment. A click
        // before any handler is set does nothing.
        MeetingsFragment handler = mHandler;
        if (handler != null) {
            handler.showFloorPopup();
        }
    }

    @Override
    public void setHandler(@Nullable MeetingsFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            // OR-ing keeps any bits already pending, such as 0x2 after invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 54 is the same variable id that setVariable matches.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MeetingsFragment handler = mHandler;
        // Bit 0x2 is set only by invalidateAll and by the initial all-ones value, so the listener
        // is attached then, not on each handler change. The listener reads mHandler itself when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addFab.setOnClickListener(addClickListener);
        }
        // Each placeholder runs its own pending bindings after this layout's, within the same
        // pass.
        executeBindingsOn(firstPlaceholder);
        executeBindingsOn(secondPlaceholder);
        executeBindingsOn(thirdPlaceholder);
        executeBindingsOn(fourthPlaceholder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any placeholder counts as pending for the whole screen.
        if (firstPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (secondPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (thirdPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (fourthPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending 0x1 bit. That bit has no branch in
            // executeBindings, so only 0x2 affects the next pass.
            mDirtyFlags = 0x2L;
        }
        firstPlaceholder.invalidateAll();
        secondPlaceholder.invalidateAll();
        thirdPlaceholder.invalidateAll();
        fourthPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The placeholders get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstPlaceholder.setLifecycleOwner(lifecycleOwner);
        secondPlaceholder.setLifecycleOwner(lifecycleOwner);
        thirdPlaceholder.setLifecycleOwner(lifecycleOwner);
        fourthPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (54 == variableId) {
            setHandler((MeetingsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
