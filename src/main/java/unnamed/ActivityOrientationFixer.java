/*
 * Clears the fixed screen orientation of an activity on API level 26 when its theme is translucent
 * or floating. fixOrientation checks both conditions. isTranslucentOrFloating reads the theme
 * through a styleable array and an ActivityInfo static method, both found by reflection.
 * resetScreenOrientation writes -1 into the ActivityInfo held in an Activity field, also by
 * reflection. Reflection failures are printed and count as "not translucent" or "not reset".
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {
    public static void fixOrientation(Activity activity) {
        // The && short-circuits, so the reflective check runs only on API 26. The boolean returned
        // by the reset is dropped.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
            resetScreenOrientation(activity);
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean flag = false;
        try {
            // The class and its static int[] field are named by decoded strings. That array
            // chooses which theme attributes the TypedArray holds.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styleableRes);
            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            flag = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    private static boolean resetScreenOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            // -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
            activityInfo.screenOrientation = -1;
            field.setAccessible(false);

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }
}
