/*
 * Abstract base that owns the board's views and the bindable fragment. The concrete binding
 * supplies the views through the constructor and implements setBoard to store the fragment and
 * schedule a rebind.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import engage.daftarkhwan.ui.components.board.BoardFragment;

/**
 * Views of the board: the announcement list above the pull-to-refresh post list, and the button
 * that opens a new post.
 */
public abstract class BoardBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView announRecyclerView;

    @NonNull
    public final RecyclerView boardRecyclerView;

    @NonNull
    public final FloatingActionButton createPostFab;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @Bindable
    protected BoardFragment board;

    /**
     * Both RecyclerView arguments share a type, so their order must match the subclass's slot
     * mapping or the two lists are swapped silently.
     */
    protected BoardBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView announRecyclerView, RecyclerView boardRecyclerView,
                               FloatingActionButton createPostFab, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.announRecyclerView = announRecyclerView;
        this.boardRecyclerView = boardRecyclerView;
        this.createPostFab = createPostFab;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation must store the fragment in board and request a rebind.
     */
    public abstract void setBoard(@Nullable BoardFragment board);
}
