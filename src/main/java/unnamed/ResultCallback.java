/*
 * A generic callback that hands an async operation's result to the caller.
 */
package unnamed;

/**
 * 通用结果回调：异步操作完成后把结果交给调用方。
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
