/*
 * Shows or hides loading and error states using View visibility values.
 */
package unnamed;

/**
 * 加载中/出错状态的展示方，参数为 View 的可见性
 */
public interface LoadingIndicator {
    void changeLoading(int visibility);

    void changeError(int visibility);
}
