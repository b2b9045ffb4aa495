/*
 * Lists bookings as item_orders rows showing a formatted date, start and end times and a duration
 * in minutes. Each row's menu button opens a popup built from booking_menu. The chosen item's id
 * reaches the listener on a throwaway View, together with the row position. The static loadImage
 * method is used by data binding for any layout that binds a String to app:srcCompat, and loads
 * that URL with Picasso. setOrders replaces the list and redraws all rows.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.creditsactivity.Order;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ItemOrdersBinding;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.Date;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> implements PhotoOptions {

    private static final String TAG = OrdersAdapter.class.getSimpleName();
    private Context context;
    private List<Order> orders;
    private ItemViewClickListener listener;

    /**
     * Adapter constructor
     */
    public OrdersAdapter(Context context, List<Order> orders, ItemViewClickListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    /**
     * Data binding calls this for every ImageView whose app:srcCompat is bound to a String
     * expression, in any layout, not just this adapter's rows.
     */
    @BindingAdapter("app:srcCompat")
    public static void loadImage(ImageView view, String imageUrl) {
        Picasso.get().load(imageUrl).into(view);
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        Order order = orders.get(position);
        // The listener is set on every bind, not in the holder constructor. This way a recycled
        // row's button replaces its old listener and reports the position the row is now bound to.
        holder.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(context, holder.binding.menuButton);
                popup.inflate(R.menu.booking_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // pass the chosen menu item to the listener as a view carrying its id
                        View temp = new View(context);
                        temp.setId(item.getItemId());
                        listener.onItemClick(temp, position);
                        // Returning false leaves the menu click unconsumed.
                        return false;
                    }
                });
                popup.show();
            }
        });
        holder.bind(order);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrdersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_orders, parent, false);
        return new OrderViewHolder(binding);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemOrdersBinding binding;

        /**
         * View holder constructor
         */
        public OrderViewHolder(ItemOrdersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Bind list item
         */
        public void bind(Order item) {
            binding.setVariable(21, item);

            // Turns the stored yyyy-MM-dd date into the MMM dd yyyy form, which shows an
            // abbreviated month name.
            String reformattedStr = DateUtils.reformatDate("yyyy-MM-dd", item.getDate(), "MMM dd yyyy");

            Date d1 = DateUtils.parseDate(item.getStartTime(), "HH:mm:ss");
            Date d2 = DateUtils.parseDate(item.getEndTime(), "HH:mm:ss");
            // The end is the last second of the booking, so one second is added: 09:00:00 to
            // 10:29:59 is 5,400,000 ms. An end earlier than the start gives a negative value.
            long different = d2.getTime() + 1000 - d1.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // time left after removing whole days
            different = different % daysInMilli;

            // Continuing the example, integer division by 60,000 gives 90.
            long differenceMinutes = different / minutesInMilli;

            // Drops the seconds, so a start of 09:00:00 is shown as 09:00.
            String start = DateUtils.reformatDate("HH:mm:ss", item.getStartTime(), "HH:mm");
            // The same extra second used for the duration turns a stored end of 10:29:59 into
            // 10:30 on screen.
            String end = DateUtils.formatMillis(DateUtils.parseDateToMillis(item.getEndTime(), "HH:mm:ss") + 1000, "HH:mm");
            binding.dateText.setText(reformattedStr);
            binding.startTimeText.setText(start);
            binding.endTimeText.setText(end);
            // The %1$s placeholder prints the long directly, giving text such as 90 Minutes.
            binding.durationText.setText(String.format("%1$s Minutes", differenceMinutes));
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Set arraylist of items
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
        // Every row is rebound, which also reattaches each menu listener with its new position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This throws if the constructor or setOrders was given null, because size() is called
        // directly.
        return this.orders.size();
    }

}
