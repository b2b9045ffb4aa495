/*
 * Loads a post, whether the logged-in user liked it, and its comments through CommentsPresenter,
 * then shows them in the post binding and a CommentAdapter list. createView inflates once and runs
 * setupViews, which reads "topic_id" and the user id and sends every header tap to onPostClick.
 * loadData then builds the toolbar and issues the three loads, so it needs topicId from
 * setupViews. The replies come back through the CommentsView methods: showComments flattens
 * comments and replies into one list, and a new comment, a deleted comment or a like each call
 * reload. reload sets "refresh_stream" and repeats all three loads.
 */
package engage.daftarkhwan.ui.components.fragments.comments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.tylersuehr.socialtextview.SocialTextView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.comment.CommentDetail;
import engage.daftarkhwan.data.model.comment.CommentListResponse;
import engage.daftarkhwan.data.model.flag.FlagResponse;
import engage.daftarkhwan.data.model.notice.NoticeResponse;
import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.databinding.PostBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.dto.comment.Comment;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.listeners.LinkClickListener;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.CommentAdapter;
import engage.daftarkhwan.ui.components.features.userprofile.UserProfileFragment;
import engage.daftarkhwan.ui.components.fragments.likes.LikesFragment;
import engage.daftarkhwan.ui.components.fullscreen.FullScreenImageFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.ui.components.upload.EditPostFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * A post with its comments, opened with the post's "topic_id" from the board or a notification.
 * The field at the bottom adds a comment, or a reply once a comment's reply button was tapped; my
 * own comments can be deleted from their menu. The post can be liked and shared here, and my own
 * post edited or deleted.
 */
public class CommentsFragment extends BaseFragment implements PhotoOptions, ItemViewClickListener, LinkClickListener, CommentsContract.CommentsView {

    /**
     * Kept for the fragment's lifetime, so setupViews runs only on the first inflation and the
     * views keep their listeners.
     */
    private View rootView;
    private PostBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private CommentsPresenter presenter;
    /**
     * Login preferences, read for the user's id, first name, user name, e-mail and photo, and
     * written for the "refresh_stream" flag.
     */
    private AppPreferences prefs;
    private CommentAdapter commentAdapter;
    /**
     * The same list object is given to the adapter and refilled in place by showComments, so
     * onItemClick positions index it directly.
     */
    private List<Comment> comments;
    /**
     * topicId names the post for every request. userId identifies the logged-in user for likes,
     * comments and the owner check in showPost.
     */
    private String topicId, userId;
    /**
     * Null until the post arrives; the header's taps wait for it.
     */
    private Post post;
    /**
     * The comment the next reply goes under; null while writing a comment on the post.
     */
    private String replyToId;
    /**
     * The layout's original hint, saved here so showCommentResult can restore it after a reply
     * replaced it.
     */
    private CharSequence commentHint;

