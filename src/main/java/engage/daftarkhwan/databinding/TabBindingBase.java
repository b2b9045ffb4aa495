/*
 * Holds the tab's icon and title views as final public fields, filled once by TabBinding, so code
 * holding a tab binding can set the icon and text on them directly.
 */
package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for one custom tab: its icon and its title. It declares no variables.
 */
public abstract class TabBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView tabImage;

    @NonNull
    public final TextView tabText;

    /**
     * Stores the two views in parameter order; TabBinding passes slot 1 as the image and slot 2 as
     * the text.
     */
    protected TabBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             ImageView tabImage, TextView tabText) {
        super(bindingComponent, root, localFieldCount);
        this.tabImage = tabImage;
        this.tabText = tabText;
    }
}
