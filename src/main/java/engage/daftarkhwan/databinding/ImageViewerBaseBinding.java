/*
 * Holds the image viewer layout's close button and zoomable ImageViewTouch as public final fields
 * that the subclass constructor sets once; the component, root and local field count go straight
 * to ViewDataBinding.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageViewTouch fullScreenView;

    protected ImageViewerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ImageViewTouch fullScreenView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fullScreenView = fullScreenView;
    }
}
