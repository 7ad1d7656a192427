// Part of the host stand-in: lets the app's time pass as on a phone. The older tree's device screens poll
// their Bluetooth loop from their own threads in real time, while that loop's timeouts and the main thread
// run on Robolectric's clock; advancing the clock by the real time that passed keeps the two in step on a
// machine of any speed or load.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class RealTime {
    private RealTime() {
    }

    /** Lets the seconds pass, in real time and on the app's clock alike. */
    public static void pass(double seconds) {
        long start = System.nanoTime(), last = start;
        while (last - start < seconds * 1e9) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    /** Lets time pass until what is awaited holds, for the seconds given at most. */
    public static void until(BooleanSupplier awaited, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!awaited.getAsBoolean() && System.nanoTime() < end) pass(0.1);
    }
}
