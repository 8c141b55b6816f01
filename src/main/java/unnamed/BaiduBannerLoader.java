/*
 * Banner ad loader for one ad slot, built on AdLoader. It attaches its banner view to the slot's
 * container while keeping that container hidden, and only onShow makes the container visible, so
 * the view must be added before onShow for the banner to appear. It declines preloading, and on
 * failure it records error code -100 and calls loadNext. Every method but the constructor wraps
 * its work in wall-clock timing that prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private final AtomicBoolean rendered = new AtomicBoolean(false);
    /**
     * Banner attached by addAdViewToContainer; it must be assigned before that method runs, since
     * the method adds whatever this field holds.
     */
    private AdView adView;

    public BaiduBannerLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener,
                             AdSlotState adSlotState, String unitId) {
        super(context, adLoaderBase, positionConfig, listener, adSlotState, unitId);
    }

    private void addAdViewToContainer() {
        long startTime =System.currentTimeMillis();
        // Hiding the container before addView keeps the banner out of sight until onShow. The -1,
        // -1 sizes are MATCH_PARENT, so the banner fills the container.
        adSlotState.getContainer().setVisibility(View.GONE);
        adSlotState.getContainer().addView(adView, -1,-1);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178663L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime =System.currentTimeMillis();
        super.startLoad();
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178663L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldPreload() {
        long startTime =System.currentTimeMillis();
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178663L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this loader is never loaded ahead of display.
        return false;
    }

    @Override
    public void handleLoadFailed() {
        long startTime =System.currentTimeMillis();
        // The error is set before loadNext, so the failure is recorded before loadNext runs.
        setErrorMessage(-100,StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178663L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long startTime =System.currentTimeMillis();
        // This is the only place the container is made visible again after addAdViewToContainer
        // hid it.
        adSlotState.getContainer().setVisibility(View.VISIBLE);
        long endTime =System.currentTimeMillis();
        if((endTime-startTime) > 1716177178663L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
