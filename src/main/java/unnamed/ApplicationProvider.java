package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * A module of the SDK's module registry ({@link ModuleManager}): it is made by the registry and given the application.
 */
public interface ApplicationProvider {
    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();

    /** Called once by the registry after the module is made. */
    default void init(Application application) {
        setApplication(application);
    }
}
