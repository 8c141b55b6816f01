/*
 * registerAll registers five class pairs with ModuleManager. Each call stores the second class
 * under the canonical name of the first class.
 */
package unnamed;

public class ClassNameRegistrar {
    public static void registerAll() {
        registerMapping(PaymentHelper.class, AlipayAuthPayManager.class);
        registerMapping(BuyFunction.class, ServiceProxy.class);
        registerMapping(SdkBridge.class, AdSdkDelegate.class);
        registerMapping(SdkLifecycle.class, ActivityLauncher.class);
        registerMapping(ConfigService.class, WxLoginPayHandler.class);
    }

    private static void registerMapping(Class<?> aClass, Class<?> aClass2) {
        String canonicalName = aClass.getCanonicalName();
        aClass2.getCanonicalName();
        ModuleManager.register(canonicalName, aClass2);
    }
}
