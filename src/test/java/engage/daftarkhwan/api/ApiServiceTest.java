/*
 * Checks that with no active network, a call made through ApiService's singleton ends in
 * NoConnectivityException. It subscribes with a TestObserver and drives the main looper until the
 * call terminates.
 */
package engage.daftarkhwan.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.custom.exception.NoConnectivityException;
import engage.daftarkhwan.data.model.location.LocationsResponse;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /** Offline, a call fails at once with NoConnectivityException instead of being sent. */
    @Test
    public void offlineCallFailsWithNoConnectivity() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric's connectivity manager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TestObserver<LocationsResponse> call = ApiService.getInstance().getLocations().test();
        // The error is delivered on the main looper, so asserting before this would see no
        // terminal event.
        RxWait.until(call::isTerminated);

        call.assertError(NoConnectivityException.class);
    }
}
