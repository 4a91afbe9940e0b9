/*
 * Checks that DelayUtils queues work on the main looper instead of running it at once, fires
 * delayed work only when the looper's clock reaches the full delay, drops cancelled work, and
 * hands work from other threads to the main thread.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayUtilsTest {

    @Test
    public void postedWorkRunsLaterOnTheMainLooperAndCancelledWorkNever() {
        AtomicInteger runs = new AtomicInteger();
        Runnable poll = runs::incrementAndGet;

        DelayUtils.post(poll);
        assertEquals("post never runs inline", 0, runs.get());
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs.get());

        DelayUtils.postDelayed(poll, 1000);
        // At 999 ms the 1000 ms delay has not yet elapsed, and the next single millisecond makes
        // it due.
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, runs.get());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, runs.get());

        DelayUtils.runDelayed(poll, 1000);
        // Cancelling with the same Runnable instance removes it before the looper reaches it, even
        // after 5 s.
        DelayUtils.cancel(poll);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(5));
        assertEquals("a cancelled poll does not run", 2, runs.get());
    }

    @Test
    public void runOnMainThreadIsQueuedThereAndFromOtherThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        DelayUtils.runOnMainThread(runs::incrementAndGet);
        assertEquals(0, runs.get());
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs.get());

        // The increment only counts if the work runs on the main looper, so a run on the worker
        // thread would leave the count at 1.
        Thread worker = new Thread(() -> DelayUtils.runOnMainThread(() -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runs.incrementAndGet();
            }
        }));
        worker.start();
        worker.join();
        assertEquals(1, runs.get());
        ShadowLooper.idleMainLooper();
        assertEquals(2, runs.get());
    }
}
