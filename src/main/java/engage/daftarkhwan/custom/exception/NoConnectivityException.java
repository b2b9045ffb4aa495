package engage.daftarkhwan.custom.exception;

import java.io.IOException;

/**
 * Raised by ApiService instead of making a call when the device has no network.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No internet connection");
    }
}
