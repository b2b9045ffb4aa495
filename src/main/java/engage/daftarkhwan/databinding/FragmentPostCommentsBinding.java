/*
 * Binds the post-comments screen by putting 30 view slots from the inflated layout into the
 * PostBinding fields, then keeping three TextViews and one ImageView in step with three variables.
 * Each setter stores its value in the field PostBinding declares, sets one bit in mDirtyFlags,
 * notifies listeners and requests a rebind. executeBindings later takes a snapshot of those bits
 * and updates only the views whose inputs changed. The author's first and last name become
 * postAuthorView's text, and the post's like and comment counts become likeCountView and
 * commentCountView. A tap on actionImageView is forwarded to the click handler's onActionClick.
 */
package engage.daftarkhwan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.clicklistener.PositionClickListener;
import engage.daftarkhwan.data.model.post.Post;
import engage.daftarkhwan.data.model.post.PostAuthor;
import engage.daftarkhwan.ui.components.fragments.comments.CommentsFragment;

/**
 * Implements ItemClickCallback so that the listener built in the constructor can call back into
 * onItemClick.
 */
public class FragmentPostCommentsBinding extends PostBinding implements PositionClickListener.ItemClickCallback {
  /**
   * No layouts are included here, so mapBindings gets null for the include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 5 are absent from this table;
   * they are the views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.post_comments_shimmer_view, 6);
    sViewsWithIds.put(R.id.comments_section, 7);
    sViewsWithIds.put(R.id.scroll_view, 8);
    sViewsWithIds.put(R.id.post_layout, 9);
    sViewsWithIds.put(R.id.post_profile_pic, 10);
    sViewsWithIds.put(R.id.delete_post_image_view, 11);
    sViewsWithIds.put(R.id.post_posted_date, 12);
    sViewsWithIds.put(R.id.post_description, 13);
    sViewsWithIds.put(R.id.show_more_button, 14);
    sViewsWithIds.put(R.id.richLinkView, 15);
    sViewsWithIds.put(R.id.posted_image, 16);
    sViewsWithIds.put(R.id.separator_one_text_view, 17);
    sViewsWithIds.put(R.id.like_constraint_layout, 18);
    sViewsWithIds.put(R.id.post_like_image_view, 19);
    sViewsWithIds.put(R.id.comment_constraint_layout, 20);
    sViewsWithIds.put(R.id.comments_image_view, 21);
    sViewsWithIds.put(R.id.share_constraint_layout, 22);
    sViewsWithIds.put(R.id.share_image_view, 23);
    sViewsWithIds.put(R.id.share_text_view, 24);
    sViewsWithIds.put(R.id.comments_recycler_view, 25);
    sViewsWithIds.put(R.id.no_comments_text_view, 26);
    sViewsWithIds.put(R.id.add_your_post_layout, 27);
    sViewsWithIds.put(R.id.user_profile_pic, 28);
    sViewsWithIds.put(R.id.comment_edit_text, 29);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final LinearLayout linearLayout;
  /**
   * Built once in the constructor and attached to actionImageView only on a full binding pass.
   */
  @Nullable
  private final View.OnClickListener clickListener;

