/*
 * Shows a list of city areas in a RecyclerView and narrows it by a case-insensitive substring
 * match on each area's location name. Two list references are kept: cityAreas is the full list
 * that the filter searches, and filteredAreas is the list rows are drawn from, counted and
 * clicked. Both start as the same list. The filter builds its matches in performFiltering, and
 * publishResults then swaps filteredAreas and redraws. A row tap passes the area at that row of
 * the shown list to the click listener.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ItemCityAreasBinding;
import engage.daftarkhwan.dto.cityarea.CityArea;
import engage.daftarkhwan.listeners.CityAreaClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;
import java.util.List;

public class CityAreaAdapter extends RecyclerView.Adapter implements Filterable, PhotoOptions {
    /**
     * Full list that the filter searches; only the constructor and setCityAreas replace it.
     */
    private List<CityArea> cityAreas;
    /**
     * Shown list; item count, binding and clicks all index into it, so positions always refer to
     * filtered rows.
     */
    private List<CityArea> filteredAreas;
    private CityAreaClickListener listener;

    public CityAreaAdapter(
            List<CityArea> cityAreas,
            CityAreaClickListener listener) {
        this.cityAreas = cityAreas;
        this.filteredAreas = cityAreas;
        this.listener = listener;
    }

    @Override
    public CityAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCityAreasBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_city_areas, parent, false);
        return new CityAreaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        CityAreaViewHolder holder = (CityAreaViewHolder) genericHolder;
        CityArea cityArea = filteredAreas.get(position);
        holder.bind(cityArea);
    }

    /**
     * Replacing the data also drops any active filter, because both references point to the new
     * list until the filter runs again.
     */
    public void setCityAreas(List<CityArea> cityAreas) {
        this.cityAreas = cityAreas;
        this.filteredAreas = cityAreas;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // The constraint must be non-null. An empty pattern restores the full list. This
                // runs on a worker thread, so the shown list is left alone until publishResults.
                final String pattern = constraint.toString();
                List<CityArea> foundAreas;
                // The empty case hands back the full list object itself, not a copy, so the shown
                // and searched references become the same list again.
                if (pattern.isEmpty()) {
                    foundAreas = cityAreas;
                } else {
                    foundAreas = new ArrayList<>();
                    for (CityArea cityArea : cityAreas) {
                        // Both sides are lower-cased, so a pattern "TOWN" matches a name "Model
                        // Town".
                        if (cityArea.getLocationName().toLowerCase().contains(pattern.toLowerCase())) {
                            foundAreas.add(cityArea);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                // publishResults assigns the found list on the main thread and then notifies the
                // adapter.
                results.values = foundAreas;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // keep the full list so later searches still see every area
                filteredAreas = (List<CityArea>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredAreas.size();
    }

    public class CityAreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemCityAreasBinding binding;

        public CityAreaViewHolder(ItemCityAreasBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row root is the click target, and the holder itself is its listener.
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(CityArea cityArea) {
            // data binding variable id of the city area
            binding.setVariable(37, cityArea);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current row in filteredAreas, so after
            // filtering, a tap maps to the visible area rather than to its index in the full list.
            listener.onCityAreaClick(filteredAreas.get(getAdapterPosition()));
        }
    }
}
