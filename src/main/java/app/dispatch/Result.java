package app.dispatch;

/**
 * The outcome of a piece of work: successful or failed.
 */
public class Result {
  public final boolean successful;

  public Result(boolean successful) {
    this.successful = successful;
  }

  public boolean isSuccessful() {
    return successful;
  }
}
