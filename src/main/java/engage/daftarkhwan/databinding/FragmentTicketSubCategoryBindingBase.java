/*
 * Holds the tickets list view and a bindable presenter slot for a subclass that does the layout
 * lookup; setPresenter is left to that subclass.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.ui.components.fragments.ticketsubcategory.TicketSubCategoryFragment;

/**
 * Base binding with a tickets RecyclerView whose presenter is a TicketSubCategoryFragment.
 * FragmentTicketSubCategoryBinding extends it.
 */
public abstract class FragmentTicketSubCategoryBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView ticketsRecyclerView;

    @Bindable
    protected TicketSubCategoryFragment presenter;

    /**
     * The RecyclerView arrives already found and goes into a final field, so it cannot change
     * after construction.
     */
    protected FragmentTicketSubCategoryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView ticketsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ticketsRecyclerView = ticketsRecyclerView;
    }

    public abstract void setPresenter(@Nullable TicketSubCategoryFragment Presenter);
}
