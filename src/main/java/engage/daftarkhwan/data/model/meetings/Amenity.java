/*
 * Gson fills one amenity of a meeting room from JSON: whether it is available and the address of
 * its image.
 */
package engage.daftarkhwan.data.model.meetings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amenity {

    /**
     * This is a primitive boolean, so a reply without the available key reads as false.
     */
    @SerializedName("available")
    @Expose
    private boolean available;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public boolean isAvailable() {
        return available;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
