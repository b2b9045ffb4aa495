/*
 * Reads a reply that carries the offers of one category along with a status and a message string.
 * Gson sets only what the JSON holds, so status and message stay null when their keys are absent.
 */
package engage.daftarkhwan.data.response.offerslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import engage.daftarkhwan.data.model.offers.Offer;

import java.util.List;

public class OffersListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * The offers of one category; null when the key is missing.
     */
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = null;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Offer> getOffers() {
        return offers;
    }
}
