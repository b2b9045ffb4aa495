/*
 * Shows a list of Interest items in a RecyclerView, one data-bound item_interest_search row per
 * item. The RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createHolder and bindHolder. The holder pushes the Interest into the binding and sends taps on
 * the whole row to the ItemViewClickListener with the row's adapter position. setItems swaps the
 * backing list and redraws every row.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.interest.Interest;
import engage.daftarkhwan.databinding.ItemInterestSearchBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class InterestSearchAdapter extends RecyclerView.Adapter implements PhotoOptions {

    /**
     * Read on every count and bind, so it must be non-null before the first layout; an empty list
     * simply shows no rows.
     */
    private List<Interest> items;

    private ItemViewClickListener listener;

    public InterestSearchAdapter(List<Interest> items,ItemViewClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public class InterestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemInterestSearchBinding binding;

        public InterestViewHolder(final ItemInterestSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's root view is the click target, so a tap anywhere on the row reaches
            // onClick.
            itemView.setOnClickListener(this);
        }

        public void bind(final Interest item) {
            binding.setVariable(40, item);
            // Applies the new value at once instead of on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position indexes the adapter's current list, so the listener must look the item
            // up in the same list it passed in.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    public void setItems(final List<Interest> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public InterestViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemInterestSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_interest_search, viewGroup,false);
        return new InterestViewHolder(binding);
    }

    public void bindHolder(InterestViewHolder viewHolder, int pos) {
        viewHolder.bind(items.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates InterestViewHolder
        // instances.
        bindHolder((InterestViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
