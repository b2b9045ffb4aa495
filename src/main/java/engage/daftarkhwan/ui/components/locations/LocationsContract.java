/*
 * Declares the view callback through which the locations presenter hands a fetched locations
 * response to its screen.
 */
package engage.daftarkhwan.ui.components.locations;

import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface LocationsContract {
    public interface LocationsView extends BaseView {
        void showLocations(LocationsResponse response);
    }
}
