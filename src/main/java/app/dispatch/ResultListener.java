package app.dispatch;

/**
 * Receives the successful results that an ExecutorDispatcher delivers.
 */
public interface ResultListener {
  void onResult(Result result);
}
