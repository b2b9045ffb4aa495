/*
 * Immutable holder of a location's city name, id and name. The values are set once in the
 * constructor and read through getters, and there are no setters, so a changed location needs a
 * new object.
 */
package engage.daftarkhwan.dto.cityarea;

/**
 * One location of a city, as the location picker lists it.
 */
public class CityArea {

    private String cityName;

    private String locationId;

    private String locationName;

    public CityArea(String cityName, String locationId, String locationName) {
        this.cityName = cityName;
        this.locationId = locationId;
        this.locationName = locationName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}
