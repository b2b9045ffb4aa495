/*
 * Displays skill search results as item_skills_search rows. The whole row is tappable, and a tap
 * reports the row view and its adapter position to the listener. Skills are set into the layout
 * only through its binding variable. setSkills swaps in a new result list and redraws all rows,
 * because no finer change notification is sent.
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
import engage.daftarkhwan.databinding.ItemSkillsSearchBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class SkillsSearchAdapter extends RecyclerView.Adapter<SkillsSearchAdapter.SkillsSearchViewHolder> implements PhotoOptions {

    private List<Skill>                 skills;
    private ItemViewClickListener listener;

    /**
     * Adapter constructor
     */
    public SkillsSearchAdapter(List<Skill> skills, ItemViewClickListener listener) {
        this.skills = skills;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SkillsSearchViewHolder holder, int position) {
        Skill item = skills.get(position);
        holder.bind(item);
    }

    @Override
    public SkillsSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSkillsSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_skills_search,
                parent, false);
        return new SkillsSearchViewHolder(binding);
    }

    public class SkillsSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemSkillsSearchBinding binding;

        /**
         * View holder constructor
         */
        public SkillsSearchViewHolder(ItemSkillsSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view takes the click, so the View given to the listener is the row itself
            // rather than a child.
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * Bind list item
         */
        public void bind(Skill skill) {
            binding.setVariable(41, skill);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // A value of -1 means the row is no longer in the adapter's data.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Set arraylist of items
     */
    public void setSkills(List<Skill> items) {
        this.skills = items;
        // Every visible row is rebound, even if only a few results changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Passing null to setSkills makes this throw on the next layout.
        return this.skills.size();
    }

}
