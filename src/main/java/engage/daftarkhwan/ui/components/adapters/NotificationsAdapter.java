/*
 * Shows Notification entries as item_notifications rows with a title cut from the content and a
 * reformatted creation time. A tap on a row passes only the adapter position to an
 * ItemClickListener, not the view. setNotifications replaces the list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.notifications.Notification;
import engage.daftarkhwan.databinding.ItemNotificationsBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    /**
     * Read by getItemCount and every bind, so it must be non-null before the RecyclerView lays
     * out.
     */
    private List<Notification> notifications;

    private ItemClickListener listener;

    public NotificationsAdapter(final Context context, final List<Notification> notifications, ItemClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemNotificationsBinding binding;

        public NotificationViewHolder(final ItemNotificationsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view carries the listener, so a tap anywhere on the row counts.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(final Notification notification) {
            binding.setVariable(9, notification);
            // The title is the part of the content before the separator
            String[] contentSplit = notification.getContent().split("_ENGAGE69_");
            // split takes a regex, but the separator has no metacharacters and so matches
            // literally. "Hello_ENGAGE69_rest" gives the title "Hello", and content without the
            // separator is used whole.
            String titleString = contentSplit[0];
            // A yyyy-MM-dd HH:mm:ss creation time is shown as abbreviated month, day and 12-hour
            // time, for example ending in 09:05 AM.
            String dateTime = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", notification.getCreatedAt(), "MMM dd, hh:mm a");
            binding.titleText.setText(titleString);
            binding.dateText.setText(dateTime);
            // Flushes the binding now so its expressions do not override the title and date texts
            // on a later frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Only the position is passed, so the listener must look the notification up in the
            // same list given to this adapter.
            listener.onItemClick(getAdapterPosition());
        }
    }

    public void setNotifications(final List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public NotificationViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemNotificationsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_notifications, viewGroup,false);
        return new NotificationViewHolder(binding);
    }

    public void bindHolder(NotificationViewHolder viewHolder, int pos) {
        viewHolder.bind(notifications.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder instances.
        bindHolder((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
