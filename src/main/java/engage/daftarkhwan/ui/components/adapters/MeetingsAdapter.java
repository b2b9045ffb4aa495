/*
 * Shows MeetingRoom entries as item_meetings cards with a count of free slots and a row of icons
 * for the room's available amenities. bindHolder first has the holder bind the room and count
 * slots that are not booked and start at or after the current time of day. It then rebuilds the
 * amenities row with one Glide-loaded ImageView per available Amenity. Only the slots text is
 * clickable, and its taps go to the ItemViewClickListener with the adapter position, which
 * getMeeting maps back to a room. setMeetings replaces the list and redraws.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.meetings.Amenity;
import engage.daftarkhwan.data.model.meetings.MeetingRoom;
import engage.daftarkhwan.data.model.meetings.TimeSlot;
import engage.daftarkhwan.databinding.ItemMeetingsBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.Date;
import java.util.List;

public class MeetingsAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;

    private List<MeetingRoom> meetings;

    private ItemViewClickListener listener;

    /**
     * Belongs to the adapter, not the holder, so each bind resets it to 0 and it only ever holds
     * the count of the row bound most recently.
     */
    private int slotCount;

    /**
     * Also shared across rows; each loop step overwrites it with the start time of the slot being
     * checked.
     */
    private long slotTime;

    private LinearLayout.LayoutParams amenityParams;

    public MeetingsAdapter(Context context, List<MeetingRoom> meetings,ItemViewClickListener listener) {
        this.context = context;
        this.meetings = meetings;
        this.listener = listener;
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemMeetingsBinding binding;

        public MeetingViewHolder(final ItemMeetingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the slots text carries the listener, so taps elsewhere on the card do nothing.
            binding.slotsText.setOnClickListener(this);
        }

        public void bind(final MeetingRoom meeting) {
            binding.setVariable(50, meeting);
            slotCount = 0;
            List<TimeSlot> timeSlots = meeting.getTimeSlots();
            // The current time and each slot's start time are both parsed from HH:mm:ss text with
            // the same pattern, so only the time of day is compared. At 13:20:00, a slot starting
            // at 13:00:00 is skipped, and one at 13:30:00 counts if it is not booked.
            long now = DateUtils.parseDateToMillis(DateUtils.formatDate(new Date(),"HH:mm:ss"),"HH:mm:ss");
            // Count the slots that are still ahead today and not taken
            for(int i=0;i<timeSlots.size();i++){
                slotTime = DateUtils.parseDateToMillis(timeSlots.get(i).getStartTime(),"HH:mm:ss");
                if(slotTime >= now){
                    if(!timeSlots.get(i).isBooked()){
                        slotCount++;
                    }
                }
            }

            Logger.logInfo("Meetings Adapter: ","Name: "+meeting.getName()+" \n slots Count: "+slotCount);
            // %1$s prints the int in decimal, so a count of 3 shows as "3 Slots Available".
            binding.slotsText.setText(String.format("%1$s Slots Available",slotCount));
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(view,getAdapterPosition());
        }
    }

    public void setMeetings(final List<MeetingRoom> meetings) {
        this.meetings = meetings;
        notifyDataSetChanged();
    }

    /**
     * The position must index the current meetings list, such as the one given to the click
     * listener.
     */
    public MeetingRoom getMeeting(int position) {
        return meetings.get(position);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind runs until a list is set.
        return meetings == null ? 0 : meetings.size();
    }

    public MeetingViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemMeetingsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_meetings, viewGroup,false);
        return new MeetingViewHolder(binding);
    }

    public void bindHolder(MeetingViewHolder viewHolder, int pos) {

        // The room is fetched once and used both for the holder's bind and for the amenities
        // below.
        MeetingRoom meetingRoom = meetings.get(pos);
        viewHolder.bind(meetingRoom);
        amenityParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = (LinearLayout) viewHolder.binding.getRoot().findViewById(R.id.amenities_linear_layout);
        // Holders are reused, so the row must be emptied first; otherwise icons from an earlier
        // room would stay and new ones would be appended after them.
        layout.removeAllViews();
        amenityParams.setMargins(0, 0, 50, 0);
        // LayoutParams sizes are in pixels, so every icon is 100x100 px with a 38 px gap on its
        // right; all icons share this one params object.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(100, 100);
        imageParams.setMargins(0, 0, 38, 0);
        List<Amenity> amenities = meetingRoom.getAmenities();
        // A null amenity list leaves the row empty, since it was already cleared above.
        if(amenities!=null) {
            for (int i = 0; i < amenities.size(); i++) {
                // Amenities marked unavailable get no icon at all, so the row shows only what the
                // room offers.
                if (amenities.get(i).isAvailable()) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(imageParams);
                    // Glide loads into the new ImageView asynchronously, using the adapter's
                    // context.
                    Glide.with(context)
                            .load(amenities.get(i).getImageUrl())
                            .into(imageView);
                    layout.addView(imageView);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MeetingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
