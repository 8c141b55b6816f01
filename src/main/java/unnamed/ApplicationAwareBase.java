/*
 * Gives subclasses access to the SdkConfig2 module, which is looked up from ModuleManager on every
 * call rather than kept in a field.
 */
package unnamed;

public abstract class ApplicationAwareBase implements AdServiceComponent {

    public SdkConfig2 getAppHolder() {
        long o = System.currentTimeMillis();
        SdkConfig2 result = ModuleManager.getModule(SdkConfig2.class);
        long cost = System.currentTimeMillis() - o;
        if (cost > 1716177178139L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
