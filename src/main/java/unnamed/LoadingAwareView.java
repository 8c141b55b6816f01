package unnamed;

/**
 * 可以把加载状态交给 {@link LoadingIndicator} 展示的组件
 */
public interface LoadingAwareView {
    void setLoading(LoadingIndicator indicator);
}
