/*
 * Offers one static entry that gets the DebugModelStore instance for a context and returns
 * whatever its clearModels call returns.
 */
package unnamed;

import android.content.Context;

public class AdSdkHelper {
    public static DebugModelStore getAdManager(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugModelStore manager = DebugModelStore.getInstance(context).clearModels();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177179788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return manager;
    }
}