    private void setupViews() {
        binding.setClickHandler(this);
        prefs = AppPreferences.getLoginPrefs();
        userId = prefs.getString("userId");
        if (getArguments() != null) {
            // Without arguments topicId stays null, and every request then goes out with null.
            topicId = getArguments().getString("topic_id");
        }
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(getActivity(), comments, this, this);
        binding.commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commentsRecyclerView.setNestedScrollingEnabled(false);
        binding.commentsRecyclerView.setAdapter(commentAdapter);
        binding.commentsShimmerView.startShimmerAnimation();
        commentHint = binding.commentEditText.getHint();
        // The photo is loaded only when the saved URL is not empty.
        if (!TextUtils.isEmpty(prefs.getString("userPhotoUrl"))) {
            Picasso.get().load(prefs.getString("userPhotoUrl")).into(binding.userProfilePic);
        }

        // One listener serves all header views; onPostClick picks the action by view id.
        View.OnClickListener postClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPostClick(view);
            }
        };
        binding.postLikeImageView.setOnClickListener(postClick);
        binding.likeCountView.setOnClickListener(postClick);
        binding.shareConstraintLayout.setOnClickListener(postClick);
        binding.postProfilePic.setOnClickListener(postClick);
        binding.postAuthorView.setOnClickListener(postClick);
        binding.postedImage.setOnClickListener(postClick);
        binding.deletePostImageView.setOnClickListener(postClick);
        // A tapped link or mention goes to the same onLinkClick as the comment rows, after
        // AppUtils.removeAtSign.
        binding.postDescription.setOnLinkClickListener(new SocialTextView.OnLinkClickListener() {
            @Override
            public void onLinkClicked(int matcherTag, String matchedString) {
                onLinkClick(AppUtils.removeAtSign(matchedString));
            }
        });
    }

    private void onPostClick(View view) {
        if (post == null) {
            return;
        }
        // One Bundle is prepared for whichever branch opens a fragment.
        Bundle data = new Bundle();
        switch (view.getId()) {
            case R.id.post_like_image_view:
                // The request carries the user's first name. Its reply arrives in showLike, which
                // reloads the post and its like icon.
                presenter.likePost(topicId, userId, prefs.getString("userFirstName"));
                break;
            case R.id.post_likes_count_text_view:
                // With no likes list nothing opens. Otherwise the count and a Parcelable copy of
                // the likers go to LikesFragment.
                if (post.getLikes() != null) {
                    data.putString("likes_count", String.valueOf(post.getLikesCount()));
                    data.putParcelableArrayList("likes_info", new ArrayList<Parcelable>(post.getLikes()));
                    openFragment(new LikesFragment(), true, data);
                }
                break;
            case R.id.share_constraint_layout:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The description is unescaped before sharing, and an image URL, when present,
                // goes on its own line, so text "hi" with an image shares "hi", a line break and
                // the URL.
                String text = StringEscapeUtils.unescapeJava(post.getDescription());
                share.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(post.getImageUrl()) ? text : text + "\n" + post.getImageUrl());
                startActivity(Intent.createChooser(share, null));
                break;
            case R.id.post_profile_pic:
            // Both the author's photo and name open the author's profile.
            case R.id.post_posted_user_name:
                openProfile(post.getAuthor());
                break;
            case R.id.posted_image:
                data.putString("full_screen_image", post.getImageUrl());
                openFragment(new FullScreenImageFragment(), true, data);
                break;
            case R.id.delete_post_image_view:
                showPostMenu();
                break;
        }
    }

    private void showPostMenu() {
        // Anchored at the header's menu icon, with an edit entry and a delete entry.
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.deletePostImageView);
        popupMenu.inflate(R.menu.delete_post_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.edit_post) {
                    Bundle data = new Bundle();
                    // Hands the post's id, image, description and tags to EditPostFragment under
                    // the "topic_" keys.
                    data.putString("topic_id", post.getId());
                    data.putString("topic_image", post.getImageUrl());
                    data.putString("topic_description", post.getDescription());
                    data.putString("topic_tags", post.getTags());
                    openFragment(new EditPostFragment(), true, data);
                } else if (item.getItemId() == R.id.delete_post) {
                    // The reply to the delete comes back through showAlert.
                    presenter.deletePost(topicId);
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        popupMenu.show();
    }

    private void openProfile(PostAuthor author) {
        // The author is matched to the logged-in user by e-mail. A match opens MyProfileFragment,
        // and anyone else's profile opens in UserProfileFragment by name.
        if (author.getEmail().equals(prefs.getString("userEmailId"))) {
            openFragment(new MyProfileFragment(), true, null);
        } else {
            Bundle data = new Bundle();
            data.putString("post_user_name", author.getName());
            openFragment(new UserProfileFragment(), true, data);
        }
    }

    private String fullName(PostAuthor author) {
        // For example, "first" and "last" give "first last"; a null part prints as "null".
        return String.format("%1$s %2$s", author.getFirstName(), author.getLastName());
    }

    /**
     * Loads the post again for its counts, and tells the board to reload when it shows again.
     */
    private void reload() {
        prefs.putBoolean("refresh_stream", true);
        // All three loads repeat because a comment, a delete or a like can change the post's
        // counts, the like state and the list.
        presenter.loadPost(topicId);
        presenter.checkLike(userId, topicId);
        presenter.loadComments(topicId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_comments, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new CommentsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("Comments");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);

        // The three requests go out together, and their replies fill the header, the like icon and
        // the list independently.
        presenter.loadPost(topicId);
        presenter.checkLike(userId, topicId);
        presenter.loadComments(topicId);
    }

    /**
     * The send button: adds the written text as a comment, or as a reply when one was chosen.
     */
    public void onActionClick() {
        // The text is trimmed, so blank or whitespace-only input sends nothing.
        String text = binding.commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        activity.hideKeyboard(getActivity());
        // Line breaks and quotes travel escaped; the lists unescape them again.
        presenter.addComment(topicId, userId, StringEscapeUtils.escapeJava(text), prefs.getString("userFirstName"), replyToId);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes straight from the adapter row and matches this list because the two
        // share it.
        Comment comment = comments.get(position);
        if (view.getId() == R.id.reply_button) {
            // Remembers the comment id and names its author in the hint, for example "Reply to
            // first last"; the next send passes this id as replyToId.
            replyToId = comment.getCommentId();
            binding.commentEditText.setHint(String.format("Reply to %1$s", comment.getName()));
            binding.commentEditText.requestFocus();
        } else if (view.getId() == R.id.delete_comment) {
            // Deletes at once; the reply arrives in showCommentDeleted, which reloads.
            presenter.deleteComment(comment.getCommentId());
        }
    }

    @Override
    public void onLinkClick(String keyword) {
        // Any exception, such as no app being able to open the URL, is printed and otherwise
        // ignored.
        try {
            // A URL opens in another app; a user name opens that member's profile.
            if (AppUtils.isValidUrl(keyword)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(keyword)));
            } else if (prefs.getString("userName").equals(keyword)) {
                openFragment(new MyProfileFragment(), true, null);
            } else {
                Bundle data = new Bundle();
                data.putString("post_user_name", keyword);
                openFragment(new UserProfileFragment(), true, data);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showPost(PostsResponse response) {
        // An empty reply leaves post unchanged; before the first post arrives, that keeps the
        // header taps ignored.
        if (response.getPosts() == null || response.getPosts().isEmpty()) {
            return;
        }
        // Only the first post of the list is used.
        post = response.getPosts().get(0);
        binding.setPostCounts(post);
        binding.setPostAuthor(post.getAuthor());
        // Converts the server's "yyyy-MM-dd HH:mm:ss" time into month name, day and 12-hour time
        // with AM/PM.
        binding.postPostedDate.setText(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", post.getCreatedAt(), "MMMM dd, hh:mm a"));
        Glide.with(this).load(post.getAuthor().getAvatarUrl()).into(binding.postProfilePic);

        // Unescaped before both display and URL extraction, so links are found in the readable
        // text.
        String text = StringEscapeUtils.unescapeJava(post.getDescription());
        binding.postDescription.setLinkText(text);
        // Only the first URL found gets a rich preview, and with no URL the preview view is
        // hidden.
        List<String> urls = AppUtils.extractUrls(text);
        binding.richLinkView.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        if (!urls.isEmpty()) {
            binding.richLinkView.setDefaultClickListener(false);
            // Preview success and failure need no action, so both callbacks stay empty.
            binding.richLinkView.setLink(urls.get(0), new ViewListener() {
                @Override
                public void onSuccess(boolean status) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
        // A post without an image hides the image view instead of leaving an empty space.
        if (TextUtils.isEmpty(post.getImageUrl())) {
            binding.postedImage.setVisibility(View.GONE);
        } else {
            binding.postedImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(post.getImageUrl()).into(binding.postedImage);
        }
        // Only my own post has the edit and delete menu.
        binding.deletePostImageView.setVisibility(post.getUserId().equals(userId) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLikeState(FlagResponse response) {
        // Only a message equal to Boolean.TRUE shows the filled heart; false or null shows the
        // outline.
        boolean liked = Boolean.TRUE.equals(response.getMessage());
        binding.postLikeImageView.setImageResource(liked ? R.drawable.ic_favorite_black_24px : R.drawable.ic_favorite_border_black_24px);
    }

    @Override
    public void showComments(CommentListResponse response) {
        // The shimmer ends on every comments reply, including an empty one.
        binding.commentsShimmerView.stopShimmerAnimation();
        binding.commentsShimmerView.setVisibility(View.GONE);
        // Each comment is a row, followed by a row for each of its replies.
        comments.clear();
        if (response.getComments() != null) {
            for (CommentDetail detail : response.getComments()) {
                // A top-level row uses type 0 and has no reply text. For example, a comment with
                // two replies gives three rows: 0, 1, 1.
                comments.add(new Comment(0, detail.getCommentId(), detail.getUserInfo().getUserId(),
                        fullName(detail.getUserInfo()), detail.getComment(), null));
                if (detail.getNestedComments() != null) {
                    for (engage.daftarkhwan.data.model.comment.Comment reply : detail.getNestedComments()) {
                        // A reply row uses type 1 and keeps the reply's own id and author, with
                        // the parent's text next to the reply's text.
                        comments.add(new Comment(1, reply.getCommentId(), reply.getUserInfo().getUserId(),
                                fullName(reply.getUserInfo()), detail.getComment(), reply.getComment()));
                    }
                }
            }
        }
        // The "no comments" text shows when no rows were built, for example when the comments list
        // is null.
        binding.noCommentsTextView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter receives the same list object it was built with.
        commentAdapter.setComments(comments);
    }

    @Override
    public void showCommentResult(TopicResponse response) {
        // After a successful send the input, the hint and the reply target reset, so the next send
        // comments on the post again.
        binding.commentEditText.setText("");
        binding.commentEditText.setHint(commentHint);
        replyToId = null;
        reload();
    }

    @Override
    public void showCommentDeleted(NoticeResponse response) {
        // A null message skips the snackbar but still reloads.
        if (response.getMessage() != null) {
            showSnackbar(response.getMessage());
        }
        reload();
    }

    @Override
    public void showLike(LikeResponse response) {
        reload();
    }

    @Override
    public void showAlert(AlertResponse response) {
        // Any other message is only shown as a snackbar, and the screen stays open.
        showSnackbar(response.getMessage());
        // As on the board, only this exact reply means the post is gone.
        if (response.getMessage().equals("post deleted")) {
            // The board is told to reload before this screen for the deleted post closes.
            prefs.putBoolean("refresh_stream", true);
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that arrives without initViews having run.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
