/*
 * Shows offer categories as item_offers rows with an image and a title, and reports taps on a
 * row's action button to the listener, passing the button and the row's adapter position. Each
 * holder wires its click once when it is created. onBindViewHolder then hands the category at each
 * position to that holder to fill. setItems swaps the whole backing list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.OfferCategory;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ItemOffersBinding;

import java.util.List;

public class FeaturedOffersAdapter extends RecyclerView.Adapter<FeaturedOffersAdapter.OfferViewHolder> {

    private List<OfferCategory>                 items;
    private ItemViewClickListener          listener;

    /**
     * Adapter constructor
     */
    public FeaturedOffersAdapter(List<OfferCategory> items, ItemViewClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        OfferCategory item = items.get(position);
        holder.bind(item);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOffersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_offers, parent, false);
        return new OfferViewHolder(binding);
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemOffersBinding binding;

        /**
         * View holder constructor
         */
        public OfferViewHolder(ItemOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is registered once per holder rather than on every bind, so onClick
            // reads the current position at tap time instead of capturing it.
            binding.actionButton.setOnClickListener(this);
        }

        /**
         * Bind list item
         */
        public void bind(OfferCategory offer) {
            binding.setVariable(58, offer);
            // Picasso loads the image asynchronously into the view, so the title below can appear
            // before the picture does.
            Picasso.get().load(offer.getImageUrl()).into(binding.offerImage);
            binding.offerTitle.setText(offer.getTitle());

            // This applies the variable set above immediately instead of on the next frame, so a
            // recycled row does not briefly show the previous offer.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // While the list is being updated, getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1), and the listener receives that value unchanged.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Set arraylist of items
     */
    public void setItems(List<OfferCategory> items) {
        this.items = items;
        // The adapter keeps the caller's list itself. Later edits made to that list elsewhere
        // appear only after another notify call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
