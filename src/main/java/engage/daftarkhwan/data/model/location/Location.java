/*
 * Maps one location with its id and loc_name, both kept as strings; City holds these in its
 * cityLocations list.
 */
package engage.daftarkhwan.data.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("loc_name")
    @Expose
    private String locName;

    public String getId() {
        return id;
    }

    public String getLocName() {
        return locName;
    }
}
