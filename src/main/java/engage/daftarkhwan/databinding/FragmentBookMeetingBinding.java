/*
 * Data binding for the meeting booking screen. The constructor maps fourteen slots: the root, five
 * clickable views found by their tags and eight views found by id. It builds one
 * PositionClickListener per clickable view, with ids 1 to 5, and requests a full rebind.
 * executeBindings attaches those listeners on that pass. Each click lands in onItemClick, which
 * switches on the listener id and calls the matching MeetingBookingFragment method. setFragment,
 * or setVariable with id 27, only changes which fragment the next click reaches.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.ui.components.meetingbooking.MeetingBookingFragment;

/**
 * Binding for the booking screen. The date, the two duration buttons, the invite button and the
 * book button call the fragment; the other views are written by the fragment itself.
 */
public class FragmentBookMeetingBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are the clickable views, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Ids start at 6 because slot 0 is the root and slots 1 to 5 are the tagged views.
        sViewsWithIds.put(R.id.hours_text_view, 6);
        sViewsWithIds.put(R.id.hours_label_text_view, 7);
        sViewsWithIds.put(R.id.credits_text_view, 8);
        sViewsWithIds.put(R.id.duration_text_view, 9);
        sViewsWithIds.put(R.id.time_slots_recycler_view, 10);
        sViewsWithIds.put(R.id.invited_users_recycler_view, 11);
        sViewsWithIds.put(R.id.title_edit_text, 12);
        sViewsWithIds.put(R.id.description_edit_text, 13);
    }

    @NonNull
    public final TextView creditsTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final EditText descriptionEditText;

    @NonNull
    public final TextView durationTextView;

    @NonNull
    public final TextView hoursLabelTextView;

    @NonNull
    public final TextView hoursTextView;

    @NonNull
    public final RecyclerView invitedUsersRecyclerView;

    @NonNull
    public final RecyclerView timeSlotsRecyclerView;

    @NonNull
    public final EditText titleEditText;

    /**
     * Read when a click happens. While it is null, the click is dropped.
     */
    @Bindable
    protected MeetingBookingFragment mFragment;

    /**
     * Bit 0x1 means the fragment changed; bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;

    @Nullable
    private final View.OnClickListener dateClickListener;
    @Nullable
    private final View.OnClickListener shorterClickListener;
    @Nullable
    private final View.OnClickListener longerClickListener;
    @Nullable
    private final View.OnClickListener inviteClickListener;
    @Nullable
    private final View.OnClickListener bookClickListener;

    public FragmentBookMeetingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root, 1 to 5 are the tagged views and 6 to 13 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBookMeetingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        this.creditsTextView = (TextView) bindings[8];
        // Slot 1 is the date view, which is both public and clickable, so its tag is cleared below
        // too.
        this.dateTextView = (TextView) bindings[1];
        this.descriptionEditText = (EditText) bindings[13];
        this.durationTextView = (TextView) bindings[9];
        this.hoursLabelTextView = (TextView) bindings[7];
        this.hoursTextView = (TextView) bindings[6];
        this.invitedUsersRecyclerView = (RecyclerView) bindings[11];
        this.timeSlotsRecyclerView = (RecyclerView) bindings[10];
        this.titleEditText = (EditText) bindings[12];
        // Clears the lookup tags that mapBindings used to find these views.
        this.dateTextView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2 to 5 receive the shorter, longer, invite and book listeners in executeBindings.
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        dateClickListener = new PositionClickListener(this, 1);
        // Each listener id equals its view's slot number and picks a case in onItemClick. For
        // example, a tap on slot 3 arrives as sourceId 3 and calls increaseEndSlot.
        shorterClickListener = new PositionClickListener(this, 2);
        longerClickListener = new PositionClickListener(this, 3);
        inviteClickListener = new PositionClickListener(this, 4);
        bookClickListener = new PositionClickListener(this, 5);
        // Leaves 0x2 set so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Copied once, so the null check and the call below use the same fragment.
        MeetingBookingFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                fragment.showDatePicker();
                return;
            case 2:
                // Ids 2 and 3 are the two duration buttons and call opposite end-slot methods.
                fragment.decreaseEndSlot();
                return;
            case 3:
                fragment.increaseEndSlot();
                return;
            case 4:
                fragment.showInviteUsersDialog();
                return;
            case 5:
                fragment.submitSlotSelection();
                return;
            // No listener in this class is built with another id.
            default:
                return;
        }
    }

    /**
     * Not an override: the fragment variable is declared here, not in a base binding.
     */
    public void setFragment(@Nullable MeetingBookingFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x1 records the change under the lock that executeBindings uses to read and
            // clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // 27 is the fragment's binding id and must match the check in setVariable.
        notifyPropertyChanged(27);
        // The rebind it schedules only clears the flags unless a full rebind is also pending.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; a click reads mFragment when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dateTextView.setOnClickListener(dateClickListener);
            this.mboundView2.setOnClickListener(shorterClickListener);
            this.mboundView3.setOnClickListener(longerClickListener);
            this.mboundView4.setOnClickListener(inviteClickListener);
            this.mboundView5.setOnClickListener(bookClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs, and again after each
            // setFragment call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags, so a pending 0x1 is upgraded to a full rebind that re-attaches the
        // same five listeners.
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
        // Any id other than 27 is left unset and reported with false.
        if (27 == variableId) {
            setFragment((MeetingBookingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
