/*
 * Hands each successful result to the executor wrapped in a DeliveryTask, but only while a
 * listener is set; unsuccessful results are dropped. Static accessors expose the listener and its
 * lock.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ResultConsumer {
  public final Object lock = new Object();

  public final Executor executor;

  public ResultListener listener;

  public ExecutorDispatcher(Executor executor, ResultListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  public static ResultListener getListener(ExecutorDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(ExecutorDispatcher dispatcher) {
    return dispatcher.lock;
  }

  @Override
  public final void deliver(Result result) {
    if (result.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      // Called after the lock is released, so executor work is never submitted while holding it.
      executor.execute(new DeliveryTask(this, result));
      return;
    }
  }
}
