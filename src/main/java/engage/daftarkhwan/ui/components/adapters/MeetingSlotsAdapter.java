/*
 * Shows TimeSlot entries as item_meeting_slots tiles, each with its start time split into a clock
 * part and an AM/PM marker. Booked slots get silver text on the gallery_eclipse background, and a
 * selected slot gets accent text. Other slots get big_stone text; both of these last two kinds use
 * the dove_gray_border background. A tap makes the tapped slot the only selected one, or deselects
 * it if it was already selected, then notifies the ItemViewClickListener and redraws. Selection is
 * stored on the TimeSlot objects themselves.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.meetings.TimeSlot;
import engage.daftarkhwan.databinding.ItemMeetingSlotsBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class MeetingSlotsAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    /**
     * The caller's TimeSlot objects are changed in place by onClick and clearSelections, so the
     * selection can be read back from this list.
     */
    private List<TimeSlot> slots;

    private ItemViewClickListener listener;

    public MeetingSlotsAdapter(final Context context, final List<TimeSlot> slots, ItemViewClickListener listener) {
        this.context = context;
        this.slots = slots;
        this.listener = listener;
    }

    public class SlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemMeetingSlotsBinding binding;

        public SlotViewHolder(final ItemMeetingSlotsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only slotLayout receives taps, so the tile area is the click target.
            binding.slotLayout.setOnClickListener(this);
        }

        public void bind(final TimeSlot slot) {
            binding.setVariable(23, slot);
            // Start times arrive as HH:mm:ss and come out in 12-hour form, so 14:05:00 becomes
            // "02:05 PM".
            String startTime = DateUtils.reformatDate("HH:mm:ss", slot.getStartTime(),"hh:mm a");
            // The pattern puts a single space before the marker, so "02:05 PM" splits into "02:05"
            // and "PM".
            String[] timeParts = startTime.split(" ");
            String clockTime = timeParts[0];
            String amPm = timeParts[1];
            binding.timeText.setText(clockTime);
            binding.amPmText.setText(amPm);
            // Booked is checked first, so a booked slot keeps the booked styling even if its
            // selected flag is set.
            if(slot.isBooked()){
                // Each branch sets both text colors and the background, because recycled tiles
                // would otherwise keep an earlier slot's look.
                binding.amPmText.setTextColor(context.getResources().getColor(R.color.silver));
                binding.timeText.setTextColor(context.getResources().getColor(R.color.silver));
                binding.slotLayout.setBackground(context.getResources().getDrawable(R.drawable.gallery_eclipse));
            }else if(slot.isSelected()){
                binding.amPmText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                binding.timeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                binding.slotLayout.setBackground(context.getResources().getDrawable(R.drawable.dove_gray_border));
            }else{
                binding.amPmText.setTextColor(context.getResources().getColor(R.color.big_stone));
                binding.timeText.setTextColor(context.getResources().getColor(R.color.big_stone));
                binding.slotLayout.setBackground(context.getResources().getDrawable(R.drawable.dove_gray_border));
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION (-1) after notifyDataSetChanged until the next layout
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            TimeSlot slot = slots.get(getAdapterPosition());
            // The old state is captured before clearSelections resets every slot. With A selected
            // and B not, a tap on A leaves both unselected, and a tap on B leaves only B selected.
            boolean isSelected = slot.isSelected();
            clearSelections();
            slot.setSelected(!isSelected);
            // The listener runs after the flags change, so it can read the new selection from the
            // list.
            listener.onItemClick(view,getAdapterPosition());
            notifyDataSetChanged();
        }
    }

    /**
     * Only clears the flags and does not redraw; a caller must call notifyDataSetChanged
     * afterwards for the tiles to update.
     */
    public void clearSelections(){
        for(TimeSlot timeSlot : slots){
            timeSlot.setSelected(false);
        }
    }

    /**
     * The new list's selected flags are shown as given; nothing is cleared on replacement.
     */
    public void setSlots(final List<TimeSlot> timeSlotPricings) {
        this.slots = timeSlotPricings;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return slots.size();
    }

    public SlotViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemMeetingSlotsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_meeting_slots, viewGroup,false);
        return new SlotViewHolder(binding);
    }

    public void bindHolder(SlotViewHolder viewHolder, int pos) {
        viewHolder.bind(slots.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SlotViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
