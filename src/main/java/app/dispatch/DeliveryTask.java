package app.dispatch;

/**
 * Queued by ExecutorDispatcher: when it runs, it hands the result to the dispatcher's listener of
 * that moment, under the dispatcher's lock, so a listener cleared meanwhile is not called.
 */
public final class DeliveryTask implements Runnable {
  public final ExecutorDispatcher dispatcher;

  public final Result result;

  public DeliveryTask(ExecutorDispatcher dispatcher, Result result) {
    this.dispatcher = dispatcher;
    this.result = result;
  }

  @Override
  public final void run() {
    synchronized (ExecutorDispatcher.getLock(dispatcher)) {
      ResultListener listener = ExecutorDispatcher.getListener(dispatcher);
      if (listener != null) {
        listener.onResult(result);
      }
    }
  }
}
