package engage.daftarkhwan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for the wallet's transactions bottom sheet. The sheet is the layout's root, and it holds
 * the transactions list.
 */
public abstract class TransactionsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout transactionsSheet;

    protected TransactionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  LinearLayout transactionsSheet) {
        super(bindingComponent, root, localFieldCount);
        this.transactionsSheet = transactionsSheet;
    }
}
