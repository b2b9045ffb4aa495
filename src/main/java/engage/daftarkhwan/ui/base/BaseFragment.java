/*
 * Gives fragments the same view contract as activities by forwarding snackbar, progress and error
 * calls to the host activity. The host must be a BaseActivity, or the casts fail. onCreateView
 * calls initViews before createView builds the root, and loadData runs on every onResume, so data
 * reloads each time the fragment returns to the foreground.
 */
package engage.daftarkhwan.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

public abstract class BaseFragment extends Fragment implements PhotoOptions, BaseView {

    protected abstract void loadData();

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    private View rootView;
    protected BasePresenter presenter;

    /**
     * Requires the host to be a HomeActivity and hands the bundle to its openWebView.
     */
    public void sendDataToHome(Bundle bundle) {
        ((HomeActivity) getActivity()).openWebView(bundle);
    }

    /**
     * Transaction type 1 makes the host replace the fragment in the container.
     */
    public void openFragment(Fragment fragment, boolean addToBackStack, Bundle bundle) {
        ((BaseActivity) getActivity()).showFragment(fragment,
                addToBackStack, bundle, 1);
    }

    @Override
    public void handleException(Pair<Integer, String> error) {
        ((BaseActivity) getActivity()).handleException(error);
    }

    public void showSnackbar(String msg) {
        ((BaseActivity) getActivity()).showSnackbar(msg);
    }

    @Override
    public void showProgress(String loaderMessage) {
        ((BaseActivity) getActivity()).showProgress(loaderMessage);
    }

    /**
     * Unlike in BaseActivity, the presenter's onCreate gets null here, so fragment presenters
     * receive no extras through this path.
     */
    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        if (this.presenter != null)
            this.presenter.onCreate(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before any view exists, so it can prepare state but cannot look up child views.
        initViews();
        rootView = createView(inflater, container, savedInstanceState);
        Logger.logDebug("onCreateView", "BaseFragment=\n" + this + "\n" + rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void hideProgress() {
        ((BaseActivity) getActivity()).hideProgress();
    }
}
