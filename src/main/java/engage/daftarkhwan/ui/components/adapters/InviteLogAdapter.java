/*
 * Lists Visitor invite entries as item_invite_log rows showing a reformatted visit time, the name
 * and the details. Rows dated in the future show edit and cancel buttons at full opacity, while
 * past rows hide both and are dimmed to 75% alpha. Taps on either button go to the
 * ItemViewClickListener with the tapped view and the adapter position, so the listener tells edit
 * from cancel by the view. setLogs replaces the list and redraws everything.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.visitors.Visitor;
import engage.daftarkhwan.databinding.ItemInviteLogBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class InviteLogAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    /**
     * Every bind and the item count read this list, so it must be set to a non-null list before
     * the RecyclerView lays out.
     */
    private List<Visitor> logs;

    private ItemViewClickListener listener;

    public InviteLogAdapter(final Context context, final List<Visitor> logs, ItemViewClickListener listener) {
        this.context = context;
        this.logs = logs;
        this.listener = listener;
    }

    public class InviteLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemInviteLogBinding binding;

        public InviteLogViewHolder(final ItemInviteLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both buttons share this holder as their listener, and the row itself gets no
            // listener, so only the buttons react to taps.
            binding.cancelButton.setOnClickListener(this);
            binding.editButton.setOnClickListener(this);
        }

        public void bind(final Visitor visitor) {
            binding.setVariable(39, visitor);
            // Dates are stored as yyyy-MM-dd HH:mm:ss and shown as full month name, two-digit day
            // and 12-hour time, so a stored time of 14:30:00 appears as 02:30 PM.
            binding.dateText.setText(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss",visitor.getDate(),"MMMM dd, hh:mm a"));
            binding.nameText.setText(visitor.getName());
            binding.detailsText.setText(visitor.getDetails());
            // Actions are only offered for invites that are still upcoming
            if(DateUtils.parseDateToMillis(visitor.getDate(),"yyyy-MM-dd HH:mm:ss") > System.currentTimeMillis()){
                binding.logContainer.setAlpha(1f);
                binding.editButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
            }
            else{
                binding.editButton.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.logContainer.setAlpha(0.75f);
            }
            // Flushes binding expressions now, so they do not overwrite the texts set above on a
            // later frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition indexes the current logs list, and the passed view is whichever
            // button was tapped.
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    /**
     * Replacing the list does not copy it, and the full redraw rebinds every row, including the
     * future/past check against the current time.
     */
    public void setLogs(final List<Visitor> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return logs.size();
    }

    public InviteLogViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemInviteLogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_invite_log, viewGroup,false);
        return new InviteLogViewHolder(binding);
    }

    public void bindHolder(InviteLogViewHolder viewHolder, int pos) {
        viewHolder.bind(logs.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InviteLogViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
