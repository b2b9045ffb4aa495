/*
 * Gives every screen activity a shared lifecycle and shared helpers. onCreate runs initPresenter
 * and then initViews, and a presenter passed to setPresenter has its onCreate called with the
 * launching intent's extras. Fragments are swapped inside R.id.fragment_container, and each
 * transaction runs before the call returns. Errors sent to handleException are dropped, turned
 * into a logout, or shown as a snackbar on the content layout. At most one progress dialog is held
 * in a field, and logout wipes both preference files before opening LoginActivity.
 */
package engage.daftarkhwan.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import engage.daftarkhwan.R;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements PhotoOptions, BaseView {

    protected abstract int getLayoutId();

    /**
     * Runs first in onCreate, so a presenter set here is ready when initViews runs.
     */
    protected abstract void initPresenter();

    /**
     * Runs after initPresenter and receives the saved state, which is null on a fresh start.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Stays null until setPresenter is called, and setPresenter may also set it to null.
     */
    protected BasePresenter presenter;
    private String label = "";
    /**
     * Holds the dialog currently shown, if any; each showProgress call replaces it.
     */
    private ProgressDialog progressDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Applies one fragment operation in the container. The fragment and its back stack entry are
     * tagged with the fragment's simple class name, so two instances of one class share a tag.
     * Because the commit allows state loss, a call made after the activity saved its state does
     * not throw, but the change can be missing after a restore.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack, Bundle bundle, int transactionType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        // 0 adds, 2 removes, any other type replaces
        if (transactionType == 0) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        } else if (transactionType == 2) {
            transaction.remove(fragment);
        } else {
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // Commit the transaction
        transaction.commitAllowingStateLoss();

        // Immediately executes any pending transactions
        fragmentManager.executePendingTransactions();
    }

    /**
     * Works like showFragment but can also link a target fragment for result delivery. The link is
     * made only when targetFragment is non-null and requestCode is not -1, so (parent, 5) links
     * and (parent, -1) does not. It returns the same fragment that was passed in.
     */
    @Nullable
    public Fragment changeFragment(Fragment fragment, boolean addToBackStack, Fragment targetFragment, int requestCode, Bundle bundle, int transactionType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        if (null != targetFragment && requestCode != -1) {
            fragment.setTargetFragment(targetFragment, requestCode);
        }
        // 0 adds, 2 removes, any other type replaces
        if (transactionType == 0) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        } else if (transactionType == 2) {
            transaction.remove(fragment);
        } else {
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // Commit the transaction
        transaction.commitAllowingStateLoss();

        // Immediately executes any pending transactions
        fragmentManager.executePendingTransactions();

        return fragment;
    }

    /**
     * Calls the presenter's onCreate only when it is non-null, passing the starting intent's
     * extras, which may be null.
     */
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        if (this.presenter != null)
            this.presenter.onCreate(getIntent().getExtras());
    }

    /**
     * The context must be an Activity because its focused view supplies the window token; with no
     * focused view nothing is hidden.
     */
    public void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = ((Activity) context).getCurrentFocus();
        if (v == null)
            return;
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Takes the input manager from this activity but the focused view from the given context,
     * which must be an Activity. SHOW_IMPLICIT is only a request that the system may decline.
     */
    public void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = ((Activity) context).getCurrentFocus();
        if (v == null)
            return;
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showSnackbar(String msg) {
        // The first child of the content frame is the layout given to setContentView, and the
        // snackbar is anchored to it.
        View contentView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        AppUtils.showSnackbar(contentView, msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        initViews(savedInstanceState);
    }

    /**
     * Code 601 is dropped with no feedback, 401 logs the user out, and any other code shows its
     * message, so (500, "Server error") shows that text in a snackbar.
     */
    @Override
    public void handleException(Pair<Integer, String> error) {
        if (error.first != 601) {
            if (error.first == 401) {
                Logger.logDebug("handleException", "onLogoutCalled() from BE ");
                logout();
            } else {
                showSnackbar(error.second);
            }
        }
    }

    @Override
    public void showProgress(String message) {
        // Cancels any dialog already open, so only one is shown at a time.
        hideProgress();
        progressDialog = new ProgressDialog(this, R.style.MyProgressBarDialogStyle);
        progressDialog.setMessage(message);
        // The back key does not dismiss it, so only hideProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing if no dialog was ever created; the field keeps the cancelled dialog
        // afterwards.
        if (progressDialog != null) progressDialog.cancel();
    }

    public void logout() {
        // Both preference files are cleared before LoginActivity starts and this activity finishes.
        clearSession();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Each clear writes synchronously through commit on the calling thread.
     */
    public void clearSession() {
        AppPreferences.getLoginPrefs().clear();
        AppPreferences.getCachePrefs().clear();
    }

    /**
     * Opens the store listing for this package through the market: scheme. If no app handles that
     * scheme, the ActivityNotFoundException leads to the store web page instead.
     */
    public void rateApp() {
        final String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }
}
