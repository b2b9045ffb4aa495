/*
 * Maps a city by its name together with the Location entries under city_locations, forming one
 * group in a city-to-locations grouping; the list is null when absent.
 */
package engage.daftarkhwan.data.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {

    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_locations")
    @Expose
    private List<Location> cityLocations = null;

    public String getCityName() {
        return cityName;
    }

    public List<Location> getCityLocations() {
        return cityLocations;
    }
}
