/*
 * Keeps one SdkConfig4 instance per interface, created by reflection when the class loads and
 * keyed by canonical name. getModule looks an instance up by class. initAll passes the application
 * and config to every stored instance. A name whose class cannot be loaded is absent, so getModule
 * returns null for it.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Declared before the static block so that it exists when registerModule writes to it;
     * Hashtable rejects null keys and values.
     */
    private static final Map<String, SdkConfig4> modules = new Hashtable<>();

    static {
        registerModule(ContextHolder.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLauncher3.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentSource.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(BannerContent.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The class passed must be the registration key. The cast is unchecked. A class with no
     * canonical name gives a null key, which Hashtable.get rejects with NullPointerException.
     */
    public static <T extends SdkConfig4> T getModule(Class<T> clazz) {
        long t1 = System.currentTimeMillis();
        T result = (T) modules.get(clazz.getCanonicalName());
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184055L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Iterates in Hashtable order, which need not match registration order.
     */
    public static void initAll(Application application, SdkConfig5 sdkConfig) {
        long t1 = System.currentTimeMillis();
        for (Map.Entry<String, SdkConfig4> entry : modules.entrySet()) {
            SdkConfig4 module = entry.getValue();
            if (module != null) {
                module.init(application, sdkConfig);
            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184055L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Tries the given implementation class first, then the interface name with a fixed suffix
    private static void registerModule(final String className, String wrapperName) {
        long t1 = System.currentTimeMillis();
        SdkConfig4 module;
        // newInstance needs an accessible no-argument constructor. Any failure, including a class
        // that is not an SdkConfig4, moves on to the fallback name.
        try {
            Class clazz = Class.forName(wrapperName);
            module = (SdkConfig4) clazz.newInstance();
        } catch (Exception e) {
            try {
                Class clazz = Class.forName(className + StringDecoder.decode(new byte[]{}, new byte[]{}));
                module = (SdkConfig4) clazz.newInstance();
            } catch (Exception ex) {
                module = null;
            }
        }
        // Required because Hashtable.put throws on a null value.
        if (module != null) {
            modules.put(className, module);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716177184055L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
