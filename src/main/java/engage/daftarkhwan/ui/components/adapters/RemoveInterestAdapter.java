/*
 * Lists a user's interests in item_remove_interest rows where only the removeButton responds to
 * taps, passing the button view and the row's adapter position to the listener. Each row gets its
 * data purely through the layout's bound variable, and no views are filled by hand. The list is
 * set once in the constructor and has no replace method, so a caller that edits it must notify the
 * adapter itself.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.interest.Interest;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ItemRemoveInterestBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class RemoveInterestAdapter extends RecyclerView.Adapter<RemoveInterestAdapter.RemoveInterestViewHolder> implements PhotoOptions {

    private List<Interest> interests;
    private ItemViewClickListener listener;

    public RemoveInterestAdapter(List<Interest> interests, ItemViewClickListener listener) {
        this.interests = interests;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RemoveInterestViewHolder holder, int position) {
        Interest item = interests.get(position);
        holder.bind(item);
    }

    @Override
    public RemoveInterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRemoveInterestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_remove_interest,
                parent, false);
        return new RemoveInterestViewHolder(binding);
    }

    public class RemoveInterestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemRemoveInterestBinding binding;

        /**
         * View holder constructor
         */
        public RemoveInterestViewHolder(ItemRemoveInterestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the remove button is clickable, so taps elsewhere on the row are not reported.
            this.binding.removeButton.setOnClickListener(this);
        }

        /**
         * Bind list item
         */
        public void bind(Interest item) {
            binding.setVariable(40, item);
            // Forces the bound expressions to run now, so a reused row shows the new interest on
            // its first draw.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position may be -1 (NO_POSITION) if the row has been removed or the list is
            // mid-update.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.interests.size();
    }

}
