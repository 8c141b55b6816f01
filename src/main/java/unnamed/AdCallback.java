/*
 * Reports either an error as a PlatformTag or normal completion.
 */
package unnamed;

/**
 * SDK 级的结果回调：出错或结束
 */
public interface AdCallback {

    void onError(PlatformTag error);

    void onFinished();
}
