/*
 * Shows ticket subcategories in data-bound item_ticket_sub_category rows. Their content comes
 * entirely from layout binding expressions on the subcategory set on each holder. A tap reports
 * the adapter position to the listener. The list given to the constructor is the only one used,
 * since no method replaces it.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.ticketcategory.TicketSubCategory;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.ItemTicketSubCategoryBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class TicketSubCategoryAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Must be non-null, and its size must not change without a notify call, because getItemCount
     * reads it directly.
     */
    private List<TicketSubCategory> subCategories;
    private ItemClickListener listener;

    public TicketSubCategoryAdapter(Context context, List<TicketSubCategory> subCategories, ItemClickListener listener) {
        this.context = context;
        this.subCategories = subCategories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TicketSubCategoryViewHolder) holder, position);
    }

    /**
     * viewType is not used; every row is inflated from one layout without attaching to the parent.
     */
    public TicketSubCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemTicketSubCategoryBinding itemTicketSubCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ticket_sub_category, parent, false);
        return new TicketSubCategoryViewHolder(itemTicketSubCategoryBinding);
    }

    public void bindViewHolder(TicketSubCategoryViewHolder holder, int position) {
        holder.bind(subCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public class TicketSubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemTicketSubCategoryBinding binding;

        public TicketSubCategoryViewHolder(ItemTicketSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(TicketSubCategory subCategory) {
            // The id must equal the layout's generated variable id, or the subcategory is not
            // bound.
            binding.setVariable(31, subCategory);
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // subcategory.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION (-1) if the item was removed before
            // layout ran.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
