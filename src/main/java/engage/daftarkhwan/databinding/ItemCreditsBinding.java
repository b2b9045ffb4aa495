/*
 * Abstract holder for a monthly credits row. It keeps the month text and four amount texts as
 * public fields and the current BalanceItem in a protected field. A subclass resolves the views,
 * passes them through the constructor and implements setCredit.
 */
package engage.daftarkhwan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import engage.daftarkhwan.data.model.credit.BalanceItem;

/**
 * Base for one month of the wallet's credits list: the month, and the credits assigned and
 * consumed.
 */
public abstract class ItemCreditsBinding extends ViewDataBinding {

    @NonNull
    public final TextView assignedAmountText;

    @NonNull
    public final TextView assignedTotalText;

    @NonNull
    public final TextView consumedAmountText;

    @NonNull
    public final TextView consumedTotalText;

    @NonNull
    public final TextView monthText;

    /**
     * Set through a subclass's setCredit; nothing in this class reads it.
     */
    @Bindable
    protected BalanceItem mCredit;

    protected ItemCreditsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView assignedAmountText, TextView assignedTotalText,
            TextView consumedAmountText, TextView consumedTotalText, TextView monthText) {
        // localFieldCount is how many observable fields the superclass tracks;
        // ItemCreditsBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.assignedAmountText = assignedAmountText;
        this.assignedTotalText = assignedTotalText;
        this.consumedAmountText = consumedAmountText;
        this.consumedTotalText = consumedTotalText;
        this.monthText = monthText;
    }

    /**
     * ItemCreditsBindingImpl stores the item here, marks it dirty and requests a rebind, but
     * writes no view.
     */
    public abstract void setCredit(@Nullable BalanceItem credit);
}
