/*
 * Checks that a successful result passed through ResultQueue reaches ExecutorDispatcher's listener
 * only after the main looper runs, only once, never when failed, and not after the listener is
 * cleared.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ResultQueue hands results to ExecutorDispatcher, which delivers them on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    private final List<Result> received = new ArrayList<>();
    /**
     * The listener fails the test if called off the main looper, so each delivery must go through
     * MainThreadExecutor.
     */
    private final ExecutorDispatcher dispatcher = new ExecutorDispatcher(new MainThreadExecutor(), new ResultListener() {
        @Override
        public void onResult(Result result) {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            received.add(result);
        }
    });
    private final ResultQueue queue = new ResultQueue();

    @Test
    public void successfulResultReachesTheListenerOnTheMainLooperOnce() {
        Result result = new Result(true);
        queue.enqueue(dispatcher);
        queue.drain(result);
        // Nothing has arrived yet: delivery waits for the main looper to run the posted task.
        assertTrue(received.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // A second drain with no new enqueue must add nothing, so the count stays at 1.
        queue.drain(new Result(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertSame(result, received.get(0));
    }

    @Test
    public void failedResultReachesNobody() {
        queue.enqueue(dispatcher);
        queue.drain(new Result(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void listenerClearedBeforeDeliveryIsNotCalled() {
        dispatcher.deliver(new Result(true));
        // Cleared after the task is queued but before it runs; DeliveryTask reads the listener
        // only when it runs.
        dispatcher.listener = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }
}
