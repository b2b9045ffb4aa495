/*
 * Shows invite candidates in a RecyclerView where only each row's select button reacts to taps.
 * Each row gets its SelectableInvite through a binding variable, and the layout draws the row. A
 * tap passes the button view and the adapter position to the ItemViewClickListener, which decides
 * what selecting means. The list is read by position and swapped only through setItems.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.api.model.invites.SelectableInvite;
import engage.daftarkhwan.databinding.ItemUsersSearchBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class UsersSearchAdapter extends RecyclerView.Adapter<UsersSearchAdapter.UsersSearchViewHolder> implements PhotoOptions {

    private Context context;
    private List<SelectableInvite> users;
    /**
     * Gets the tapped view and the row position for every select-button tap.
     */
    private ItemViewClickListener listener;

    public UsersSearchAdapter(Context context, List<SelectableInvite> users, ItemViewClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public UsersSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemUsersSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_users_search, parent, false);
        return new UsersSearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UsersSearchViewHolder holder, int position) {
        SelectableInvite obj = this.users.get(position);
        holder.bind(obj);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<SelectableInvite> items) {
        this.users = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    public class UsersSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemUsersSearchBinding binding;

        public UsersSearchViewHolder(ItemUsersSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the select button is wired; taps elsewhere on the row do nothing.
            this.binding.selectButton.setOnClickListener(this);
        }

        public void bind(SelectableInvite obj) {
            // Hands the invite to the layout's binding variable and applies it at once, so the row
            // is measured with its data.
            binding.setVariable(12, obj);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            listener.onItemClick(v, this.getAdapterPosition());
        }
    }
}
