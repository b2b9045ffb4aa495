/*
 * Wraps the locations array, whose entries are City groups rather than Location items; the list is
 * null when the key is missing.
 */
package engage.daftarkhwan.data.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationsResponse {

    @SerializedName("locations")
    @Expose
    private List<City> locations = null;

    public List<City> getLocations() {
        return locations;
    }
}
