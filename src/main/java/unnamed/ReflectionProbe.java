/*
 * Reads a boolean from a class found by name at run time, returning false below Lollipop (API 21),
 * when the class, a method or the instance is missing, when the result is not a Boolean, and on
 * any Throwable.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionProbe {
    // Reflectively obtains a singleton instance and reads a boolean flag from it.
    public static boolean probeBooleanFlag() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return false;
            }
            String targetClassName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Class<?> targetClass = Class.forName(targetClassName);
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod != null) {
                // Passing null treats the first method as static; a null result ends the probe
                // with false.
                Object instance = instanceMethod.invoke(null);
                if (instance != null) {
                    Method flagMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (flagMethod != null) {
                        Object booleanObj = flagMethod.invoke(instance);
                        if (booleanObj instanceof Boolean) {
                            return (Boolean) booleanObj;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Stack traces are printed only when DebugConfig.isDebug() is true; otherwise failures
            // are silent.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
