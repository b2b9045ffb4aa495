package engage.daftarkhwan.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import engage.daftarkhwan.RxWait;
import engage.daftarkhwan.custom.exception.NoConnectivityException;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.user.UserProfile;
import engage.daftarkhwan.data.model.user.UserResponse;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /** A member's login reaches the stand-in, which checks the password, and comes back parsed. */
    @Test
    public void loginComesBackAsTheMembersProfile() {
        TestObserver<UserResponse> call = ApiService.getInstance().login("ayesha.khan", "orchid42", "02:00:00:00:00:00").test();
        RxWait.until(call::isTerminated);

        UserProfile profile = call.values().get(0).getUserInfo();
        assertEquals("Ayesha", profile.getFirstName());
        assertEquals("Gulberg", profile.getWorkLocationName());
    }

    /** Offline, a call fails at once with NoConnectivityException instead of being sent. */
    @Test
    public void offlineCallFailsWithNoConnectivity() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TestObserver<LocationsResponse> call = ApiService.getInstance().getLocations().test();
        RxWait.until(call::isTerminated);

        call.assertError(NoConnectivityException.class);
    }
}
