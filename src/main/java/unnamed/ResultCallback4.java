/*
 * An async request callback that reports either a result or a failure message.
 */
package unnamed;

/**
 * 异步请求的结果回调：成功时给出结果，失败时给出原因
 */
public interface ResultCallback4<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
