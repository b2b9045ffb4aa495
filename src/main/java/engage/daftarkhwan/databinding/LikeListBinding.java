/*
 * Base type for the likes-list screen binding. It holds three view references, a shimmer
 * placeholder, a recycler and an empty-feed text, plus a bindable LikesFragment handler.
 * FragmentPostLikePeopleBinding supplies the views from its id-bound slots 22, 20 and 21 and fills
 * the handler through setLikeListHandler.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import engage.daftarkhwan.ui.components.fragments.likes.LikesFragment;

public abstract class LikeListBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout likeCountShimmerView;

  @NonNull
  public final RecyclerView likeViewsRecyclerView;

  @NonNull
  public final TextView noFeedTextView;

  /**
   * Written only by the subclass's setLikeListHandler. It may be null until that is called.
   */
  @Bindable
  protected LikesFragment likeListHandler;

  /**
   * The local field count is passed straight to ViewDataBinding, and the subclass passes 0.
   */
  protected LikeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout likeCountShimmerView,
      RecyclerView likeViewsRecyclerView, TextView noFeedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeCountShimmerView = likeCountShimmerView;
    this.likeViewsRecyclerView = likeViewsRecyclerView;
    this.noFeedTextView = noFeedTextView;
  }
}
