/*
 * Gson target for the credits-activity reply: a status string and an "orders" array of Order
 * entries. orders stays null when the key is missing, and getOrders returns the held list itself
 * rather than a copy.
 */
package engage.daftarkhwan.model.response.creditsactivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditsActivityResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;

    public String getStatus() {
        return status;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
