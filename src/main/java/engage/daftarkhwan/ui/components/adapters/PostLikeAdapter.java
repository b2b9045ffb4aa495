/*
 * Lists the people who liked a post, one item_post_like_people row each, showing the author's full
 * name, avatar and the day and month the like was created. onBindViewHolder passes each like
 * together with its author to the holder. The holder sets both as binding variables and also fills
 * the views by hand. Tapping a row's itemLayout reports only the adapter position to the listener,
 * not the view. The list is fixed at construction, and this adapter has no method to replace it.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.data.model.post.PostLike;
import engage.daftarkhwan.listeners.ItemClickListener;
import engage.daftarkhwan.databinding.ItemPostLikePeopleBinding;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class PostLikeAdapter extends RecyclerView.Adapter<PostLikeAdapter.PostLikeViewHolder> implements PhotoOptions {

    private List<PostLike> likes;
    private ItemClickListener      listener;
    private Context context;

    public PostLikeAdapter(Context context, List<PostLike> likes, ItemClickListener listener) {
        this.context = context;
        this.likes = likes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PostLikeViewHolder holder, int position) {
        PostLike item = likes.get(position);
        // getAuthor() must not return null, because bind reads the author's names without a check.
        holder.bind(item, item.getAuthor());
    }

    @Override
    public PostLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPostLikePeopleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_post_like_people, parent,
                false);
        return new PostLikeViewHolder(binding);
    }

    public class PostLikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemPostLikePeopleBinding binding;

        /**
         * View holder constructor
         */
        public PostLikeViewHolder(ItemPostLikePeopleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.itemLayout.setOnClickListener(this);
        }

        /**
         * Bind list item
         */
        public void bind(PostLike item, PostAuthor author) {
            binding.setVariable(29, item);
            binding.setVariable(46, author);

            // Parses a full yyyy-MM-dd HH:mm:ss timestamp but keeps only the day and the full
            // month name, so neither the year nor the time is shown.
            String createDate =  DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", item.getCreatedAt(), "dd MMMM");
            // String.format prints a missing first or last name as the word null.
            binding.nameText.setText(String.format("%1$s %2$s", author.getFirstName(), author.getLastName()));
            binding.dateText.setText(createDate);
            Glide.with(context).load(author.getAvatarUrl()).into(binding.avatarImage);

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The position can be -1 (NO_POSITION) while the list is mid-update.
            listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.likes.size();
    }

}
