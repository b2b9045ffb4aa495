/*
 * Holds the meetings screen's views so other code can reach them by field, plus the fragment that
 * answers the screen's clicks. Subclasses supply the views through the constructor and implement
 * setHandler, which stores the fragment in mHandler. Because mHandler is @Bindable, it is the
 * variable the layout reads.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.ui.components.meetings.MeetingsFragment;

public abstract class MeetingsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final RecyclerView floorsRecycler;

    @NonNull
    public final ShimmerFrameLayout meetingShimmer;

    @NonNull
    public final RecyclerView meetingsRecycler;

    @NonNull
    public final TextView noFeedText;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Fragment that receives clicks from the screen. The implementation reads it when each click
     * arrives, so replacing it takes effect from the next click.
     */
    @Bindable
    protected MeetingsFragment mHandler;

    protected MeetingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              FloatingActionButton addFab, RecyclerView floorsRecycler,
                              ShimmerFrameLayout meetingShimmer, RecyclerView meetingsRecycler,
                              TextView noFeedText, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.addFab = addFab;
        this.floorsRecycler = floorsRecycler;
        this.meetingShimmer = meetingShimmer;
        this.meetingsRecycler = meetingsRecycler;
        this.noFeedText = noFeedText;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Implementations store the fragment, mark the binding dirty and publish the change before
     * asking for a rebind.
     */
    public abstract void setHandler(@Nullable MeetingsFragment fragment);
}
