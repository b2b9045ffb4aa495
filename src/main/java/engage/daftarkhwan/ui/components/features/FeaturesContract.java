/*
 * Declares what the features screen receives: locations, top-level categories, a submit status
 * message, and the subcategories for a chosen location and category.
 */
package engage.daftarkhwan.ui.components.features;

import engage.daftarkhwan.data.model.category.CategoriesResponse;
import engage.daftarkhwan.data.model.categorychild.CategoryChildResponse;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface FeaturesContract {

    interface FeaturesView extends BaseView {

        void showLocations(LocationsResponse response);

        void showCategories(CategoriesResponse response);

        void showMessage(StatusResponse response);

        /**
         * This overload, chosen by argument type, carries the subcategories; the
         * CategoriesResponse one fills the category spinner.
         */
        void showCategories(CategoryChildResponse response);

    }
}
