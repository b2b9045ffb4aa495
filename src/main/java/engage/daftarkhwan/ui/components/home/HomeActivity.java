/*
 * Hosts the drawer-based main screen and picks its first content from the launching intent: a push
 * action, a deep link, the features fragment or the home fragment, in that order of precedence.
 * Without connectivity it shows only a dialog that closes the app. A back-stack listener reruns
 * onResume on whichever fragment is shown. Back presses close an open drawer first and otherwise
 * go to the shown fragment's own handling.
 */
package engage.daftarkhwan.ui.components.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import engage.daftarkhwan.R;
import engage.daftarkhwan.WebViewActivity;
import engage.daftarkhwan.databinding.HomeBinding;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.fragments.wallet.WalletFragment;
import engage.daftarkhwan.ui.components.navdrawer.NavigationDrawerActivity;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.PhotoOptions;

public class HomeActivity extends NavigationDrawerActivity implements PhotoOptions {

  private static final String TAG = "engage.daftarkhwan.ui.components.home.HomeActivity";
  private HomeBinding homeBinding;
  private View rootView;

  /**
   * Called on every back-stack change, pushes as well as pops, so the fragment left on top in
   * fragment_container reruns its resume logic without a real lifecycle change.
   */
  private FragmentManager.OnBackStackChangedListener backStackRefresher() {
    return new FragmentManager.OnBackStackChangedListener() {
      @Override
      public void onBackStackChanged() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment currentFrag = manager.findFragmentById(R.id.fragment_container);
        if (currentFrag != null) {
          currentFrag.onResume();
        }
      }
    };
  }

  private void showOfflineDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
    builder.setMessage(getResources().getString(R.string.error_no_connectivity));
    builder.setPositiveButton(getResources().getString(R.string.action_okay), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finishAffinity();
      }
    });
    // Not cancelable, so the OK button, which finishes every activity of the task, is the only way
    // out.
    builder.setCancelable(false);
    builder.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    // The base initViews sets binding from getLayoutId, so this cast holds only while that layout
    // generates HomeBinding.
    homeBinding = (HomeBinding) binding;
    homeBinding.setActivity(this);
    rootView = binding.getRoot();

    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
      Intent intent = getIntent();
      if ((intent != null) && intent.getBooleanExtra("pushFromIntent", false)) {
        handleActionIntent(intent);
      } else if ((intent != null) && intent.getBooleanExtra("is_deep_linking", false)) {
        handleTicketIntent(intent);
      } else {
        Fragment frag;
        if ((intent != null) && intent.getBooleanExtra("actionFeatures", false)) {
          frag = new FeaturesFragment();
        } else {
          frag = new HomeFragment();
        }
        showFragment(frag, false, null, 0);
      }
    } else {
      showOfflineDialog();
    }
    // Registered on both the online and the offline path.
    getSupportFragmentManager().addOnBackStackChangedListener(backStackRefresher());
  }

  public void showToolbar(View toolbarView, boolean hideToolbar) {
    // A null view leaves the current toolbar in place.
    if (toolbarView == null) {
      return;
    }
    // Replaces any existing child views. Passing hideToolbar true sets the container itself to GONE.
    homeBinding.toolbarContainer.removeAllViews();
    homeBinding.toolbarContainer.addView(toolbarView);
    homeBinding.toolbarContainer.setVisibility(hideToolbar ? View.GONE : View.VISIBLE);
  }

  @Override
  protected void initPresenter() {}

  public void openWebView(Bundle extras) {
    Intent intent = new Intent(this, WebViewActivity.class);
    // The whole extras bundle travels as one Bundle under EXTRA_INTENT, so WebViewActivity must
    // unpack it from there.
    intent.putExtra(Intent.EXTRA_INTENT, extras);
    startActivityForResult(intent, 777);
  }

  @Override
  public void onBackPressed() {
    // An open drawer on either side takes the back press before any fragment handling.
    if (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END)) {
      closeDrawer();
    } else {
      Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
      // On the home fragment, back asks whether to exit instead of popping; the wallet fragment
      // decides for itself whether to collapse or go back.
      if (frag instanceof HomeFragment) {
        showExitDialog(this);
      } else if (frag instanceof WalletFragment) {
        ((WalletFragment) frag).collapseOrGoBack();
      } else {
        super.onBackPressed();
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only push and deep-link intents are acted on here, with no connectivity check; other extras
    // such as actionFeatures leave the shown fragment as it is.
    if ((intent != null) && intent.getBooleanExtra("pushFromIntent", false)) {
      handleActionIntent(intent);
    } else if ((intent != null) && intent.getBooleanExtra("is_deep_linking", false)) {
      handleTicketIntent(intent);
    }
  }
}
