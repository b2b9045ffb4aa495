/*
 * Shows floors in a RecyclerView as plain text rows without data binding, and colours a floor as
 * selected when its own selected flag is set. The selection lives on the Floor objects, not in the
 * adapter. clearSelection resets every flag and redraws. A tap only reports the view and row to
 * the click listener, and this adapter sets no flag on click.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.floor.Floor;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    private List<Floor> floors;
    private ItemViewClickListener clickListener;

    public FloorAdapter(
            Context context,
            List<Floor> floors,
            ItemViewClickListener clickListener) {
        this.context = context;
        this.floors = floors;
        this.clickListener = clickListener;
    }

    @Override
    public FloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_floors, parent, false);
        return new FloorViewHolder(itemView);
    }

    /**
     * Clears the flag on every floor in the current list, then redraws all rows; on an empty list
     * it only redraws.
     */
    public void clearSelection() {
        for (int i = 0; i < floors.size(); i++) {
            Floor floor = floors.get(i);
            floor.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final FloorViewHolder holder = (FloorViewHolder) genericHolder;
        final Floor floor = floors.get(position);
        holder.floorName.setText(floor.getName());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's colours: selected is accent with white text, unselected is white with
        // big_stone text.
        if (floor.isSelected()) {
            holder.floorName.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.floorName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.floorName.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.floorName.setTextColor(context.getResources().getColor(R.color.big_stone));
        }
    }

    public void setFloors(List<Floor> floors) {
        this.floors = floors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    public class FloorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView floorName;

        public FloorViewHolder(View view) {
            super(view);
            // The text view is looked up once here and reused on every bind of this holder.
            floorName = (TextView) view.findViewById(R.id.floor_name);

            // Only the name text is clickable.
            floorName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
             clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
