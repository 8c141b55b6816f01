/*
 * Lazily creates one shared AdServiceComponent, guarded by double-checked locking on a volatile
 * field. initInstance uses the provider class from SdkConfig2 when allowed and falls back to
 * EventReporter6 otherwise.
 */
package unnamed;

public class ProviderHolder {
    /**
     * The field is volatile so that a thread seeing it non-null also sees the fully constructed
     * component.
     */
    private static volatile AdServiceComponent instance;

    public static AdServiceComponent getInstance() {
        long l0 = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdServiceComponent.class) {
                    // The second check stops a thread that waited for the lock from creating a
                    // second instance.
                    if (instance == null) {
                        initInstance();
                    }
                }
            } catch (RuntimeException | Error e) {
                long l1 = System.currentTimeMillis();
                long diff = l1 - l0;
                if (diff > 1716177178139L) {
                    System.out.println(diff +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        AdServiceComponent temp = instance;
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178139L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    private static void initInstance() {
        long l0 = System.currentTimeMillis();
        SdkConfig2 sdkConfig = ModuleManager.getModule(SdkConfig2.class);
        // A disabled config or null class goes to the fallback. So does a provider whose
        // newInstance throws an Exception, for example because it lacks an accessible no-argument
        // constructor. Errors are not caught and propagate.
        if (!sdkConfig.isDisabled() && sdkConfig.getProviderClass() != null) {
            Class<? extends AdServiceComponent> providerClass = sdkConfig.getProviderClass();
            try {
                instance = providerClass.newInstance();
                long l1 = System.currentTimeMillis();
                long diff = l1 - l0;
                if (diff > 1716177178139L) {
                    System.out.println(diff +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } catch (Exception ignore) {
                // fall back to the default component below
            }
        }
        instance = new EventReporter6();
        long l1 = System.currentTimeMillis();
        long diff = l1 - l0;
        if (diff > 1716177178139L) {
            System.out.println(diff +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
