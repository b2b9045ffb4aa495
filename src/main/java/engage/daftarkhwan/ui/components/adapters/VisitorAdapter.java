/*
 * Shows visitor check-ins in a RecyclerView. Each row displays texts and an avatar plus check-in
 * and check-out times, and its look is chosen by two things: whether the check-in day is before
 * today, and the visit status. Past visits are dimmed and lose their options button. Visits from
 * today onward whose status is neither Accepted nor Rejected show accept and reject buttons. Taps
 * on the accept, reject and options buttons go to the ItemViewClickListener with the tapped view
 * and the adapter position.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.databinding.ItemVisitorBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.Date;
import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.VisitorViewHolder> implements PhotoOptions {

    /**
     * Used to look up the status text colours.
     */
    private Context context;

    private List<Visitor> items;
    private ItemViewClickListener listener;

    public VisitorAdapter(Context context, List<Visitor> items, ItemViewClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Shows or hides the rejected label only.
     */
    private void setStatusVisibility(ItemVisitorBinding binding, int visibility) {
        binding.rejectedLabel.setVisibility(visibility);
    }

    /**
     * The first value is the accept button's visibility and the second is the reject button's.
     */
    private void setVisibilities(ItemVisitorBinding binding, int i, int j) {
        binding.acceptButton.setVisibility(i);
        binding.rejectButton.setVisibility(j);
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemVisitorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_visitor, viewGroup, false);
        return new VisitorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder visitorViewHolder, int i) {
        Visitor visitor = items.get(i);
        visitorViewHolder.bind(visitor);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<Visitor> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class VisitorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemVisitorBinding binding;

        public VisitorViewHolder(ItemVisitorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The three buttons share onClick, and the listener tells them apart by the tapped
            // view's id.
            this.binding.acceptButton.setOnClickListener(this);
            this.binding.rejectButton.setOnClickListener(this);
            this.binding.optionsButton.setOnClickListener(this);
        }

        public void bind(Visitor visitor) {
            binding.setVariable(39, visitor);

            // A null or empty image URL shows the launcher icon instead of loading an image.
            if (TextUtils.isEmpty(visitor.getImageUrl())) {
                binding.avatarImage.setImageResource(R.mipmap.ic_launcher_round);
            } else {
                Picasso.get().load(visitor.getImageUrl()).into(binding.avatarImage);
            }

            binding.statusText.setText(visitor.getStatus());
            binding.nameText.setText(visitor.getName());
            binding.subtitleText.setText(visitor.getSubtitle());
            binding.descriptionText.setText(visitor.getDescription());
            binding.noteText.setText(visitor.getNote());


            String dateTimeIn = visitor.getDateTimeIn();
            String timeIn = visitor.getTimeIn();


            // Both values are parsed as full timestamps: the date comes from the check-in
            // timestamp and the clock time from the separate time-in string.
            String convertedDate = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", dateTimeIn, "MMM dd");
            String convertedTime = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", timeIn, "hh:mm a");

            binding.checkInText.setText(String.format("%1$s, %2$s", convertedDate, convertedTime));

            // A missing check-out time shows fixed placeholder text instead of a formatted time.
            if (visitor.getDateTimeOut() == null) {
                binding.checkOutText.setText("Check Out : 00:00");
            } else {
                String dateTimeOut = visitor.getDateTimeOut();
                String timeOut = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", dateTimeOut, "hh:mm a");
                binding.checkOutText.setText(String.format("Check Out - %1$s", timeOut));
            }

            // visits from earlier days are dimmed and lose their actions
            Date dateParse = DateUtils.parseDate(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", visitor.getDateTimeIn(), "yyyy-MM-dd"), "yyyy-MM-dd");
            Date dateTodayParse = DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
            if (dateParse.compareTo(dateTodayParse) < 0) {
                binding.contentLayout.setAlpha(0.75f);
                // INVISIBLE rather than GONE hides the options button but keeps its space, so the
                // row layout does not shift.
                binding.optionsButton.setVisibility(View.INVISIBLE);
                // Past rows never show accept or reject; only a Rejected status brings back the
                // rejected label.
                setVisibilities(binding, View.GONE, View.GONE);
                setStatusVisibility(binding, View.GONE);
                if(visitor.getStatus().equalsIgnoreCase("Accepted")) {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.japanese_laurel));
                } else if(visitor.getStatus().equalsIgnoreCase("Rejected")) {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.bittersweet));
                    setStatusVisibility(binding, View.VISIBLE);
                } else if(visitor.getStatus().equalsIgnoreCase("Active")) {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                // Current rows are reset to full opacity with all action views hidden first, so a
                // recycled past row does not carry its dimmed state over.
                binding.contentLayout.setAlpha(1f);
                binding.optionsButton.setVisibility(View.VISIBLE);
                setVisibilities(binding, View.GONE, View.GONE);
                setStatusVisibility(binding, View.GONE);
                if(visitor.getStatus().equalsIgnoreCase("Accepted")) {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.japanese_laurel));
                } else if(visitor.getStatus().equalsIgnoreCase("Rejected")) {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.bittersweet));
                    setStatusVisibility(binding, View.VISIBLE);
                } else {
                    binding.statusText.setTextColor(context.getResources().getColor(R.color.black));
                    setVisibilities(binding, View.VISIBLE, View.VISIBLE);
                }
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            listener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
