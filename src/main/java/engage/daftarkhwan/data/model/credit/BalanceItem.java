/*
 * Gson fills each field of one credit period from the key named in its annotation. Every value,
 * dates and amounts alike, is kept as a String, so each caller parses it and a missing key leaves
 * its getter returning null. There are no setters, so the object is not changed after parsing.
 */
package engage.daftarkhwan.data.model.credit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credit period of the company.
 */
public class BalanceItem {

    /**
     * The period's own date, kept apart from the valid_from to valid_to span.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * valid_from, valid_to and date read "yyyy-MM-dd"; the amounts are numbers as text.
     */
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("valid_to")
    @Expose
    private String validTo;
    /**
     * available, used, total and pending are four separate server values; nothing here checks that
     * they add up.
     */
    @SerializedName("available_credits")
    @Expose
    private String availableCredits;
    @SerializedName("used_credits")
    @Expose
    private String usedCredits;
    @SerializedName("total_credits")
    @Expose
    private String totalCredits;
    @SerializedName("pending_credits")
    @Expose
    private String pendingCredits;
    /**
     * The assigned and consumed pairs each come as an amount and a total from separate keys, and
     * the class does not relate the two.
     */
    @SerializedName("assigned_amount")
    @Expose
    private String assignedAmount;
    @SerializedName("assigned_total")
    @Expose
    private String assignedTotal;
    @SerializedName("consumed_amount")
    @Expose
    private String consumedAmount;
    @SerializedName("consumed_total")
    @Expose
    private String consumedTotal;

    public String getDate() {
        return date;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getAvailableCredits() {
        return availableCredits;
    }

    public String getUsedCredits() {
        return usedCredits;
    }

    public String getTotalCredits() {
        return totalCredits;
    }

    public String getPendingCredits() {
        return pendingCredits;
    }

    public String getAssignedAmount() {
        return assignedAmount;
    }

    public String getAssignedTotal() {
        return assignedTotal;
    }

    public String getConsumedAmount() {
        return consumedAmount;
    }

    /**
     * Returns the text as received, so a number needs parsing before any sum is made with it.
     */
    public String getConsumedTotal() {
        return consumedTotal;
    }
}
