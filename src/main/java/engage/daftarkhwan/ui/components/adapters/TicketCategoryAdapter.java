/*
 * Shows ticket categories in data-bound item_ticket_category rows. The layout's own binding
 * expressions render all content from the category set on each holder. A tap on a row reports its
 * adapter position to the listener, and setCategories swaps the list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategory;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.ItemTicketCategoryBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class TicketCategoryAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Must be non-null, because getItemCount and bindViewHolder read it directly.
     */
    private List<TicketCategory> categories;
    private ItemClickListener listener;

    public TicketCategoryAdapter(Context context, List<TicketCategory> categories, ItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TicketCategoryViewHolder) holder, position);
    }

    /**
     * viewType is not used; all rows share one layout, inflated without attaching to the parent.
     */
    public TicketCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ItemTicketCategoryBinding itemTicketCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_ticket_category, parent, false);
        return new TicketCategoryViewHolder(itemTicketCategoryBinding);
    }

    public void bindViewHolder(TicketCategoryViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    public void setCategories(List<TicketCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class TicketCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemTicketCategoryBinding binding;

        public TicketCategoryViewHolder(ItemTicketCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(TicketCategory category) {
            // The id must equal the layout's generated variable id, or the row shows nothing from
            // the category.
            binding.setVariable(13, category);
            // Forces the binding to apply now, so a reused row never shows the old category.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The listener gets only a position, which may be RecyclerView.NO_POSITION (-1), and
            // must map it back to the list itself.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
