/*
 * Shows comments in a RecyclerView with two row layouts, chosen by each comment's own type value:
 * 0 draws a parent comment with a reply button and, for its author only, an overflow menu, and 1
 * draws a child comment. Comment text has Java-style escapes undone before display, and a tapped
 * link inside it goes to the link listener after removeAtSign. Reply taps and menu item taps both
 * go to the same item listener as a view and a row, so that listener can tell them apart by the
 * view's id.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.tylersuehr.socialtextview.SocialTextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ItemChildCommentsBinding;
import engage.daftarkhwan.databinding.ItemParentCommentsBinding;
import engage.daftarkhwan.dto.comment.Comment;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.listeners.LinkClickListener;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class CommentAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private List<Comment> comments;
    /**
     * Holds the binding of whichever parent row was bound last; every parent bind reassigns it, so
     * it is not tied to one row.
     */
    private ItemParentCommentsBinding parentBinding;
    private ItemViewClickListener listener;
    private Context context;
    private LinkClickListener linkListener;

    public CommentAdapter(
            Context context,
            List<Comment> comments,
            ItemViewClickListener listener,
            LinkClickListener linkListener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
        this.linkListener = linkListener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CommentViewHolder viewHolder = null;
        ViewDataBinding binding;
        // viewType is the comment's type from getItemViewType: 0 inflates the parent layout and 1
        // inflates the child layout.
        if (0 == viewType) {
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_parent_comments,
                    parent,
                    false);
            viewHolder = new CommentViewHolder((ItemParentCommentsBinding) binding);
        } else if (1 == viewType) {
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_child_comments,
                    parent,
                    false);
            viewHolder = new CommentViewHolder((ItemChildCommentsBinding) binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, final int position) {
        final CommentViewHolder holder = (CommentViewHolder) genericHolder;
        Comment comment = comments.get(position);
        if (holder.getItemViewType() == 0) {
            parentBinding = holder.parentBinding;
            parentBinding.setComment(comment);
            // unescapeJava turns escape sequences in the stored text into real characters; for
            // example, a backslash followed by n becomes a line break.
            parentBinding.commentText.setLinkText(StringEscapeUtils.unescapeJava(comment.getText()));
            String userId = AppPreferences.getLoginPrefs().getString("userId");
            // The delete menu is shown only when the comment's user id equals the logged-in user
            // id read from login preferences; for anyone else it is removed from the layout.
            parentBinding.menuButton.setVisibility(comment.getUserId().equals(userId) ? View.VISIBLE : View.GONE);
            holder.parentBinding.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popup = new PopupMenu(context, holder.parentBinding.menuButton);
                    popup.inflate(R.menu.delete_comment_menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The chosen menu item is passed on as a throwaway View whose id is
                            // the menu item id, so the item listener can switch on view id just as
                            // it does for the reply button.
                            View mView = new View(context);
                            mView.setId(item.getItemId());
                            listener.onItemClick(mView, position);
                            // Returning false reports the menu click as not consumed.
                            return false;
                        }
                    });
                    popup.show();
                }
            });
            // The link listener is set again on each bind, which replaces the one left from the
            // holder's previous comment.
            holder.parentBinding.commentText.setOnLinkClickListener(new SocialTextView.OnLinkClickListener() {
                @Override
                public void onLinkClicked(int i, String s) {
                    linkListener.onLinkClick(AppUtils.removeAtSign(s));
                }
            });
        } else if (1 == holder.getItemViewType()) {
            ItemChildCommentsBinding childBinding = holder.childBinding;
            childBinding.setComment(comment);
            // Child rows take their text from getChildText, not from getText as parent rows do.
            childBinding.commentText.setLinkText(StringEscapeUtils.unescapeJava(comment.getChildText()));
            holder.childBinding.commentText.setOnLinkClickListener(new SocialTextView.OnLinkClickListener() {
                @Override
                public void onLinkClicked(int i, String s) {
                    linkListener.onLinkClick(AppUtils.removeAtSign(s));
                }
            });
        }
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comment's type doubles as the view type, which selects both the layout in
        // onCreateViewHolder and the branch in onBindViewHolder.
        return comments.get(position).getType();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Only one of these two bindings is set per holder, matching the constructor used; the
         * other stays null.
         */
        ItemParentCommentsBinding parentBinding;
        ItemChildCommentsBinding childBinding;

        public CommentViewHolder(ItemParentCommentsBinding binding) {
            super(binding.getRoot());
            this.parentBinding = binding;
            // Only parent rows get a holder-level click, and only on the reply button; the child
            // constructor registers none.
            this.parentBinding.replyButton.setOnClickListener(this);
        }

        public CommentViewHolder(ItemChildCommentsBinding binding) {
            super(binding.getRoot());
            this.childBinding = binding;
        }

        @Override
        public void onClick(View view) {
            // Passes the reply button view and the holder's current row.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
