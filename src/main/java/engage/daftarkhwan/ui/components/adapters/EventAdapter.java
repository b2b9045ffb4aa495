/*
 * Shows events in a RecyclerView, each row with an action button and a details section that the
 * user can fold open. The button shows "know more" when the event has a source link, and otherwise
 * "un-attend" or "attend" depending on the user's status; it is hidden for guest users. Taps on
 * the card and on the button go to one item listener with the view and the row. Taps on the arrow
 * or the toggle only flip the details section through toggleDetails.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.event.EventDetail;
import engage.daftarkhwan.databinding.ItemEventsBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Row source, replaced as a whole by setEvents.
     */
    private List<EventDetail> events;
    private ItemViewClickListener clickListener;

    public EventAdapter(
            Context context,
            List<EventDetail> events,
            ItemViewClickListener clickListener) {
        this.context = context;
        this.events = events;
        this.clickListener = clickListener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemEventsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_events, parent, false);
        return new EventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder genericHolder,
            int position) {
        final EventViewHolder holder = (EventViewHolder) genericHolder;
        EventDetail event = events.get(position);
        holder.bind(event);
    }

    public void setEvents(List<EventDetail> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The expanded state lives only in the details view's visibility, and bind folds it again for
     * each event bound. The arrow shows down when expanded and up when collapsed.
     */
    private void toggleDetails(ItemEventsBinding binding) {
        if (binding.detailsLayout.getVisibility() == View.GONE) {
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.expandArrow.setImageResource(R.drawable.baseline_keyboard_arrow_down_24px);
        } else {
            binding.detailsLayout.setVisibility(View.GONE);
            binding.expandArrow.setImageResource(R.drawable.baseline_keyboard_arrow_up_24px);
        }
    }

    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemEventsBinding binding;

        public EventViewHolder(ItemEventsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The card and the attend button share the holder-level handler; the expand controls
            // get their own listeners in bind.
            this.binding.eventCard.setOnClickListener(this);
            this.binding.attendButton.setOnClickListener(this);
        }

        public void bind(EventDetail event) {
            // data binding variable id of the item
            binding.setVariable(44, event);
            // The source-link check comes first, so an event with a link shows "know more" even
            // when the user's status is true.
            if ( ! TextUtils.isEmpty(event.getSourcelink())) {
                binding.attendButton.setBackground(context.getResources().getDrawable(R.drawable.login_border));
                binding.attendButton.setText(context.getString(R.string.know_more));
                binding.attendButton.setTextColor(context.getResources().getColor(R.color.black));
            } else if (event.getUserStatus()) {
                binding.attendButton.setBackground(context.getResources().getDrawable(R.drawable.unattend_event_border));
                binding.attendButton.setText(context.getString(R.string.un_attend_event));
                binding.attendButton.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                binding.attendButton.setBackground(context.getResources().getDrawable(R.drawable.login_border));
                binding.attendButton.setText(context.getString(R.string.i_will_attend));
                binding.attendButton.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The date and the start time are each reformatted with their own input and display
            // patterns, then joined as "date, time".
            String newDate = DateUtils.reformatDate(
                    "yyyy-MM-dd",
                    event.getDate(),
                    "MMMM dd");
            String newTime = DateUtils.reformatDate(
                    "HH:mm:ss",
                    event.getStartTime(),
                    "hh:mm a");
            DateUtils.reformatDate(
                    "HH:mm:ss",
                    event.getEndTime(),
                    "hh:mm a");
            binding.dateTimeText.setText(String.format("%1$s, %2$s", newDate, newTime));
            // Visibility is set on every bind because a recycled holder may still carry the state
            // from its previous event.
            binding.attendButton.setVisibility(AppUtils.isGuestUser() ? View.GONE : View.VISIBLE);
            // Holders are reused, so the details start folded for the event bound now.
            binding.detailsLayout.setVisibility(View.GONE);
            binding.expandArrow.setImageResource(R.drawable.baseline_keyboard_arrow_up_24px);
            // The arrow and the toggle both flip the same details section; each bind creates new
            // listeners that capture this holder's binding.
            binding.expandArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDetails(binding);
                }
            });
            binding.expandToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleDetails(binding);
                }
            });
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // A tap while the list is being updated has no row yet, and is let go.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener receives either the card or the attend button as the view, so it can
            // tell opening the event apart from the button action.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
