/*
 * A one-method callback that hands back a result of type T once it is ready.
 */
package unnamed;

/**
 * 异步结果回调：结果就绪时回调 onResult
 */
public interface AdResultCallback<T> {

    void onResult(T result);
}
