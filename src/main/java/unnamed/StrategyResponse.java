/*
 * Callback types for an auto-strategy request: one for success and one for the shared network
 * error listener.
 */
package unnamed;

/**
 * 自动策略请求的回调
 */
public class StrategyResponse {

    public interface AutoStrategyCallback<T> {
        void onSuccess(T result);
    }

    /** 与网络层的错误回调相同 */
    public interface AutoStrategyErrorListener extends Callbacks.ErrorListener {
    }
}
