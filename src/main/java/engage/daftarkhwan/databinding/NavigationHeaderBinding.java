/*
 * Holds the navigation drawer header's views so other code can reach them by field: the header
 * layout, the menu list, the round profile picture, and the user's name and designation.
 * Subclasses find these views and pass them in. The constructor keeps them and forwards the rest
 * to ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavigationHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView navigationMenu;

    @NonNull
    public final CircleImageView profilePic;

    @NonNull
    public final TextView userDesignation;

    @NonNull
    public final TextView userName;

    /**
     * The implementation passes the header layout from slot 0 of its mapped bindings array.
     */
    protected NavigationHeaderBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, LinearLayout headerLayout,
                                      RecyclerView navigationMenu, CircleImageView profilePic,
                                      TextView userDesignation, TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.navigationMenu = navigationMenu;
        this.profilePic = profilePic;
        this.userDesignation = userDesignation;
        this.userName = userName;
    }
}
