/*
 * Presenter for the visitor tab screen; it keeps the application instance as its context when
 * onCreate runs and makes no requests or view calls of its own.
 */
package engage.daftarkhwan.ui.components.fragments.visitor;

import android.content.Context;
import android.os.Bundle;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.PhotoOptions;

public class VisitorTabPresenter extends BasePresenter<VisitorTabView> implements PhotoOptions {
    private static final String TAG = VisitorTabPresenter.class.getSimpleName();


    private Context context;

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        context = AppApplication.getInstance();
    }
}
