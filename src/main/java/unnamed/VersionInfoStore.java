/*
 * A process-wide singleton whose three values start as empty strings until update sets them. The
 * getters just return the latest values.
 */
package unnamed;

/**
 * The channel and version the running build reports (set once at start-up).
 */
public final class VersionInfoStore {

    private static final VersionInfoStore INSTANCE = new VersionInfoStore();

    /**
     * The fields are volatile, so other threads see new values; update writes them one by one, not
     * as one unit.
     */
    private volatile String channel = "";
    private volatile String versionName = "";
    private volatile String subVersion = "";

    private VersionInfoStore() {
    }

    public static VersionInfoStore getInstance() {
        return INSTANCE;
    }

    public void update(String channel, String versionName, String subVersion) {
        this.channel = channel;
        this.versionName = versionName;
        this.subVersion = subVersion;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSubVersion() {
        return subVersion;
    }
}
