/*
 * Chain link that declines every request: canHandle returns false for any context and url, so it
 * never handles anything itself.
 */
package unnamed;

import android.content.Context;

public class DefaultInterceptor extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        long startTime = System.currentTimeMillis();long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178409L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;
    }
}
