/*
 * Base type for the post-comments screen binding. It holds a final reference to each of the 28
 * views the screen exposes, plus three bindable variables: the post that supplies the counts, the
 * post's author and the CommentsFragment click handler. The subclass FragmentPostCommentsBinding
 * passes the views from its slot array through this constructor and implements the three abstract
 * setters. Each of those setters stores the value here, marks a dirty bit and requests a rebind,
 * so views update on the next binding pass rather than at once.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hendraanggrian.widget.SocialEditText;
import com.tylersuehr.socialtextview.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.ui.components.fragments.comments.CommentsFragment;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

public abstract class PostBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addPostLayout;

  @NonNull
  public final ConstraintLayout commentConstraintLayout;

  @NonNull
  public final SocialEditText commentEditText;

  @NonNull
  public final ImageView commentsImageView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final RelativeLayout commentsSection;

  @NonNull
  public final ImageView deletePostImageView;

  @NonNull
  public final ConstraintLayout likeConstraintLayout;

  @NonNull
  public final TextView noCommentsTextView;

  /**
   * Shows the like count as text, written on each pass that has the postCounts bit or the
   * full-pass bit set.
   */
  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final ShimmerFrameLayout commentsShimmerView;

  @NonNull
  public final SocialTextView postDescription;

  @NonNull
  public final ConstraintLayout postLayout;

  @NonNull
  public final ImageView postLikeImageView;

  /**
   * Shows the comment count as text, updated under the same conditions as likeCountView.
   */
  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView postPostedDate;

  /**
   * Shows the author's first and last name joined by a space.
   */
  @NonNull
  public final TextView postAuthorView;

  @NonNull
  public final CircleImageView postProfilePic;

  @NonNull
  public final ImageView postedImage;

  @NonNull
  public final RichLinkView richLinkView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView separatorTextView;

  @NonNull
  public final ConstraintLayout shareConstraintLayout;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final Button showMoreButton;

  /**
   * The only view given a click listener by the subclass. A tap reaches clickHandler.onActionClick
   * when a handler is set.
   */
  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final CircleImageView userProfilePic;

  /**
   * Read for its like and comment counts only. When it is null, both counts display as 0.
   */
  @Bindable
  protected Post postCounts;

  @Bindable
  protected PostAuthor postAuthor;

  /**
   * Not used to update any view. The subclass reads it at tap time, so replacing it needs no
   * rebind.
   */
  @Bindable
  protected CommentsFragment clickHandler;

  /**
   * The parameter order must stay in step with the subclass's super call. Many neighbours share a
   * type, such as the several TextViews and ImageViews, so reordering them would still compile but
   * swap views silently.
   */
  protected PostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addPostLayout, ConstraintLayout commentConstraintLayout,
      SocialEditText commentEditText, ImageView commentsImageView, RecyclerView commentsRecyclerView,
      RelativeLayout commentsSection, ImageView deletePostImageView,
      ConstraintLayout likeConstraintLayout, TextView noCommentsTextView, TextView likeCountView,
      ShimmerFrameLayout commentsShimmerView, SocialTextView postDescription,
      ConstraintLayout postLayout, ImageView postLikeImageView, TextView commentCountView,
      TextView postPostedDate, TextView postAuthorView, CircleImageView postProfilePic,
      ImageView postedImage, RichLinkView richLinkView, ScrollView scrollView,
      TextView separatorTextView, ConstraintLayout shareConstraintLayout, ImageView shareImageView,
      TextView shareTextView, Button showMoreButton, ImageView actionImageView,
      CircleImageView userProfilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostLayout = addPostLayout;
    this.commentConstraintLayout = commentConstraintLayout;
    this.commentEditText = commentEditText;
    this.commentsImageView = commentsImageView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentsSection = commentsSection;
    this.deletePostImageView = deletePostImageView;
    this.likeConstraintLayout = likeConstraintLayout;
    this.noCommentsTextView = noCommentsTextView;
    this.likeCountView = likeCountView;
    this.commentsShimmerView = commentsShimmerView;
    this.postDescription = postDescription;
    this.postLayout = postLayout;
    this.postLikeImageView = postLikeImageView;
    this.commentCountView = commentCountView;
    this.postPostedDate = postPostedDate;
    this.postAuthorView = postAuthorView;
    this.postProfilePic = postProfilePic;
    this.postedImage = postedImage;
    this.richLinkView = richLinkView;
    this.scrollView = scrollView;
    this.separatorTextView = separatorTextView;
    this.shareConstraintLayout = shareConstraintLayout;
    this.shareImageView = shareImageView;
    this.shareTextView = shareTextView;
    this.showMoreButton = showMoreButton;
    this.actionImageView = actionImageView;
    this.userProfilePic = userProfilePic;
  }

  /**
   * The implementation must store the value, mark its dirty bit and request a rebind. A field set
   * in any other way is only shown after another change triggers a pass.
   */
  public abstract void setPostCounts(@Nullable Post postCounts);

  public abstract void setPostAuthor(@Nullable PostAuthor postAuthor);

  public abstract void setClickHandler(@Nullable CommentsFragment clickHandler);
}
