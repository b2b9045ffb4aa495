/*
 * Shows credit balance entries in a RecyclerView, one row per balance item, with no click
 * handling. Each row binds its entry through data binding and also sets a month heading and four
 * amount texts by hand.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.credit.BalanceItem;
import engage.daftarkhwan.databinding.ItemCreditsBinding;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter implements PhotoOptions {

    private Context context;
    /**
     * Row source, replaced as a whole by setCredits.
     */
    private List<BalanceItem> credits;

    public CreditAdapter(
            Context context,
            List<BalanceItem> credits) {
        this.context = context;
        this.credits = credits;
    }

    @Override
    public CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCreditsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_credits, parent, false);
        return new CreditViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        CreditViewHolder holder = (CreditViewHolder) genericHolder;
        BalanceItem credit = credits.get(position);
        holder.bind(credit);
    }

    public void setCredits(List<BalanceItem> credits) {
        this.credits = credits;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return credits.size();
    }

    public class CreditViewHolder extends RecyclerView.ViewHolder {
        private final ItemCreditsBinding binding;

        public CreditViewHolder(ItemCreditsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BalanceItem credit) {
            // data binding variable id of the item
            binding.setVariable(17, credit);
            // The entry's date goes to DateUtils with a year-month-day input pattern and a
            // month-name-and-year output pattern, and the result becomes the row heading.
            String newDate = DateUtils.reformatDate(
                    "yyyy-MM-dd",
                    credit.getDate(),
                    "MMMM yyyy");
            binding.monthText.setText(newDate);
            // Each amount arrives as a string and is parsed to a float before formatting, so
            // "150.00" is shown as "Assigned : 150.0"; text that does not parse throws
            // NumberFormatException.
            binding.assignedAmountText.setText(String.format(
                    "Assigned : %1$s",
                    Float.parseFloat(credit.getAssignedAmount())));
            // The total lines reuse the same labels as the amount lines; only the source field
            // differs.
            binding.assignedTotalText.setText(String.format(
                    "Assigned : %1$s",
                    Float.parseFloat(credit.getAssignedTotal())));
            binding.consumedAmountText.setText(String.format(
                    "Consumed : %1$s",
                    Float.parseFloat(credit.getConsumedAmount())));
            binding.consumedTotalText.setText(String.format(
                    "Consumed : %1$s",
                    Float.parseFloat(credit.getConsumedTotal())));
            // Applies the data-bound values at once rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
