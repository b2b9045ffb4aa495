/*
 * Shows a feed of posts in a RecyclerView, with each row inflated from a data-binding layout and
 * filled by BoardViewHolder.bind. onBindViewHolder adds the handlers that need the row's post: a
 * popup menu chosen by comparing the post's user id with the logged-in user id, taps on mentions
 * and URLs in the post text, and a toggle between two-line and full text. Taps on the row's fixed
 * views go through the holder's single onClick, which hands the view and adapter position to the
 * ItemViewClickListener and then rebinds the whole list. The adapter reads the posts list by
 * position and swaps it only through setPosts.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tylersuehr.socialtextview.SocialTextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.databinding.ItemBoardBinding;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.listeners.LinkClickListener;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Board feed of posts. Clicks on the author, avatar, like, comment, share, counts and image reach
 * the listener with their view id; menu choices arrive the same way.
 */
public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.BoardViewHolder> implements PhotoOptions {

    /**
     * Used only as the tag of the image-size log line in bind.
     */
    private static final String TAG = BoardAdapter.class.getSimpleName();
    private Context context;

    /**
     * The list passed in is held by reference, so bind, onClick and getItemCount all read the
     * caller's list until setPosts replaces it.
     */
    private List<Post> posts;
    /**
     * Receives every row click and every menu choice as a view plus a position, and tells them
     * apart by the view's id.
     */
    private ItemViewClickListener listener;
    /**
     * Receives mention names with the at sign removed, and plain URLs, from taps in the post text.
     */
    private LinkClickListener linkListener;


    public BoardAdapter(Context context, List<Post> posts, ItemViewClickListener listener, LinkClickListener linkListener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
        this.linkListener = linkListener;
    }

    @Override
    public BoardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ItemBoardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_board, viewGroup, false);
        return new BoardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BoardViewHolder holder, final int position) {
        // Declared final so the menu, link and see-more handlers created below close over this
        // row's post.
        final Post post = this.posts.get(position);
        holder.bind(post, post.getAuthor());
        // The handler is set again on every bind, replacing the one from the row's previous post,
        // so the menu always matches the post now shown.
        holder.binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, holder.binding.menuButton);
                // own posts can be deleted, other posts can only be reported
                if (post.getUserId().equals(AppPreferences.getLoginPrefs().getString("userId"))) {
                    popupMenu.inflate(R.menu.delete_post_menu);
                } else {
                    popupMenu.inflate(R.menu.report_menu);
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen menu item is passed as a throwaway View whose id is the menu
                        // item id, so the listener can switch on ids the same way it does for row
                        // clicks; the position is the one captured when the row was bound.
                        View view = new View(context);
                        view.setId(item.getItemId());
                        listener.onItemClick(view, position);
                        return false;
                    }
                });

                popupMenu.show();
            }
        });

        holder.binding.postText.setOnLinkClickListener(new SocialTextView.OnLinkClickListener() {
            @Override
            public void onLinkClicked(int matcherTag, String matchedString) {
                String refinedString = "";

                // Mentions are checked first, so a match containing an at sign goes out without it
                // even if it also looks like a URL; a match that is neither is ignored.
                if (matchedString.contains("@")) {
                    refinedString = AppUtils.removeAtSign(matchedString);
                    linkListener.onLinkClick(refinedString);
                    return;
                }
                if (AppUtils.isValidUrl(matchedString)) {
                    linkListener.onLinkClick(matchedString);
                    return;
                }
            }
        });

        holder.binding.seeMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label holds the state: if it reads see_more (ignoring case) the
                // text opens to unlimited lines and the label flips, otherwise the text closes
                // back to the same 2-line limit bind uses.
                String title = holder.binding.seeMoreButton.getText().toString();
                if (title.equalsIgnoreCase(context.getResources().getString(R.string.see_more))) {
                    holder.binding.postText.setMaxLines(Integer.MAX_VALUE);
                    holder.binding.seeMoreButton.setText(context.getResources().getString(R.string.show_less));
                } else {
                    holder.binding.postText.setMaxLines(2);
                    holder.binding.seeMoreButton.setText(context.getResources().getString(R.string.see_more));
                }
            }
        });
    }

    /**
     * Replaces the whole list and redraws every row; no item-level change notices are sent.
     */
    public void setPosts(List<Post> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    public class BoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemBoardBinding binding;

        public BoardViewHolder(ItemBoardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // All eight views share this holder's onClick, and the listener tells them apart by
            // view id.
            this.binding.authorNameText.setOnClickListener(this);
            this.binding.likeButton.setOnClickListener(this);
            this.binding.likesCountText.setOnClickListener(this);
            this.binding.authorAvatarImage.setOnClickListener(this);
            this.binding.commentButton.setOnClickListener(this);
            this.binding.commentsCountText.setOnClickListener(this);
            this.binding.postImage.setOnClickListener(this);
            this.binding.shareButton.setOnClickListener(this);
        }

        public void bind(Post post, PostAuthor author) {
            binding.setVariable(25, post);
            binding.setVariable(46, author);

            // Java-style escape sequences in the description, such as a backslash followed by n,
            // are turned into real characters before URLs are pulled out and the text is shown.
            String verifiedText = StringEscapeUtils.unescapeJava(post.getDescription());
            List<String> urls = AppUtils.extractUrls(verifiedText);
            // Only the first URL found gets a preview. With no URL the preview is hidden, so a
            // recycled row does not keep an earlier post's preview.
            if (urls.size() != 0) {
                binding.linkPreview.setVisibility(View.VISIBLE);
                binding.linkPreview.setDefaultClickListener(false);
                binding.linkPreview.setLink(urls.get(0), new ViewListener() {
                    @Override
                    public void onSuccess(boolean status) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
                binding.postText.setLinkText(verifiedText);
            } else {
                binding.linkPreview.setVisibility(View.GONE);
                binding.postText.setLinkText(verifiedText);
            }

            // line count is only known after layout
            binding.postText.post(new Runnable() {
                @Override
                public void run() {
                    // For example, 5 laid-out lines are capped to 2 and the see-more button is
                    // shown; exactly 2 lines leave the text as is and hide the button.
                    int linesCount = binding.postText.getLineCount();
                    if (linesCount > 2) {
                        binding.postText.setMaxLines(2);
                    }
                    binding.seeMoreButton.setVisibility(linesCount > 2 ? View.VISIBLE : View.GONE);
                }
            });

            String authorAvatar = author.getAvatarUrl();
            Glide.with(context).load(authorAvatar).into(binding.authorAvatarImage);


            String dateTime = post.getCreatedAt();
            // Turns the 24-hour server timestamp into full month name, day and 12-hour time with
            // AM/PM.
            String dateConverted = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", dateTime, "MMMM dd, hh:mm a");
            binding.dateText.setText(dateConverted);

            String imageUrl = post.getImageUrl();
            // A null or empty URL hides the image view; any other URL shows it and hides the
            // placeholder before the image has loaded.
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.postImage.setVisibility(View.VISIBLE);
                binding.imagePlaceholder.setVisibility(View.GONE);
                // The image is requested as a Bitmap so its height and width can be logged before
                // it is put into the view.
                Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget() {

                    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        int imageHeight = bitmap.getHeight();
                        int imageWidth = bitmap.getWidth();

                        Logger.logInfo(TAG, "position: " + getAdapterPosition() + "imageHeight: " + imageHeight + " ,imageWidth: " + imageWidth);
                        BoardViewHolder.this.binding.postImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        showBitmap((Bitmap) resource, transition);
                    }
                });
            } else {
                binding.postImage.setVisibility(View.GONE);
            }

            Boolean liked = post.getLiked();
            // The liked flag picks the filled heart or the outline heart.
            binding.likeButton.setImageResource(liked ? R.drawable.ic_favorite_black_24px : R.drawable.ic_favorite_border_black_24px);

            // Applies the binding variables now rather than on the next frame, so the row is
            // measured with its own data.
            binding.executePendingBindings();

        }

        @Override
        public void onClick(View v) {
            // One handler serves all the row's clickable views. The listener tells them apart by
            // the id of v. A tap while the list is being updated has no row yet, and is let go.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The like icon is set from the post before the listener runs. notifyDataSetChanged
            // afterwards rebinds every row, so any change the listener makes to the posts shows
            // up.
            Post post = posts.get(this.getAdapterPosition());
            Boolean liked = post.getLiked();
            binding.likeButton.setImageResource(liked ? R.drawable.ic_favorite_black_24px : R.drawable.ic_favorite_border_black_24px);

            listener.onItemClick(v, this.getAdapterPosition());
            notifyDataSetChanged();
        }
    }
}
