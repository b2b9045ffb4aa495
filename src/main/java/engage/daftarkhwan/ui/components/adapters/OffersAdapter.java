/*
 * Shows offers in a RecyclerView where tapping anywhere on a row reports that row's position. Each
 * row gets its Offer through a binding variable, while the date text is set in code from the
 * offer's timestamp. The list is read by position and swapped only through setItems, which redraws
 * every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.databinding.ItemCategoryOffersBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OfferViewHolder> implements PhotoOptions {

    private List<Offer> items;
    /**
     * Gets only the adapter position of a tapped row, not the view that was tapped.
     */
    private ItemClickListener listener;

    public OffersAdapter(List<Offer> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemCategoryOffersBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_category_offers, viewGroup, false);
        return new OfferViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder offerViewHolder, int i) {
        Offer item = items.get(i);
        offerViewHolder.bind(item);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<Offer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemCategoryOffersBinding binding;

        public OfferViewHolder(ItemCategoryOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row root is the click target, so one tap handler serves the row.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(Offer obj) {
            binding.setVariable(8, obj);

            String unformattedDate = obj.getDate();
            // Shortens the full 24-hour timestamp to an abbreviated month and two-digit day.
            String formattedDate = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", unformattedDate, "MMM dd");
            binding.dateText.setText(formattedDate);

            // Applies the binding variable now, so the row is measured with this offer's data.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects the row's current place in the list
            // rather than the place it had when bound.
            listener.onItemClick(this.getAdapterPosition());
        }
    }
}
