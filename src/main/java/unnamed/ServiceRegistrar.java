/*
 * Registers four service types with their implementation classes in ModuleManager, keyed by each
 * service type's canonical name. registerAll makes the four calls in a fixed order.
 */
package unnamed;

public class ServiceRegistrar {
    /**
     * The key is the canonical name of cls, which Java gives as null for anonymous or local
     * classes. The class cls2 itself is passed as the value.
     */
    private static void register(Class<?> cls, Class<?> cls2) {
        long currentTimeMillis = System.currentTimeMillis();
        String canonicalName = cls.getCanonicalName();
        cls2.getCanonicalName();
        ModuleManager.register(canonicalName, cls2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        register(SdkConfig2.class, SdkConfigProvider.class);
        register(DeviceInfo2.class, AdSdkImpl.class);
        register(AccountService.class, AdRequestProxy.class);
        register(UserService.class, UserServiceImpl.class);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716177178467L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
