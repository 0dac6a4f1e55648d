/*
 * Single-method callback that receives a Result pushed to it.
 */
package app.dispatch;

public interface ResultConsumer {
    void deliver(Result result);
}
