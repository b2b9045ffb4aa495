/*
 * Binds the screen that lists who liked a post. It wires three id-bound views into
 * LikeListBinding, plus a root layout and a linear layout holding 18 copies of an included
 * placeholder row, each with its own child binding. This class has no data variables that drive
 * views. Its passes mostly fan out to the children: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each repeat the same call on all 18 placeholders.
 * setLikeListHandler only stores the handler in the field LikeListBinding declares.
 */
package engage.daftarkhwan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.fragments.likes.LikesFragment;

/**
 * Placeholder field names are offset by one from their slots. PlaceholderN lives in slot N+1, so
 * placeholder1 is slot 2 and placeholder18 is slot 19.
 */
public class FragmentPostLikePeopleBinding extends LikeListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // The table has 23 entries, matching the 23 slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // All 18 includes sit inside slot 1, the linear layout. They all inflate the same placeholder
    // row and take slots 2 to 19 in order.
    sIncludes.setIncludes(1, 
        new String[] {"item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder", "item_post_like_people_placeholder"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
        new int[] {R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder, R.layout.item_post_like_people_placeholder});
  }
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 20 to 22 are found by view id. They are passed up to LikeListBinding as the recycler,
    // the empty-feed text and the shimmer.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.like_views_recycler_view, 20);
    sViewsWithIds.put(R.id.no_feed_text_view, 21);
    sViewsWithIds.put(R.id.like_count_shimmer_view, 22);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout likeContainerLayout;
  /**
   * Each placeholder field holds the child binding object that mapBindings stored in an include
   * slot, not a View.
   */
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder1;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder10;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder11;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder12;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder13;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder14;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder15;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder16;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder17;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder18;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder2;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder3;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder4;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder5;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder6;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder7;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder8;
  @Nullable
  private final engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding likePeoplePlaceholder9;

  public FragmentPostLikePeopleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 23 covers slots 0 to 22: root, container, 18 includes and 3 id-bound
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentPostLikePeopleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match LikeListBinding's parameters: the shimmer in slot 22, the recycler in
    // slot 20 and the text in slot 21.
    super(bindingComponent, root, 0
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
        , (RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    // Slots 0 and 1 are the views this binding holds directly, and each has its tag cleared once
    // it is mapped.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.likeContainerLayout = (LinearLayout) bindings[1];
    this.likeContainerLayout.setTag(null);
    // Each include is cast to its child binding and registered with this binding through
    // setContainedBinding, so it is treated as a child of this parent.
    this.likePeoplePlaceholder1 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[2];
    setContainedBinding(this.likePeoplePlaceholder1);
    // The assignment order here follows field names rather than slots. Placeholder10 comes from
    // slot 11, not slot 10.
    this.likePeoplePlaceholder10 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[11];
    setContainedBinding(this.likePeoplePlaceholder10);
    this.likePeoplePlaceholder11 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[12];
    setContainedBinding(this.likePeoplePlaceholder11);
    this.likePeoplePlaceholder12 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[13];
    setContainedBinding(this.likePeoplePlaceholder12);
    this.likePeoplePlaceholder13 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[14];
    setContainedBinding(this.likePeoplePlaceholder13);
    this.likePeoplePlaceholder14 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[15];
    setContainedBinding(this.likePeoplePlaceholder14);
    this.likePeoplePlaceholder15 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[16];
    setContainedBinding(this.likePeoplePlaceholder15);
    this.likePeoplePlaceholder16 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[17];
    setContainedBinding(this.likePeoplePlaceholder16);
    this.likePeoplePlaceholder17 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[18];
    setContainedBinding(this.likePeoplePlaceholder17);
    this.likePeoplePlaceholder18 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[19];
    setContainedBinding(this.likePeoplePlaceholder18);
    this.likePeoplePlaceholder2 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[3];
    setContainedBinding(this.likePeoplePlaceholder2);
    this.likePeoplePlaceholder3 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[4];
    setContainedBinding(this.likePeoplePlaceholder3);
    this.likePeoplePlaceholder4 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[5];
    setContainedBinding(this.likePeoplePlaceholder4);
    this.likePeoplePlaceholder5 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[6];
    setContainedBinding(this.likePeoplePlaceholder5);
    this.likePeoplePlaceholder6 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[7];
    setContainedBinding(this.likePeoplePlaceholder6);
    this.likePeoplePlaceholder7 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[8];
    setContainedBinding(this.likePeoplePlaceholder7);
    this.likePeoplePlaceholder8 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[9];
    setContainedBinding(this.likePeoplePlaceholder8);
    this.likePeoplePlaceholder9 = (engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding) bindings[10];
    setContainedBinding(this.likePeoplePlaceholder9);
    setRootTag(root);
    // The first pass marks this binding and all 18 children as dirty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this class ever sets. Any nonzero value makes hasPendingBindings
      // report work.
      mDirtyFlags = 0x2L;
    }
    // Each child is invalidated too, so a full rebind here also fully rebinds every placeholder
    // row.
    likePeoplePlaceholder1.invalidateAll();
    likePeoplePlaceholder2.invalidateAll();
    likePeoplePlaceholder3.invalidateAll();
    likePeoplePlaceholder4.invalidateAll();
    likePeoplePlaceholder5.invalidateAll();
    likePeoplePlaceholder6.invalidateAll();
    likePeoplePlaceholder7.invalidateAll();
    likePeoplePlaceholder8.invalidateAll();
    likePeoplePlaceholder9.invalidateAll();
    likePeoplePlaceholder10.invalidateAll();
    likePeoplePlaceholder11.invalidateAll();
    likePeoplePlaceholder12.invalidateAll();
    likePeoplePlaceholder13.invalidateAll();
    likePeoplePlaceholder14.invalidateAll();
    likePeoplePlaceholder15.invalidateAll();
    likePeoplePlaceholder16.invalidateAll();
    likePeoplePlaceholder17.invalidateAll();
    likePeoplePlaceholder18.invalidateAll();
    // The rebind is requested once after all children are marked, on this parent binding.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true as soon as this binding or any one placeholder, checked from 1 to 18, has
    // pending work. It returns false only when none do.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (likePeoplePlaceholder1.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder2.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder3.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder4.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder5.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder6.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder7.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder8.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder9.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder10.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder11.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder12.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder13.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder14.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder15.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder16.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder17.hasPendingBindings()) {
        return true;
    }
    if (likePeoplePlaceholder18.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 30 is the only variable id this binding accepts. Any other id returns false, and a value
      // that is not a LikesFragment fails the cast.
      if (30 == variableId) {
        setLikeListHandler((LikesFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Unlike the setters in FragmentPostCommentsBinding, this one sets no dirty bit, sends no
   * notification and requests no rebind. No view in this binding reads the handler.
   */
  public void setLikeListHandler(@Nullable LikesFragment LikeListHandler) {
    this.likeListHandler = LikeListHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is passed to every placeholder, so each child binding uses this binding's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder1.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder2.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder3.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder4.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder5.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder6.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder7.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder8.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder9.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder10.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder11.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder12.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder13.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder14.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder15.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder16.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder17.setLifecycleOwner(lifecycleOwner);
    likePeoplePlaceholder18.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock so that new marks made during the pass
    // survive. No bit guards any step below, so every pass runs them all.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each of the 18 placeholder bindings is handed to executeBindingsOn in order from 1 to 18.
    // This is how binding work on this screen reaches the included rows.
    executeBindingsOn(likePeoplePlaceholder1);
    executeBindingsOn(likePeoplePlaceholder2);
    executeBindingsOn(likePeoplePlaceholder3);
    executeBindingsOn(likePeoplePlaceholder4);
    executeBindingsOn(likePeoplePlaceholder5);
    executeBindingsOn(likePeoplePlaceholder6);
    executeBindingsOn(likePeoplePlaceholder7);
    executeBindingsOn(likePeoplePlaceholder8);
    executeBindingsOn(likePeoplePlaceholder9);
    executeBindingsOn(likePeoplePlaceholder10);
    executeBindingsOn(likePeoplePlaceholder11);
    executeBindingsOn(likePeoplePlaceholder12);
    executeBindingsOn(likePeoplePlaceholder13);
    executeBindingsOn(likePeoplePlaceholder14);
    executeBindingsOn(likePeoplePlaceholder15);
    executeBindingsOn(likePeoplePlaceholder16);
    executeBindingsOn(likePeoplePlaceholder17);
    executeBindingsOn(likePeoplePlaceholder18);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

}
