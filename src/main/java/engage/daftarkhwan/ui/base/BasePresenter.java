/*
 * Holds a weak link to its view and a set of RxJava subscriptions that dispose ends together.
 */
package engage.daftarkhwan.ui.base;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseView> {

    private WeakReference<T> view;
    private CompositeDisposable disposables = new CompositeDisposable();

    public void onCreate(Bundle extra) {
    }

    /**
     * attachView must run first, since the reference is null until then; this returns null once
     * the view has been collected.
     */
    public T getView() {
        return view.get();
    }

    public void attachView(T view) {
        this.view = new WeakReference<T>(view);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The composite stays disposed afterwards, so later addDisposable calls dispose their argument
     * at once.
     */
    public void dispose() {
        disposables.dispose();
        disposables.clear();
    }
}
