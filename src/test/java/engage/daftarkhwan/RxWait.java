package engage.daftarkhwan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Test helper: calls answer on Rx's io threads and deliver on the main looper, which Robolectric
 * keeps paused, so a test runs that looper until the answer has been handled.
 */
public final class RxWait {

    /** Runs the main looper's queued work until done holds; fails after 10 seconds. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("no answer within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
