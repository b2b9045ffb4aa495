package engage.daftarkhwan.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Pair;

import java.net.ConnectException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMapperTest {

    private static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    /**
     * An expired session (HTTP 401) keeps its code, which logs the user out, and the message the
     * server put in its body.
     */
    @Test
    public void unauthorizedKeepsCode401() {
        Pair<Integer, String> error = ErrorMapper.mapError(httpError(401, "{\"message\":\"Unauthorized\"}"));
        assertEquals(401, (int) error.first);
        assertEquals("Unauthorized", error.second);
    }

    /** A connection that fails shows the connectivity message instead of staying silent (601). */
    @Test
    public void networkFailureShowsTheConnectivityMessage() {
        Pair<Integer, String> error = ErrorMapper.mapError(new ConnectException("Connection refused"));
        assertEquals(0, (int) error.first);
        assertEquals("No internet connection", error.second);
    }
}
