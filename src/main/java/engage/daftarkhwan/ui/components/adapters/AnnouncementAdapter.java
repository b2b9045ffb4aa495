/*
 * Shows a list of Announcement items in data-bound item_announcement rows. Each holder fills in
 * the time, the HTML description, a combined title and the image, then flushes the binding. A tap
 * on a row's container reports the view and the adapter position to the listener. setAnnouncements
 * swaps the whole list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ItemAnnouncementBinding;
import engage.daftarkhwan.dto.announcement.Announcement;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Must be non-null, because getItemCount and bindViewHolder read it directly.
     */
    private List<Announcement> announcements;
    private ItemViewClickListener listener;

    public AnnouncementAdapter(Context context, List<Announcement> announcements, ItemViewClickListener listener) {
        this.context = context;
        this.announcements = announcements;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AnnouncementViewHolder) holder, position);
    }

    /**
     * viewType is ignored; every row uses item_announcement, inflated without attaching so that
     * RecyclerView can add it itself.
     */
    public AnnouncementViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemAnnouncementBinding itemAnnouncementBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_announcement, parent, false);
        return new AnnouncementViewHolder(itemAnnouncementBinding);
    }

    public void bindViewHolder(AnnouncementViewHolder holder, int position) {
        holder.bind(announcements.get(position));
    }

    public void setAnnouncements(List<Announcement> announcements) {
        this.announcements = announcements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemAnnouncementBinding binding;

        public AnnouncementViewHolder(ItemAnnouncementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setOnClickListener(this);
        }

        public void bind(Announcement announcement) {
            // The numeric id must equal the layout's generated variable id; on a mismatch
            // setVariable returns false and binds nothing.
            binding.setVariable(1, announcement);
            // Keeps only the clock time, so a createdAt whose time part is 14:05:00 shows as 02:05
            // PM.
            binding.timeText.setText(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", announcement.getCreatedAt(), "hh:mm a"));
            binding.descriptionText.setText(Html.fromHtml(announcement.getDescription()));
            // A title Wifi with subtitle Floor 2 becomes Wifi ( Floor 2 ).
            binding.titleText.setText(String.format("%1$s ( %2$s )", announcement.getTitle(), announcement.getSubtitle()));
            // Picasso loads the image asynchronously and cancels any earlier request for this
            // ImageView when the row is reused.
            Picasso.get()
                    .load(announcement.getImageUrl())
                    .into(binding.imageView);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // show the previous item's values.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) if the item was removed before
            // layout ran.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
