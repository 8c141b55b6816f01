/*
 * Loader base that loads nothing: it reports every ad type id as available yet none as supported,
 * and names its source with a decoded constant.
 */
package unnamed;

import android.content.Context;

public class DefaultInitializer extends AdLoaderBase {

    /**
     * Calls the inherited activate() as part of construction, before any other method can be used.
     */
    public DefaultInitializer() {
        activate();
    }

    /**
     * Ignores both context and config; no loading work is done here.
     */
    @Override
    public void doLoad(Context context, AdConfig4 config4) {
        long t0=System.currentTimeMillis();long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178378L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public boolean checkSupported(int adTypeId) {
        long t0=System.currentTimeMillis();long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178378L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
    }

    @Override
    public String getSourceName() {
        long t0=System.currentTimeMillis();String r = StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178378L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return r;
    }

    @Override
    public boolean isAvailable(int adTypeId) {
        long t0=System.currentTimeMillis();long elapsed=System.currentTimeMillis()-t0;if(elapsed>1716177178378L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
    }


}
