/*
 * Gson body holding a list of slot ids under slot_ids. It is set-only, and a list that is never
 * set stays null.
 */
package engage.daftarkhwan.dto.slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SlotSelection {

    @SerializedName("slot_ids")
    @Expose
    private ArrayList<String> slotIds;

    public void setSlotIds(ArrayList<String> slotIds) {
        this.slotIds = slotIds;
    }
}
