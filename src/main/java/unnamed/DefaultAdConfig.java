/*
 * Placeholder ad source that reports itself active but returns false from checkSupported and
 * isAvailable for every ad type, and whose doLoad does nothing.
 */
package unnamed;

import android.content.Context;

public class DefaultAdConfig extends AdLoaderBase {
    
    @Override
    public boolean isActive() {
        return true;
    }
    
    @Override
    public void doLoad(Context context, AdConfig4 platformConfig) {

    }
    
    @Override
    public boolean checkSupported(int adType) {
        return false;
    }
    
    @Override
    public String getSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public boolean isAvailable(int destAdType) {
        return false;
    }
}
