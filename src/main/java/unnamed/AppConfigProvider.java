/*
 * An eager singleton whose one AppConfigInfo reads its values fresh on each call instead of
 * caching them. getAppConfig and getConfig return the same object.
 */
package unnamed;

/** 应用配置：当前渠道 id，以及构建配置里的 userId（快手短剧页的位置 id）。 */
public class AppConfigProvider {
    public static final AppConfigProvider instance = new AppConfigProvider();
    private final AppConfigInfo appConfig = new AppConfigInfo();

    public static AppConfigProvider getInstance() {
        return instance;
    }

    public AppConfigInfo getAppConfig() {
        return appConfig;
    }

    public AppConfigInfo getConfig() {
        return appConfig;
    }

    public static class AppConfigInfo {
        public String getChannelId() {
            // Returns an empty string, not null, when no channel has been set.
            return AppBootstrap2.getCurrentChannel();
        }

        /** The build setting "userId" (ConfigManager's app config), 0 when unset. */
        public long getUserId() {
            return ConfigManager.getInstance().getConfig().getLong("userId");
        }
    }
}
