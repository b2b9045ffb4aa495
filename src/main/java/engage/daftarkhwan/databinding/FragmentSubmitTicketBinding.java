/*
 * Declares the typed view fields and the presenter slot of the submit ticket binding, and leaves
 * layout lookup and rebind logic to a subclass. A subclass constructor finds the fifteen views and
 * passes them in parameter order to the protected constructor, which stores each one in a final
 * field. Callers then reach the views directly through these fields. setPresenter is the one
 * abstract hook: a subclass uses it to store the presenter and to decide whether a rebind follows.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import engage.daftarkhwan.ui.components.features.submitticket.SubmitTicketFragment;

/**
 * Views of the submit ticket layout plus its SubmitTicketFragment presenter. uploadImageView is
 * the "attach a photo" row; imagePreviewLayout holds the photo's name and removeImageView.
 */
public abstract class FragmentSubmitTicketBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout uploadImageView;

    @NonNull
    public final ImageView subCategoryImageView;

    @NonNull
    public final EditText descriptionEditText;

    @NonNull
    public final RelativeLayout removeImageView;

    @NonNull
    public final TextView imageNameTextView;

    @NonNull
    public final RelativeLayout imagePreviewLayout;

    @NonNull
    public final ImageView removeIconImageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout subCategoryLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView descriptionLabelTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subCategoryTextView;

    @NonNull
    public final ImageView uploadIconImageView;

    @Bindable
    protected SubmitTicketFragment presenter;

    /**
     * Each view is assigned only here into a final field, so every view reference is fixed for the
     * life of the binding. The argument order must match the subclass call exactly, because
     * several parameters share a type: four TextViews, three RelativeLayouts and three ImageViews.
     * A swap would still compile but would bind the wrong view.
     */
    protected FragmentSubmitTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView cardView, RelativeLayout uploadImageView, ImageView subCategoryImageView, EditText descriptionEditText, RelativeLayout removeImageView, TextView imageNameTextView, RelativeLayout imagePreviewLayout, ImageView removeIconImageView, ScrollView scrollView, ConstraintLayout subCategoryLayout, Button submitButton, TextView descriptionLabelTextView, TextView titleTextView, TextView subCategoryTextView, ImageView uploadIconImageView) {
        // _localFieldCount is the number of observable fields the base class tracks; the submit
        // ticket implementation passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.uploadImageView = uploadImageView;
        this.subCategoryImageView = subCategoryImageView;
        this.descriptionEditText = descriptionEditText;
        this.removeImageView = removeImageView;
        this.imageNameTextView = imageNameTextView;
        this.imagePreviewLayout = imagePreviewLayout;
        this.removeIconImageView = removeIconImageView;
        this.scrollView = scrollView;
        this.subCategoryLayout = subCategoryLayout;
        this.submitButton = submitButton;
        this.descriptionLabelTextView = descriptionLabelTextView;
        this.titleTextView = titleTextView;
        this.subCategoryTextView = subCategoryTextView;
        this.uploadIconImageView = uploadIconImageView;
    }

    /**
     * The submit ticket implementation sets dirty bit 1, notifies observers and requests a rebind,
     * but only a full rebind attaches the click listeners.
     */
    public abstract void setPresenter(@Nullable SubmitTicketFragment Presenter);
}
