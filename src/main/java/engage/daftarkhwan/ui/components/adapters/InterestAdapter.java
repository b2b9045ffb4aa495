/*
 * Shows a list of Interest items in a RecyclerView with no click handling. Each row inflates
 * item_interest and gets its item through one binding variable, and the layout's own bindings draw
 * the row. The list is read by position and swapped only through setItems.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.interest.Interest;
import engage.daftarkhwan.databinding.ItemInterestBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.InterestViewHolder> implements PhotoOptions {

    private List<Interest> items;

    public InterestAdapter(List<Interest> items) {
        this.items = items;
    }

    @Override
    public InterestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemInterestBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_interest, viewGroup, false);
        return new InterestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(InterestViewHolder interestViewHolder, int i) {
        Interest item = items.get(i);
        interestViewHolder.bind(item);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<Interest> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class InterestViewHolder extends RecyclerView.ViewHolder {
        private final ItemInterestBinding binding;

        public InterestViewHolder(ItemInterestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Interest obj) {
            // Hands the item to the layout's binding variable and applies it at once, so the row
            // shows this item before it is measured.
            binding.setVariable(40, obj);
            binding.executePendingBindings();
        }
    }
}
