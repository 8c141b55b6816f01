/*
 * A single-method callback that receives one result of type T.
 */
package unnamed;

/**
 * 单一结果回调
 */
public interface ResultCallback3<T> {
    void onResult(T result);
}
