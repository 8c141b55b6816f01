/*
 * Keeps a static registry from names to module classes; initAll creates one ApplicationProvider
 * per registered class, calls init with the Application, and stores the result under the same
 * name. Classes must be registered before initAll, because once any instance exists, later initAll
 * calls return at once and classes registered afterwards are never created. getModule looks
 * modules up by the class's canonical name, so it only finds modules registered under exactly that
 * string.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    private static final Map<String, ApplicationProvider> instances = new HashMap<>();

    public static void initAll(Application application) {
        long startTime = System.currentTimeMillis();
        if (!instances.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178875L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (Map.Entry<String, Class<?>> stringClassEntry : classRegistry.entrySet()) {
            String key = stringClassEntry.getKey();
            Class<?> moduleClass = stringClassEntry.getValue();
            ApplicationProvider instance = null;
            try {
                // newInstance needs an accessible no-argument constructor; a failure, or a class
                // that is not an ApplicationProvider (ClassCastException), is caught, logged, and
                // that entry skipped.
                instance = (ApplicationProvider) moduleClass.newInstance();
            } catch (Exception e) {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Only instances that were created are initialized and stored, so a failed class
            // leaves no key in instances.
            if (instance != null) {
                instance.init(application);
                instances.put(key, instance);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String name, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        // Registering the same name twice replaces the earlier class.
        classRegistry.put(name, clazz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends ApplicationProvider> T getModule(Class<T> tClass) {
        long startTime = System.currentTimeMillis();
        // Returns null when nothing was stored under the canonical name; the cast to T is
        // unchecked, so a mismatched entry fails where the caller uses it.
        final ApplicationProvider module = instances.get( tClass.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }
}
