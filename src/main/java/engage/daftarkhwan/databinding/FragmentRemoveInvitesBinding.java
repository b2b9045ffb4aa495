/*
 * Declares the binding type for the remove-invites layout. It exposes the layout's RecyclerView
 * and holds a RemoveInvitesFragment presenter that subclasses assign in setPresenter.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.ui.components.removeinvites.RemoveInvitesFragment;

public abstract class FragmentRemoveInvitesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView removeInvitesRecyclerView;

    @Bindable
    protected RemoveInvitesFragment presenter;

    /**
     * Stores the RecyclerView that the subclass looked up, so callers reach it without searching
     * the view tree.
     */
    protected FragmentRemoveInvitesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView removeInvitesRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.removeInvitesRecyclerView = removeInvitesRecyclerView;
    }

    public abstract void setPresenter(@Nullable RemoveInvitesFragment Presenter);
}
