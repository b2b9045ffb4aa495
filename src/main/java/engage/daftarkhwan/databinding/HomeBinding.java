package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import engage.daftarkhwan.ui.components.home.HomeActivity;

/**
 * Binding for the home layout: the container the screens are shown in and, above it, the one that
 * holds the current screen's toolbar. The drawer's views are found by id.
 */
public abstract class HomeBinding extends ViewDataBinding {

    @Bindable
    protected HomeActivity mActivity;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final FrameLayout toolbarContainer;

    protected HomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                          FrameLayout fragmentContainer, FrameLayout toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbarContainer = toolbarContainer;
    }

    public abstract void setActivity(@Nullable HomeActivity activity);
}
