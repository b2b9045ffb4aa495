/*
 * View callbacks for errors and a progress indicator.
 */
package engage.daftarkhwan.ui.base;

import android.util.Pair;

public interface BaseView {

    void handleException(Pair<Integer, String> error);

    void showProgress(String loaderMessage);

    void hideProgress();

}
