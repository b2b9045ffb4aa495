package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Base binding that only exposes the layout's single image view. It declares no variables or
 * listeners.
 */
public abstract class ImageBindingBase extends ViewDataBinding
{
    @NonNull
    public final ImageView imageView;

    protected ImageBindingBase(final DataBindingComponent dataBindingComponent, final View view,
                               final int n, final ImageView imageView) {
        super(dataBindingComponent, view, n);
        this.imageView = imageView;
    }
}
