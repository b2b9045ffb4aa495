package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for the wallet's credits part: the two totals, and the container that holds the monthly
 * credits list and the button that opens the transactions sheet.
 */
public abstract class CreditsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final RelativeLayout creditsContainer;

    @NonNull
    public final TextView pendingTextView;

    protected CreditsLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView balanceTextView, RelativeLayout creditsContainer,
                                  TextView pendingTextView) {
        super(bindingComponent, root, localFieldCount);
        this.balanceTextView = balanceTextView;
        this.creditsContainer = creditsContainer;
        this.pendingTextView = pendingTextView;
    }
}
