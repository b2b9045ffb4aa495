/*
 * Base for a layout binding with one image view, kept as a public non-null field for callers; it
 * adds no variables or binding logic of its own.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBindingBase extends ViewDataBinding
{
    @NonNull
    public final ImageView imageView;

    protected ImageBindingBase(final DataBindingComponent bindingComponent, final View root,
                               final int localFieldCount, final ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
