/*
 * Adds log output around a platform ad request. logRequest writes an error-level line naming this
 * class, the position id, the ad position type and a resolved source. startRequest runs the
 * inherited request first and then logs the source id. Both methods time their own work and print
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdSlotReporter extends PlatformAdLoader {
    /**
     * Passes every argument unchanged to the parent loader.
     */
    public AdSlotReporter(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener6, AdSlotState adSlotState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener6, adSlotState, str);
    }

    @Override
    public void logRequest(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = this.sourceId;
        // Fall back to the platform when no usable source id is set
        String resolvedSource = TextUtils.isEmpty(sourceId) || StringDecoder.decrypt(new byte[]{},
                new byte[]{}).equals(sourceId) ? platform : sourceId;
        // The format string comes from StringDecoder, so its placeholders must stay in step with
        // these four arguments in this order.
        String message = String.format(Locale.CHINA,
                StringDecoder.decrypt(new byte[]{}, new byte[]{}), AdSlotReporter.class.getSimpleName(), positionId,
                getAdPosType(), resolvedSource);
        LogUtil.e(logTag, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed to standard output only when it exceeds this fixed threshold.
        if (elapsed > 1716177178353L) {
            System.out.println(elapsed
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent request starts before anything is logged.
        super.startRequest();
        LogUtil.i(StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                StringDecoder.decrypt(new byte[]{},
                new byte[]{}) + sourceId);
        String message = StringDecoder.decrypt(new byte[]{},
                new byte[]{}) + sourceId + StringDecoder.decrypt(new byte[]{}, new byte[]{})
                + platform + StringDecoder.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178353L) {
            System.out.println(elapsed
                    + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
