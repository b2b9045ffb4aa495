package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for the about layout: the app logo, the version and the copyright line.
 */
public abstract class AppInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final TextView copyRight;

    @NonNull
    public final TextView versionCode;

    /**
     * The two TextView arguments share a type, so passing them in the wrong order compiles but
     * swaps the views.
     */
    protected AppInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             ImageView appLogo, TextView copyRight, TextView versionCode) {
        super(bindingComponent, root, localFieldCount);
        this.appLogo = appLogo;
        this.copyRight = copyRight;
        this.versionCode = versionCode;
    }
}
