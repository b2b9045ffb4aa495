/*
 * Holds the two views the invite screen reads and its fragment variable. A subclass fills the view
 * fields through the constructor and implements setInviteUser to store the fragment in
 * mInviteUser.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import engage.daftarkhwan.ui.components.main.invites.InviteFragment;

/**
 * Base for the screen that adds invitees to a booking: the member search box and the list of
 * members found.
 */
public abstract class InviteUsersBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView addInvitesRecyclerView;

    @NonNull
    public final EditText userSearchEditText;

    /**
     * Protected so the subclass setter can write it; it is notified under id 28.
     */
    @Bindable
    protected InviteFragment mInviteUser;

    protected InviteUsersBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RecyclerView addInvitesRecyclerView, EditText userSearchEditText) {
        super(bindingComponent, root, localFieldCount);
        this.addInvitesRecyclerView = addInvitesRecyclerView;
        this.userSearchEditText = userSearchEditText;
    }

    public abstract void setInviteUser(@Nullable InviteFragment inviteUser);
}
