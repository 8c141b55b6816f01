package unnamed;

import android.content.res.Resources;

/**
 * Reads the display values of the app's resources that the device report carries.
 */
public final class ResourceHelper {

    private static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {
    }

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }

    /** The screen density (dots per inch) the resources are chosen for. */
    public int getResourceValue(Resources resources) {
        return resources == null ? 0 : resources.getDisplayMetrics().densityDpi;
    }
}
