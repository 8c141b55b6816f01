/*
 * Declares a factory that makes a FragmentProvider from a context, TextConfig and ContentConfig;
 * the Default implementation returns an EmptyFragmentProvider, and its loadInfo only reports an
 * error through LogUtils2.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends SdkConfig4, ContentInfoLoader {
    
    FragmentProvider createLoader(Context context, TextConfig uri, ContentConfig config);
    
    final class Default extends SdkConfig4.DefaultSdkConfig implements ContentLoaderFactory {
        @Override
        public FragmentProvider createLoader(Context context, TextConfig uri, ContentConfig config) {
            return new FragmentProvider.EmptyFragmentProvider();
        }
        
        @Override
        public void loadInfo(Context context, TextConfig uri, ContentConfig config) {
            LogUtils2.reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
