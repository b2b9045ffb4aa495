/*
 * Holds the events layout's RecyclerView and no-feed TextView as public final fields that the
 * subclass constructor sets once; the component, root and local field count go straight to
 * ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class EventsBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView eventsRecyclerView;

    @NonNull
    public final TextView noFeedTextView;

    protected EventsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView eventsRecyclerView, TextView noFeedTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventsRecyclerView = eventsRecyclerView;
        this.noFeedTextView = noFeedTextView;
    }
}
