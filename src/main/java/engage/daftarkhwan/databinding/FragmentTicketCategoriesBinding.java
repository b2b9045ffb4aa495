/*
 * Declares the binding type for the ticket-categories layout. It exposes the tickets RecyclerView
 * and holds a TicketCategoryFragment presenter that subclasses assign in setPresenter.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.ui.components.features.ticketcategory.TicketCategoryFragment;

public abstract class FragmentTicketCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ticketsRecyclerView;

    @Bindable
    protected TicketCategoryFragment presenter;

    /**
     * Keeps the RecyclerView found by the subclass, so callers can use it without searching the
     * view tree.
     */
    protected FragmentTicketCategoriesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView ticketsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ticketsRecyclerView = ticketsRecyclerView;
    }

    public abstract void setPresenter(@Nullable TicketCategoryFragment Presenter);
}
