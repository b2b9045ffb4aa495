/*
 * Shows a user's skills as item_remove_skill rows, each with a removeButton whose taps go to the
 * listener along with the button view and the row's adapter position. The skill reaches the row
 * only through the layout's data binding variable, so what is displayed depends entirely on the
 * layout's expressions. The list reference comes from the constructor and cannot be replaced
 * afterwards.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.profile.Skill;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.databinding.ItemRemoveSkillBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class RemoveSkillAdapter extends RecyclerView.Adapter<RemoveSkillAdapter.RemoveSkillViewHolder> implements PhotoOptions {

    private List<Skill>     skills;
    private ItemViewClickListener listener;

    public RemoveSkillAdapter(List<Skill> skills, ItemViewClickListener listener) {
        this.skills = skills;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RemoveSkillViewHolder holder, int position) {
        // Skills are looked up by position in the live list, so the list must not shrink without a
        // matching notify call before the next bind.
        Skill item = skills.get(position);
        holder.bind(item);
    }

    @Override
    public RemoveSkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRemoveSkillBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_remove_skill,
                parent, false);
        return new RemoveSkillViewHolder(binding);
    }

    public class RemoveSkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemRemoveSkillBinding binding;

        /**
         * View holder constructor
         */
        public RemoveSkillViewHolder(ItemRemoveSkillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.removeButton.setOnClickListener(this);
        }

        /**
         * Bind list item
         */
        public void bind(Skill item) {
            binding.setVariable(41, item);
            // Without this call the binding would update on the next frame, and a recycled row
            // could flash the previous skill.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The listener may receive -1 if the row is no longer part of the adapter's data.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

}
