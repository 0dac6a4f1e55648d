/*
 * Holds consumers and hands one result to each in insertion order, removing each as it is
 * delivered. The queue is created on first enqueue, and a drain that finds another already running
 * returns at once.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ResultQueue {
    public Queue<ResultConsumer> queue;
    public boolean draining;
    public final Object lock = new Object();

    public final void enqueue(ResultConsumer consumer) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<ResultConsumer>();
            }
            queue.add(consumer);
        }
    }

    public final void drain(Result result) {
        // Only one caller drains at a time; consumers are delivered outside the lock.
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            ResultConsumer consumer;
            synchronized (lock) {
                consumer = queue.poll();
                if (consumer == null) {
                    // Cleared under the same lock as the empty poll, so later enqueues are left
                    // for the next drain call.
                    draining = false;
                    return;
                }
            }
            consumer.deliver(result);
        }
    }
}
