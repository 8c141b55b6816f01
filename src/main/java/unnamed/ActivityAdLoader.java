/*
 * Extends FeedAdLoader without adding state, passing its six constructor arguments straight
 * through and wrapping showAd in a timing check that prints only when the measured time exceeds a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 绑定 Activity 时交给父类的处理逻辑
 */
public class ActivityAdLoader extends FeedAdLoader {

    public ActivityAdLoader(Context context, AdLoaderBase ad, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState slotState, String uuid) {
        super(context, ad, positionConfigItem, listener, slotState, uuid);
    }

    
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display work is left entirely to FeedAdLoader.showAd, and nothing here runs before it.
        super.showAd(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
