/*
 * Shows offers in a RecyclerView, one data-bound row per offer, and reports a tap anywhere on the
 * row to the item listener with the row view and its current position.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.databinding.ItemInFoucsOffersBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter {

    /**
     * Row source, replaced as a whole by setOffers.
     */
    private List<Offer> offers;
    private ItemViewClickListener clickListener;

    public OfferAdapter(
            List<Offer> offers,
            ItemViewClickListener clickListener) {
        this.offers = offers;
        this.clickListener = clickListener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemInFoucsOffersBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_in_foucs_offers, parent, false);
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final OfferViewHolder holder = (OfferViewHolder) genericHolder;
        Offer offer = offers.get(position);
        holder.bind(offer);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
        notifyDataSetChanged();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemInFoucsOffersBinding binding;

        public OfferViewHolder(ItemInFoucsOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row root is the only click target, so the view handed to the listener is always
            // the root.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(Offer offer) {
            // data binding variable id of the offer
            binding.setVariable(35, offer);
            // Applies the new offer at once, so a recycled row does not briefly show the previous
            // offer.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current row in offers at the moment of the
            // tap.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
