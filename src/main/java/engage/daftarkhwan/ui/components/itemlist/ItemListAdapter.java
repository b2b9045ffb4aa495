/*
 * Shows a list of Label items in a RecyclerView, one data-bound row each, and reports row clicks
 * with their adapter position to a listener. setItems must be called before the list is laid out,
 * since the item count reads the list directly.
 */
package engage.daftarkhwan.ui.components.itemlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.databinding.ItemBinding;
import engage.daftarkhwan.dto.label.Label;
import engage.daftarkhwan.listeners.ItemViewClickListener;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter {
    private List<Label> items;
    private ItemViewClickListener clickListener;

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    public void setOnItemClickListener(ItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Keeps the caller's list reference and rebinds every row via notifyDataSetChanged.
     */
    public void setItems(List<Label> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemBinding binding;

        public ItemViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Label label) {
            binding.setItem(label);
            // The label's count is used as a drawable resource id, so it must hold one.
            binding.imageView.setImageResource(label.getCount());
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // show the previous item.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Requires setOnItemClickListener to have been called; getAdapterPosition can be
            // NO_POSITION while the row is being removed.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
