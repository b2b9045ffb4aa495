/*
 * Lists support tickets in data-bound item_tickets rows. Each holder sets the ticket variable,
 * then writes the date, an open or closed icon with matching status text, the unescaped
 * description and the title. A tap anywhere on a row sends only the adapter position to the
 * listener. setTickets replaces the list and redraws all rows.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.ticket.Ticket;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.ItemTicketsBinding;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class TicketAdapter extends RecyclerView.Adapter implements PhotoOptions {

    /**
     * Supplies drawables and strings in bind, so it must stay valid for as long as rows are bound.
     */
    private Context context;
    private List<Ticket> tickets;
    private ItemClickListener listener;

    public TicketAdapter(Context context, List<Ticket> tickets, ItemClickListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TicketViewHolder) holder, position);
    }

    public TicketViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemTicketsBinding itemTicketBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tickets, parent, false);
        return new TicketViewHolder(itemTicketBinding);
    }

    public void bindViewHolder(TicketViewHolder holder, int position) {
        holder.bind(tickets.get(position));
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemTicketsBinding binding;

        public TicketViewHolder(ItemTicketsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Makes the whole row the click target.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Ticket ticket) {
            // The numeric id must equal the layout's generated variable id, or the ticket is not
            // bound.
            binding.setVariable(52, ticket);
            // Shows the full month name, the day and the clock time, so a time part of 08:40:00
            // ends in 08:40 AM.
            String formattedDate = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", ticket.getCreatedAt(), "MMMM dd, hh:mm a");
            binding.dateText.setText(formattedDate);
            // An open ticket gets ic_ticket_open with the in_process text; any other ticket gets
            // the closed icon with the completed text.
            binding.statusImage.setImageDrawable(ticket.isOpen() ? context.getResources().getDrawable(R.drawable.ic_ticket_open) :
                    context.getResources().getDrawable(R.drawable.ic_ticket_closed));

            binding.statusText.setText(ticket.isOpen() ? context.getString(R.string.in_process) : context.getString(R.string.completed));
            // Turns stored Java escape sequences back into characters, so Line1\nLine2 written
            // with a literal backslash shows on two lines.
            binding.descriptionText.setText(StringEscapeUtils.unescapeJava(ticket.getDescription()));
            binding.titleText.setText(ticket.getTitle());
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // May pass RecyclerView.NO_POSITION (-1) if the row's item was removed before layout
            // ran.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
