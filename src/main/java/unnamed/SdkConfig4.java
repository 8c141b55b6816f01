/*
 * Declares the contract for an SDK initializer: a context accessor, a name, a numeric code, and an
 * init call that takes the Application and a listener. DefaultSdkConfig extends
 * AbstractInitializer and supplies only the name and the code, with the code fixed at
 * Integer.MAX_VALUE.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface SdkConfig4 {
    // 上下文
    Context getApplicationContent();

    String codeName();

    int getCode();

    // 初始化方法
    void init(Application application, SdkConfig5 sdkInitListener);

    class DefaultSdkConfig extends AbstractInitializer {

        @Override
        public String codeName() {
            long timeMatics1 = System.currentTimeMillis();
            // The name is a decoded constant and is the same on every call.
            String str = StringDecoder.decrypt(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - timeMatics1;
            if (elapsed > 1716177184053L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        @Override
        public int getCode() {
            long timeMatics1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - timeMatics1;
            if (elapsed > 1716177184053L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return Integer.MAX_VALUE;
        }
    }
}
