/*
 * Holds the main screen's views as public final fields: the bottom navigation, a navigation
 * container, the root ConstraintLayout, a RecyclerView for user search and a plain View. The
 * subclass constructor sets them once, and the component, root and local field count go to
 * ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public abstract class MainBaseBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationViewEx bottomNavigationView;

    @NonNull
    public final FrameLayout navigationContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView searchUsersRecyclerView;

    /**
     * Typed only as View, so callers get no more than View methods without a cast.
     */
    @NonNull
    public final View viewContainer;

    protected MainBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BottomNavigationViewEx bottomNavigationView, FrameLayout navigationContainer, ConstraintLayout rootLayout, RecyclerView searchUsersRecyclerView, View viewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.navigationContainer = navigationContainer;
        this.rootLayout = rootLayout;
        this.searchUsersRecyclerView = searchUsersRecyclerView;
        this.viewContainer = viewContainer;
    }
}
