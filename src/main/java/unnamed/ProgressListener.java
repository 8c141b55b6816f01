/*
 * Receives a task's text messages, numeric codes, error text and completion.
 */
package unnamed;

/**
 * 进度监听
 */
public interface ProgressListener {
    void onMessage(String message);

    void onCode(int code);

    void onError(String message);

    void onComplete();
}
