/*
 * Shows a list of Skill items in a RecyclerView with no click handling. Each row inflates
 * item_skill and gets its item through one binding variable, which the layout uses to draw the
 * row. The list is read by position and swapped only through setItems.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.profile.Skill;
import engage.daftarkhwan.databinding.ItemSkillBinding;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> implements PhotoOptions {

    private List<Skill> items;

    public SkillAdapter(List<Skill> items) {
        this.items = items;
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemSkillBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_skill, viewGroup, false);

        return new SkillViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SkillViewHolder skillViewHolder, int i) {
        Skill item = items.get(i);
        skillViewHolder.bind(item);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<Skill> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class SkillViewHolder extends RecyclerView.ViewHolder {
        private final ItemSkillBinding binding;

        public SkillViewHolder(ItemSkillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Skill obj) {
            // Hands the skill to the layout's binding variable and applies it at once, so the row
            // shows this item before it is measured.
            binding.setVariable(41, obj);
            binding.executePendingBindings();
        }
    }
}
