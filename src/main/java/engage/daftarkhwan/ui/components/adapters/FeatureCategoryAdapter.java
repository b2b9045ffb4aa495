/*
 * Shows feature categories in a RecyclerView, one data-bound row per category. A tap on a row's
 * category layout reports only the row index to the click listener, with no view.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.categorychild.FeatureCategory;
import engage.daftarkhwan.databinding.ItemFeaturesCategoriesBinding;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class FeatureCategoryAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Row source, replaced as a whole by setCategories; positions reported on click index into it.
     */
    private List<FeatureCategory> categories;
    private ItemClickListener clickListener;

    public FeatureCategoryAdapter(
            Context context,
            List<FeatureCategory> categories,
            ItemClickListener clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public FeatureCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemFeaturesCategoriesBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_features_categories, parent, false);
        return new FeatureCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        FeatureCategoryViewHolder holder = (FeatureCategoryViewHolder) genericHolder;
        FeatureCategory category = categories.get(position);
        holder.bind(category);
    }

    public void setCategories(List<FeatureCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class FeatureCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemFeaturesCategoriesBinding binding;

        public FeatureCategoryViewHolder(ItemFeaturesCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the category layout is clickable through this holder.
            this.binding.categoryLayout.setOnClickListener(this);
        }

        public void bind(FeatureCategory category) {
            // data binding variable id of the category
            binding.setVariable(33, category);
            // Applies the bound category at once, so a recycled row does not show the previous
            // one.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // This listener receives only the position, unlike the view-and-position listeners in
            // the sibling adapters.
            clickListener.onItemClick(getAdapterPosition());
        }
    }
}
