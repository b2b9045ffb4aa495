/*
 * Shows Option entries as item_invite_visitor rows styled by each Option's id, which the adapter
 * also rewrites as a selection state. Rows with id 1 get black text and rows with id 2 gray text,
 * both without a background. Any other id, including 0, gets accent text and the
 * round_corners_purple background. Tapping a row with id 0 or 1 notifies the
 * ItemViewClickListener, turns every 0 back into 1, sets the tapped row to 0 and redraws, so
 * exactly one row has id 0 after such a tap. Rows with any other id ignore taps.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ItemInviteVisitorBinding;
import engage.daftarkhwan.dto.option.Option;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class InviteVisitorAdapter extends RecyclerView.Adapter implements PhotoOptions {

    /**
     * Used in bind to resolve colors and drawables, so it must be a Context that has access to the
     * app's resources.
     */
    private Context context;

    /**
     * The ids of these Option objects are changed in place by onClick and selectPending, so the
     * caller's list holds the selection.
     */
    private List<Option> visitors;

    private ItemViewClickListener listener;

    public InviteVisitorAdapter(final Context context, final List<Option> visitors, ItemViewClickListener listener) {
        this.context = context;
        this.visitors = visitors;
        this.listener = listener;
    }

    public class InviteVisitorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemInviteVisitorBinding binding;

        public InviteVisitorViewHolder(final ItemInviteVisitorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(final Option visitor) {
            binding.setVariable(15, visitor);
            // Every branch sets both text colors and the background, because a recycled row must
            // not keep the previous row's styling.
            if(1 == visitor.getId()){
                binding.titleText.setTextColor(context.getResources().getColor(R.color.black));
                binding.descriptionText.setTextColor(context.getResources().getColor(R.color.black));
                // Clearing the background removes the purple highlight a reused view may still
                // have.
                binding.optionLayout.setBackground(null);
            }else if(2 == visitor.getId()) {
                binding.titleText.setTextColor(context.getResources().getColor(R.color.gray));
                binding.descriptionText.setTextColor(context.getResources().getColor(R.color.gray));
                binding.optionLayout.setBackground(null);
            } else{
                binding.titleText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                binding.descriptionText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                binding.optionLayout.setBackground(context.getResources().getDrawable(R.drawable.round_corners_purple));
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            Option visitor = visitors.get(getAdapterPosition());
            if(visitor.getId() == 0 || visitor.getId() == 1){
                // The listener runs before any ids are rewritten, so at that moment the tapped row
                // still has its old id.
                listener.onItemClick(view,getAdapterPosition());
                selectPending();
                // For ids [1, 0, 2], a tap on index 0 first makes index 1 a 1 again and then sets
                // index 0 to 0, giving [0, 1, 2]. A tap on the row that is already 0 leaves it at
                // 0.
                visitor.setId(0);
                // Every row is redrawn because up to two rows change style: the new 0 row and the
                // previous one.
                notifyDataSetChanged();
            }

        }
    }

    // Turns every item in state 0 back into state 1
    private void selectPending(){
        for(int i=0; i<visitors.size();i++){
            Option visitor = visitors.get(i);
            if(visitor.getId() == 0){
                visitor.setId(1);
            }
        }
    }

    /**
     * The new list is shown with whatever ids it carries; no row is reset to 0 or 1 here.
     */
    public void setVisitors(final List<Option> visitors) {
        this.visitors = visitors;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return visitors.size();
    }

    public InviteVisitorViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        ItemInviteVisitorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_invite_visitor, viewGroup,false);
        return new InviteVisitorViewHolder(binding);
    }

    public void bindHolder(InviteVisitorViewHolder viewHolder, int pos) {
        viewHolder.bind(visitors.get(pos));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InviteVisitorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
