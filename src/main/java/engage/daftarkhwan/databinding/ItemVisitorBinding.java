/*
 * Declares the visitor row's typed view fields and its one visitor variable, and leaves the view
 * lookup and binding passes to ItemVisitorBindingImpl. The subclass finds each view by id and
 * hands it to the protected constructor. The adapter then fills those views directly through these
 * public fields. The fields are final and set once, so a binding always refers to the views of the
 * one row it was inflated for.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.data.model.visitors.Visitor;

/**
 * Binding for one row of the visitors list: the visitor's details, the check-in and check-out
 * times, and the accept, reject and options buttons. The adapter fills the views itself, so the
 * visitor variable is only stored.
 */
public abstract class ItemVisitorBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptButton;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView checkInText;

    @NonNull
    public final TextView checkOutText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ImageView optionsButton;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final TextView rejectedLabel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Holds whatever setVisitorlog last received, null included. No binding pass shown reads it,
     * so changing it alone alters no view.
     */
    @Bindable
    protected Visitor mVisitorlog;

    /**
     * Assigns each view to its field by parameter position. The eight TextView parameters and the
     * two Button parameters can be swapped without a compile error, so this order must match the
     * call in ItemVisitorBindingImpl.
     */
    protected ItemVisitorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 Button acceptButton, CircleImageView avatarImage,
                                 TextView checkInText, TextView checkOutText,
                                 LinearLayout contentLayout, TextView descriptionText,
                                 TextView nameText, TextView noteText, ImageView optionsButton,
                                 Button rejectButton, TextView rejectedLabel, TextView statusText,
                                 TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.avatarImage = avatarImage;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.noteText = noteText;
        this.optionsButton = optionsButton;
        this.rejectButton = rejectButton;
        this.rejectedLabel = rejectedLabel;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
    }

    /**
     * ItemVisitorBindingImpl implements this, and its setVariable routes id 39 here; null is
     * accepted.
     */
    public abstract void setVisitorlog(@Nullable Visitor visitorlog);
}
