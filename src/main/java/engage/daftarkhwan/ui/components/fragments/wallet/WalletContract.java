/*
 * Callbacks the wallet presenter uses to give results to its screen: one page of credit
 * transactions, and the credit balance response.
 */
package engage.daftarkhwan.ui.components.fragments.wallet;

import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface WalletContract {

    interface WalletView extends BaseView {
        void showTransactions(CreditsActivityResponse credits);

        void showBalance(CreditsResponse creditsResponse);
    }
}
