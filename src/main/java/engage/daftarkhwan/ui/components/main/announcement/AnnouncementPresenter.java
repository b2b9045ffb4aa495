/*
 * Presenter for the announcement screen; when created it only stores the application context and
 * starts no requests.
 */
package engage.daftarkhwan.ui.components.main.announcement;

import android.content.Context;
import android.os.Bundle;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.PhotoOptions;

public class AnnouncementPresenter extends BasePresenter<AnnouncementContract> implements PhotoOptions {

    private Context context;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        context = AppApplication.getInstance();
    }
}
