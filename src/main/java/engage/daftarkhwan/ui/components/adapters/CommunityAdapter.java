/*
 * Shows communities in a RecyclerView, one data-bound row per community. Each row has a primary
 * and a secondary action, and both go to the same item listener with the tapped view and the
 * current row, so the listener tells the two actions apart by the view.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.sticky.Community;
import engage.daftarkhwan.databinding.ItemCommunityBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Row source; setCommunities swaps the whole list and redraws every row.
     */
    private List<Community> communities;
    private ItemViewClickListener clickListener;

    public CommunityAdapter(
            Context context,
            List<Community> communities,
            ItemViewClickListener clickListener) {
        this.context = context;
        this.communities = communities;
        this.clickListener = clickListener;
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCommunityBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_community, parent, false);
        return new CommunityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        CommunityViewHolder holder = (CommunityViewHolder) genericHolder;
        Community community = communities.get(position);
        holder.bind(community);
    }

    public void setCommunities(List<Community> communities) {
        this.communities = communities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    public class CommunityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemCommunityBinding binding;

        public CommunityViewHolder(ItemCommunityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is the listener for both action buttons; no listener is set on the row
            // root here.
            this.binding.primaryAction.setOnClickListener(this);
            this.binding.secondaryAction.setOnClickListener(this);
        }

        public void bind(Community community) {
            // data binding variable id of the community
            binding.setVariable(55, community);
            // Applies the new community at once, so a recycled row does not show the previous
            // community for a frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped button and the holder's current index in communities.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
