package unnamed;

import android.app.Activity;

/**
 * Where the start-up leads: the screen the app opens after its modules start.
 */
public class RouteConfig {
    public Class<? extends Activity> targetActivity;
}
