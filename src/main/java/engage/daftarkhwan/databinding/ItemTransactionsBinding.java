/*
 * Declares the public text views and the stored CreditItem for a transaction row.
 * setTransactionmodel is left to the concrete subclass, which finds both views in the inflated
 * layout and passes them to the protected constructor.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.dto.credit.CreditItem;

/**
 * Base for one row of the wallet's transactions sheet: its date and time, and its credits.
 */
public abstract class ItemTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final TextView dateTimeText;

    /**
     * Protected and marked bindable, so the subclass can write it in setTransactionmodel.
     */
    @Bindable
    protected CreditItem mTransactionmodel;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged. The subclass passes 0, and its
     * onFieldChange returns false.
     */
    protected ItemTransactionsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView creditsText, TextView dateTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.creditsText = creditsText;
        this.dateTimeText = dateTimeText;
    }

    public abstract void setTransactionmodel(@Nullable CreditItem transactionmodel);
}
