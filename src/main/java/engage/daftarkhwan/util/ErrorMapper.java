package engage.daftarkhwan.util;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import engage.daftarkhwan.custom.exception.NoConnectivityException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed call into the code and message that BaseActivity.handleException reads: an HTTP
 * error keeps its status (401 ends the session) with the server's message, a network failure gets
 * code 0 with the connectivity message, and anything else gets 601, which shows nothing.
 */
public class ErrorMapper {

    public static Pair<Integer, String> mapError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new Pair<>(httpException.code(), serverMessage(httpException));
        }
        // NoConnectivityException (offline before the call) or a connection that failed
        if (e instanceof IOException)
            return new Pair<>(0, new NoConnectivityException().getMessage());
        return new Pair<>(601, e.getMessage());
    }

    /**
     * The "message" of a JSON error body, or the status line when the body has none.
     */
    private static String serverMessage(HttpException e) {
        try {
            JsonObject body = JsonParser.parseString(e.response().errorBody().string()).getAsJsonObject();
            if (body.has("message"))
                return body.get("message").getAsString();
        } catch (Exception ignored) {
            // not JSON, or no body: fall back to the status line
        }
        return e.message();
    }
}
