/*
 * Opens a page through ARouter by its route path, passing an optional Bundle of extras.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/** 按路由路径打开页面。 */
public class RouteNavigator {

    public static void navigate(String path, Bundle extras) {
        // A null or empty path returns at once, so nothing is built or navigated.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ARouter.getInstance().build(path).with(extras).navigation();
    }
}
