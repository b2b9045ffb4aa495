/*
 * Shows credit transactions in a RecyclerView with no click handling. Each row gets its CreditItem
 * through a binding variable, and the date, time and credit texts are built in code. The date and
 * time come from separate strings with their own patterns and are joined into one line. The list
 * is swapped only through setItems.
 */
package engage.daftarkhwan.ui.components.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ItemTransactionsBinding;
import engage.daftarkhwan.dto.credit.CreditItem;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> implements PhotoOptions {

    private List<CreditItem> items;

    public TransactionsAdapter(List<CreditItem> items) {
        this.items = items;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemTransactionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_transactions, viewGroup, false);

        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder transactionViewHolder, int i) {
        CreditItem item = items.get(i);
        transactionViewHolder.bind(item);
    }

    /**
     * Replaces the list and redraws every row, with no item-level change notices.
     */
    public void setItems(List<CreditItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final ItemTransactionsBinding binding;

        public TransactionViewHolder(ItemTransactionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CreditItem item) {
            binding.setVariable(10, item);

            String dateString = item.getDate();
            // The date string holds only a date, so it is read with a date-only pattern and shown
            // as full month name and day.
            String convertedDate = DateUtils.reformatDate("yyyy-MM-dd", dateString, "MMMM dd");


            String timeString = item.getTime();
            // The time string holds only a 24-hour time, so it is read as HH:mm:ss and shown as
            // 12-hour time with AM/PM; for example, 14:05:00 becomes 02:05 PM.
            String convertedTime = DateUtils.reformatDate("HH:mm:ss", timeString, "hh:mm a");


            binding.dateTimeText.setText(String.format("%1$s, %2$s", convertedDate, convertedTime));
            // The credits value is formatted with %s, so a value of 50 appears as "50 Credits"
            // whatever its numeric type.
            binding.creditsText.setText(String.format("%1$s Credits", item.getCredits()));
            binding.executePendingBindings();
        }

    }
}
