/*
 * Holds a credit total and the BalanceItem entries under credits. The total arrives as a string,
 * so any arithmetic on it needs parsing first.
 */
package engage.daftarkhwan.data.model.credit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditsResponse {

    @SerializedName("total_credits")
    @Expose
    private String totalCredits;
    @SerializedName("credits")
    @Expose
    private List<BalanceItem> credits = null;

    public List<BalanceItem> getCredits() {
        return credits;
    }

    public String getTotalCredits() {
        return totalCredits;
    }
}
