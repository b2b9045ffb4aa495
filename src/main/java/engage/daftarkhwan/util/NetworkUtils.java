/*
 * Checks whether the device has a connected active network, using the ConnectivityManager from the
 * application context.
 */
package engage.daftarkhwan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engage.daftarkhwan.AppApplication;

public class NetworkUtils {

  public static boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) AppApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // A null active network gives false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }
}
