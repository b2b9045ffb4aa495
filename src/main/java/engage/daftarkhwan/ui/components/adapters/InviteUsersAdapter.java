/*
 * Shows SelectableInvite entries as item_invite_users rows, with a check icon visible only on
 * selected entries. Tapping a row that is not disabled flips its selected flag in place, notifies
 * the ItemViewClickListener and redraws all rows so the icons match. Disabled rows ignore taps,
 * and the listener is not called for them. Selection lives on the model objects, so the caller
 * reads it back from the list it passed in, and any number of rows can be selected at once.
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
import engage.daftarkhwan.databinding.ItemInviteUsersBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class InviteUsersAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    private List<SelectableInvite> users;

    private ItemViewClickListener listener;

    public InviteUsersAdapter(final Context context, final List<SelectableInvite> users, ItemViewClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    public class InviteUsersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemInviteUsersBinding binding;

        public InviteUsersViewHolder(final ItemInviteUsersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only itemLayout is wired, so taps outside that layout do not toggle the selection.
            binding.itemLayout.setOnClickListener(this);
        }

        public void bind(final SelectableInvite member) {
            binding.setVariable(12, member);
            // Visibility is set in both cases because a reused holder would otherwise keep the
            // icon state of the row it showed before.
            binding.selectedIcon.setVisibility(member.isSelected() ? View.VISIBLE : View.GONE);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it indexes the current users list.
            SelectableInvite member = users.get(getAdapterPosition());
            if(!member.isDisabled()){
                // The flag is toggled before the listener runs, so the listener already sees the
                // new selected state.
                member.setSelected(!member.isSelected());
                listener.onItemClick(view,getAdapterPosition());
                // Only the tapped row changed, but a full redraw rebinds every row so all icons
                // reflect the list.
                notifyDataSetChanged();
            }

        }
    }

    public void setUsers(final List<SelectableInvite> users) {
        // The new list's own selected flags are shown as they are; the selection from the previous
        // list is not carried over.
        this.users = users;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    public InviteUsersViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemInviteUsersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_invite_users, viewGroup,false);
        return new InviteUsersViewHolder(binding);
    }

    public void bindHolder(InviteUsersViewHolder viewHolder, int pos) {
        viewHolder.bind(users.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InviteUsersViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
