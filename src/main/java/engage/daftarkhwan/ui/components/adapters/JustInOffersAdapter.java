/*
 * Shows Offer items as item_just_in_offers rows whose content comes entirely from data binding.
 * Taps anywhere on a row go to the ItemViewClickListener with the tapped view and its adapter
 * position. The adapter keeps no selection state. setOffers swaps in a new list and redraws all
 * rows.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.databinding.ItemJustInOffersBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;

import java.util.List;

public class JustInOffersAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount and every bind, so it must be non-null before layout; an empty list
     * shows no rows.
     */
    private List<Offer> offers;

    private ItemViewClickListener listener;

    public JustInOffersAdapter(List<Offer> offers,ItemViewClickListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemJustInOffersBinding binding;

        public OfferViewHolder(final ItemJustInOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view carries the listener, so the whole row is the tap target.
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(final Offer offer) {
            // The Offer goes into the binding variable with id 18, and the layout expressions
            // render it; bind sets no views directly.
            binding.setVariable(18, offer);
            // Applying the binding immediately keeps a recycled row from showing the previous
            // offer until the next frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position indexes the current offers list; the caller maps it back through that
            // same list.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    public void setOffers(final List<Offer> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    public OfferViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemJustInOffersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_just_in_offers, viewGroup,false);
        return new OfferViewHolder(binding);
    }

    public void bindHolder(OfferViewHolder viewHolder, int pos) {
        viewHolder.bind(offers.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates OfferViewHolder instances.
        bindHolder((OfferViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
