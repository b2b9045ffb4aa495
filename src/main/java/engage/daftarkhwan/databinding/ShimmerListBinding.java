/*
 * Holds the views of a list screen with a shimmer layout: the shimmer layout, an empty-state text,
 * the list and a separator. The constructor keeps the views passed in and forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so any view class may fill it.
     */
    @NonNull
    public final View separator;

    protected ShimmerListBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, ShimmerFrameLayout shimmerLayout,
                                 TextView emptyText, RecyclerView recyclerView, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.separator = separator;
    }
}
