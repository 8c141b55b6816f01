package unnamed;

/**
 * 判断 SDK 是否就绪（可上报/可请求）的检查器，结果通过 {@link Callback} 返回。
 */
public interface AdReporter {

    void load(AdConfig2 session, Callback callback);

    interface Callback {
        void onResult(boolean ready);
    }
}
