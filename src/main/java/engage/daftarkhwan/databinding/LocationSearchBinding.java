/*
 * Holds the location search screen's views so other code can reach them by field: the card, the
 * search box, the results list and the title. Subclasses find these views and pass them up through
 * the constructor. The constructor forwards only the binding component, root and local field count
 * to ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LocationSearchBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText locationSearchEdit;

    @NonNull
    public final RecyclerView locationsRecycler;

    @NonNull
    public final TextView titleText;

    protected LocationSearchBinding(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, CardView cardView, EditText locationSearchEdit,
                                    RecyclerView locationsRecycler, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.locationSearchEdit = locationSearchEdit;
        this.locationsRecycler = locationsRecycler;
        this.titleText = titleText;
    }
}
