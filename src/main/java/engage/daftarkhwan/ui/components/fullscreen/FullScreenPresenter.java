/*
 * Presenter for the full-screen image view. It stores the application context when created and
 * offers no actions.
 */
package engage.daftarkhwan.ui.components.fullscreen;

import android.content.Context;
import android.os.Bundle;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.PhotoOptions;

public class FullScreenPresenter extends BasePresenter<FullScreenContract> implements PhotoOptions {
    private Context context;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        context = AppApplication.getInstance();
    }
}
