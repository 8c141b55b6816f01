package unnamed;

/** 应用配置：当前渠道 id。 */
public class AppConfigProvider {
    private static final AppConfigProvider INSTANCE = new AppConfigProvider();
    private final AppConfigInfo appConfig = new AppConfigInfo();

    public static AppConfigProvider getInstance() {
        return INSTANCE;
    }

    public AppConfigInfo getAppConfig() {
        return appConfig;
    }

    public static class AppConfigInfo {
        public String getChannelId() {
            return AppBootstrap2.getCurrentChannel();
        }
    }
}
