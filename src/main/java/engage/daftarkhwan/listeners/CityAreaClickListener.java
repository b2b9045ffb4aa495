package engage.daftarkhwan.listeners;

import engage.daftarkhwan.dto.cityarea.CityArea;

/**
 * Reports the location row the user tapped.
 */
public interface CityAreaClickListener {

    void onCityAreaClick(CityArea cityArea);
}
