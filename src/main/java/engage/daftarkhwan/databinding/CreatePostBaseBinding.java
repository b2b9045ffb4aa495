/*
 * Abstract binding base for the post editor. It exposes the editor's views as final fields and
 * holds one bindable EditPostFragment. A concrete subclass looks the views up, passes them to the
 * constructor in the order listed, and implements setCallbacks to fill mCallbacks.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenchtose.nocropper.CropperView;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.custom.views.CustomAutoCompleteView;
import engage.daftarkhwan.ui.components.upload.EditPostFragment;

import io.github.ponnamkarthik.richlinkpreview.RichLinkView;

/**
 * Views of the create-post layout and the fragment its four click targets report to.
 */
public abstract class CreatePostBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addLayout;

    @NonNull
    public final RelativeLayout contentRelativeLayout;

    @NonNull
    public final Button cameraButton;

    @NonNull
    public final ImageView imageOptions;

    @NonNull
    public final CustomAutoCompleteView descriptionEditText;

    @NonNull
    public final RelativeLayout imageCropLayout;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final CropperView imageview;

    @NonNull
    public final RelativeLayout inputRelativeLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView postImage;

    @NonNull
    public final CircleImageView postProfilePic;

    @NonNull
    public final RelativeLayout removeImageLayout;

    /**
     * RichLinkView comes from the richlinkpreview library, which draws a preview card for a link.
     */
    @NonNull
    public final RichLinkView richLinkView;

    @NonNull
    public final Button status;

    @NonNull
    public final TextView textView;

    /**
     * Read at click time, so a null value makes the clicks do nothing.
     */
    @Bindable
    protected EditPostFragment mCallbacks;

    /**
     * Every argument is stored in the field with the same name. Many share a type (five
     * ImageViews, four RelativeLayouts, two Buttons), so an argument out of order compiles but
     * binds the wrong view.
     */
    protected CreatePostBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout addLayout, RelativeLayout contentRelativeLayout, Button cameraButton,
                                    ImageView imageOptions, CustomAutoCompleteView descriptionEditText,
                                    RelativeLayout imageCropLayout, ImageView imageView4, ImageView imageView5,
                                    CropperView imageview, RelativeLayout inputRelativeLayout, TextView nameTextView,
                                    ImageView postImage, CircleImageView postProfilePic, RelativeLayout removeImageLayout,
                                    RichLinkView richLinkView, Button status, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLayout = addLayout;
        this.contentRelativeLayout = contentRelativeLayout;
        this.cameraButton = cameraButton;
        this.imageOptions = imageOptions;
        this.descriptionEditText = descriptionEditText;
        this.imageCropLayout = imageCropLayout;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageview = imageview;
        this.inputRelativeLayout = inputRelativeLayout;
        this.nameTextView = nameTextView;
        this.postImage = postImage;
        this.postProfilePic = postProfilePic;
        this.removeImageLayout = removeImageLayout;
        this.richLinkView = richLinkView;
        this.status = status;
        this.textView = textView;
    }

    /**
     * The concrete binding implements this as the setter for mCallbacks.
     */
    public abstract void setCallbacks(@Nullable EditPostFragment callbacks);
}
