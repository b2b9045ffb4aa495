package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base for one grey room placeholder of the meetings screen's shimmer. The screen's binding holds
 * four of them as included children and uses only the ViewDataBinding methods.
 */
public abstract class MeetingPlaceholderBinding extends ViewDataBinding {

    protected MeetingPlaceholderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
