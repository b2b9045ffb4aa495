/*
 * Exposes the toolbar layout's twelve views as public final fields, four of them under a second
 * name. Both names of a pair point to one object, so hiding or changing a view through one name
 * shows through the other. A generated subclass resolves the views and passes them to the
 * constructor. This class holds only the references and does no binding work itself.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for the tool bar layout that each screen inflates and hands to HomeActivity. The root is
 * the Toolbar itself. It holds view references only and declares no variables.
 */
public abstract class ToolBarBinding extends ViewDataBinding {

    /**
     * The booking screen's names for the notification, back, title and wallet views. Each one is
     * the same view as its twin below.
     */
    @NonNull
    public final ImageView actionView;

    /**
     * Set from toolbarLeftImageView, not from toolbarBackImageView, which is a different view.
     */
    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final RelativeLayout defaultLayout;

    @NonNull
    public final View newNotificationIndicator;

    @NonNull
    public final ImageView notificationImageView;

    /**
     * Set to the wallet image view, so nothing separate is reached through this name.
     */
    @NonNull
    public final ImageView optionsView;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Set to the same TextView as toolbarTitleTextView.
     */
    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * This is a separate view from backImageView, which is set to the left image view.
     */
    @NonNull
    public final ImageView toolbarBackImageView;

    @NonNull
    public final ImageView toolbarCloseImageView;

    @NonNull
    public final ImageView toolbarLeftImageView;

    @NonNull
    public final TextView toolbarTitleTextView;

    @NonNull
    public final EditText userSearchEditText;

    @NonNull
    public final ImageView userSearchImageView;

    @NonNull
    public final ImageView walletImageView;

    /**
     * Arguments arrive in a fixed order, each cast from a binding slot by the subclass. Several
     * share a type, so swapping two ImageView arguments would still compile but wire the wrong
     * views.
     */
    protected ToolBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             RelativeLayout defaultLayout, View newNotificationIndicator,
                             ImageView notificationImageView, LinearLayout searchLayout,
                             Toolbar toolbar, ImageView toolbarBackImageView,
                             ImageView toolbarCloseImageView, ImageView toolbarLeftImageView,
                             TextView toolbarTitleTextView, EditText userSearchEditText,
                             ImageView userSearchImageView, ImageView walletImageView) {
        super(bindingComponent, root, localFieldCount);
        // The four alias fields reuse existing arguments, so none of them needs a parameter of its
        // own.
        this.actionView = notificationImageView;
        this.backImageView = toolbarLeftImageView;
        this.defaultLayout = defaultLayout;
        this.newNotificationIndicator = newNotificationIndicator;
        this.notificationImageView = notificationImageView;
        this.optionsView = walletImageView;
        this.searchLayout = searchLayout;
        this.titleTextView = toolbarTitleTextView;
        this.toolbar = toolbar;
        this.toolbarBackImageView = toolbarBackImageView;
        this.toolbarCloseImageView = toolbarCloseImageView;
        this.toolbarLeftImageView = toolbarLeftImageView;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.userSearchEditText = userSearchEditText;
        this.userSearchImageView = userSearchImageView;
        this.walletImageView = walletImageView;
    }
}
