/*
 * Shows a list of picture URLs, one item_invite_users_pic row each, and loads each picture into
 * the row's image view with Picasso. The adapter has no click handling. setPictures replaces the
 * list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ItemInviteUsersPicBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;

public class InvitePicAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    /**
     * Each string is one row and is passed directly to Picasso.load, so the list order is the
     * display order.
     */
    private ArrayList<String> pictures;

    public InvitePicAdapter(final Context context, final ArrayList<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public class InvitePicViewHolder extends RecyclerView.ViewHolder {

        private final ItemInviteUsersPicBinding binding;

        public InvitePicViewHolder(final ItemInviteUsersPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final String picture) {
            // Picasso fetches asynchronously and cancels any earlier request aimed at the same
            // ImageView, so a recycled row does not end up showing the previous picture.
            Picasso.get().load(picture).into(binding.pictureImage);
            // Only flushes the layout's own binding expressions; the picture itself is set by
            // Picasso, not by the binding.
            binding.executePendingBindings();
        }
    }

    public void setPictures(final ArrayList<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return pictures.size();
    }

    public InvitePicViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemInviteUsersPicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_invite_users_pic, viewGroup,false);
        return new InvitePicViewHolder(binding);
    }

    public void bindHolder(InvitePicViewHolder viewHolder, int pos) {
        viewHolder.bind(pictures.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates InvitePicViewHolder instances.
        bindHolder((InvitePicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
