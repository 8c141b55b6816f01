/*
 * Accepts ad loader requests from only one ad source. It reads the source name from the
 * AdLoaderBase and the ad type from the position item, logs both, and returns null for any other
 * source. A request from the matching source is passed unchanged to
 * AdLoaderFactory3.createAdLoader, and the resulting loader, or its absence, is logged under a tag
 * built around adUnit before being returned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 implements AdLoaderProvider {
    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adContext, PositionConfigBean.PositionConfigItem adPositionItem, AdListener5 outerAdListener, AdSlotState adSlotState, String adUnit) {
        long methodStartTime = System.currentTimeMillis();
        // A null adContext gives an empty name so the comparison below cannot throw; -1 marks a
        // missing position item and is used only in log text.
        String sourceName = adContext != null ? adContext.getSourceName() : "";
        int adType = adPositionItem != null ? adPositionItem.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any source that does not match the expected name, ignoring case, ends here with null, so
        // callers must handle a null loader.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.e(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            if (executionTime > 1716177178071L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // All six arguments are forwarded unchanged; a null result is logged as a warning with the
        // ad type but is still returned.
        AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, adContext, adPositionItem, outerAdListener, adSlotState, adUnit);
        if (adLoader != null) {
            LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.w(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long methodEndTimex2 = System.currentTimeMillis();
        long executionTimex2 = methodEndTimex2 - methodStartTime;
        if (executionTimex2 > 1716177178071L) {
            System.out.println(executionTimex2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
