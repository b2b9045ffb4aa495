/*
 * Holds the ticket detail layout's view references and a presenter slot that data binding can
 * observe. A generated subclass finds the views in the inflated layout and passes them to the
 * constructor, which stores each one once in a final field. The subclass also implements
 * setPresenter. The constructor's argument order must match what the subclass passes.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.screens.ticket.TicketFragment;

/**
 * Views of the ticket detail layout: the ticket's header, its replies and the reply box, plus the
 * TicketFragment presenter. FragmentTicketInfoBinding extends it.
 */
public abstract class TicketDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText messageEditText;

    @NonNull
    public final RecyclerView messagesRecyclerView;

    @NonNull
    public final ImageView sendMessageImageView;

    @NonNull
    public final ConstraintLayout sendMessageLayout;

    @NonNull
    public final TextView ticketCreatedAt;

    @NonNull
    public final TextView ticketDescription;

    @NonNull
    public final TextView ticketStatus;

    @NonNull
    public final ImageView ticketStatusImg;

    @Bindable
    protected TicketFragment presenter;

    /**
     * ViewDataBinding uses localFieldCount to size its tracking of observed fields. The view
     * arguments are stored as given and are not checked for null here.
     */
    protected TicketDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText messageEditText, RecyclerView messagesRecyclerView, ImageView sendMessageImageView, ConstraintLayout sendMessageLayout, TextView ticketCreatedAt, TextView ticketDescription, TextView ticketStatus, ImageView ticketStatusImg) {
        super(bindingComponent, root, localFieldCount);
        this.messageEditText = messageEditText;
        this.messagesRecyclerView = messagesRecyclerView;
        this.sendMessageImageView = sendMessageImageView;
        this.sendMessageLayout = sendMessageLayout;
        this.ticketCreatedAt = ticketCreatedAt;
        this.ticketDescription = ticketDescription;
        this.ticketStatus = ticketStatus;
        this.ticketStatusImg = ticketStatusImg;
    }

    /**
     * The parameter name is capitalised as shown. Each subclass decides how the value reaches the
     * presenter field, because this class holds no logic for it.
     */
    public abstract void setPresenter(@Nullable TicketFragment Presenter);
}