  public FragmentPostCommentsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 30-element array, one element for
    // each slot from 0 to 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentPostCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow PostBinding's parameter order. Many parameters share a type, so a
    // swapped index would still compile but bind the wrong view; for example, likeCountView is
    // slot 4 and commentCountView is slot 3. Zero local fields are passed because nothing is
    // observed, and onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[27]
        , (android.support.constraint.ConstraintLayout) bindings[20]
        , (com.hendraanggrian.widget.SocialEditText) bindings[29]
        , (android.widget.ImageView) bindings[21]
        , (android.support.v7.widget.RecyclerView) bindings[25]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.support.constraint.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
        , (com.tylersuehr.socialtextview.SocialTextView) bindings[13]
        , (android.support.constraint.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
        , (android.widget.ImageView) bindings[16]
        , (io.github.ponnamkarthik.richlinkpreview.RichLinkView) bindings[15]
        , (android.widget.ScrollView) bindings[8]
        , (android.widget.TextView) bindings[17]
        , (android.support.constraint.ConstraintLayout) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.Button) bindings[14]
        , (android.widget.ImageView) bindings[5]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
        );
    // Slots 0 to 5 are the views this binding updates or holds directly, and each one has its tag
    // cleared once it is mapped.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.linearLayout = (android.widget.LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    this.likeCountView.setTag(null);
    this.commentCountView.setTag(null);
    this.postAuthorView.setTag(null);
    this.actionImageView.setTag(null);
    setRootTag(root);
    // onItemClick reads neither its position nor its view argument, so only the callback target
    // matters here.
    this.clickListener = new PositionClickListener(this, 1);
    // Sets the full-pass bit so that the first executeBindings writes every view and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x8 replaces any pending bits, which is harmless: 0x8 passes the 0xc test, the
      // 0xa test and the listener test, so every view is rebound anyway.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Each id is the same one its setter passes to notifyPropertyChanged. A value of the wrong
      // type fails the cast with a ClassCastException, and an unknown id leaves everything
      // unchanged and returns false.
      if (38 == variableId) {
        setClickHandler((CommentsFragment) variable);
      }
      else if (46 == variableId) {
        setPostAuthor((PostAuthor) variable);
      }
      else if (25 == variableId) {
        setPostCounts((Post) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and clearing it under the lock means that a setter running during this
    // pass sets a fresh bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String postCountsLikeCountString = null;
    Post postCounts = this.postCounts;
    PostAuthor postAuthor = this.postAuthor;
    java.lang.String postAuthorFullName = null;
    java.lang.String postCountsCommentsCountString = null;
    CommentsFragment clickHandler = this.clickHandler;

    // 0xc is the postCounts bit 0x4 plus the full-pass bit 0x8. For example, after only
    // setPostCounts, dirtyFlags is 0x4. Then 0x4 & 0xc is nonzero and this block runs, 0x4 & 0xa
    // is 0 so the author block is skipped, and 0x4 & 0x8 is 0 so the listener is left alone.
    if ((dirtyFlags & 0xcL) != 0) {
        java.lang.Integer postCountsGetCommentsCountInt = null;
        java.lang.Integer postCountsGetLikeCountInt = null;

        // A null post leaves both Integers null.
        if (postCounts != null) {
          postCountsGetCommentsCountInt = postCounts.getCommentsCount();
          postCountsGetLikeCountInt = postCounts.getLikesCount();
        }

        // missing counts are shown as 0
        postCountsCommentsCountString = java.lang.String.valueOf(android.databinding.ViewDataBinding.safeUnbox(postCountsGetCommentsCountInt));
        // For example, a likes count of 12 gives the text "12".
        postCountsLikeCountString = java.lang.String.valueOf(android.databinding.ViewDataBinding.safeUnbox(postCountsGetLikeCountInt));
    }
    // 0xa is the postAuthor bit 0x2 plus the full-pass bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
        java.lang.String postAuthorFirstName = null;
        java.lang.String postAuthorLastName = null;

        if (postAuthor != null) {
          postAuthorFirstName = postAuthor.getFirstName();
          postAuthorLastName = postAuthor.getLastName();
        }

        // For example, first name A and last name B give "A B".
        postAuthorFullName = postAuthorFirstName + " " + postAuthorLastName;
    }
    // The clickHandler bit 0x1 appears in no mask. onItemClick reads the field when the tap
    // happens, so a new handler takes effect without any rebinding.
    if ((dirtyFlags & 0x8L) != 0) {
      this.actionImageView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, postCountsLikeCountString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, postCountsCommentsCountString);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.postAuthorView, postAuthorFullName);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Read once into a local. With a null handler the tap does nothing.
    CommentsFragment clickHandler = this.clickHandler;
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {

      clickHandler.onActionClick();
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): postAuthor
      flag 2 (0x4L): postCounts
      flag 3 (0x8L): null
    flag mapping end*/

  @Override
  public void setPostCounts(@Nullable Post postCounts) {
    // The view is not touched here. The bit makes the next executeBindings rewrite both count
    // texts.
    this.postCounts = postCounts;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setPostAuthor(@Nullable PostAuthor postAuthor) {
    // The bit makes the next pass rebuild the author's name text.
    this.postAuthor = postAuthor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public void setClickHandler(@Nullable CommentsFragment clickHandler) {
    // The bit is set for consistency, but no view depends on it. The new handler is simply read on
    // the next tap.
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
}
