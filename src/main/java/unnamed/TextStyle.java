/*
 * Callback for content config loading: it receives the loader and channel list, or an error
 * message.
 */
package unnamed;

import java.util.List;

/**
 * 内容配置加载的回调：加载器和频道就绪，或出错
 */
public interface TextStyle {
    void onLoaded(FragmentProvider loader, List<String> channels);

    void onLoadedError(String message);
}
