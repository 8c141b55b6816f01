/*
 * Checks whether a component class can be loaded through the application's class loader and
 * remembers the result. setMinVersion and setChannel only store values and return this for
 * chaining.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

/**
 * 内容组件（第三方内容 SDK）的加载包装：按类名找到组件，记录最低版本与渠道，找到即就绪
 */
public final class ComponentLoader2 {
    private final String componentName;
    private int minVersion;
    private String channel;
    private boolean ready;

    public ComponentLoader2(String componentName) {
        this.componentName = componentName;
    }

    public ComponentLoader2 setMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public ComponentLoader2 setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void load(Application application) {
        // Once ready, later calls do nothing. A null application or an empty name leaves ready as
        // it was.
        if (ready || application == null || TextUtils.isEmpty(componentName)) {
            return;
        }
        try {
            // Initialization is requested, so the class's static initializers run here. A missing
            // class or a linkage error is logged and leaves ready false.
            Class.forName(componentName, true, application.getClassLoader());
            ready = true;
        } catch (ClassNotFoundException | LinkageError e) {
            LogUtils2.warnThrowable(e);
            ready = false;
        }
    }

    public boolean isReady() {
        return ready;
    }
}
