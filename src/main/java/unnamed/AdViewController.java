/*
 * Manages one ad slot inside a given container. The constructor wraps the container in slot state,
 * builds an AdLoadController for the container's activity and starts a request. That request's
 * listener reacts to three events: on preload it stores the container's last child as the ad view,
 * on load it asks the loader to load for the activity, and on close it passes the key to the
 * dismiss listener set through setListener. retryLoad then shows the stored view or restarts the
 * loader a bounded number of times, and release drops the loader, view and listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdViewController {
    /**
     * Stays null when the container's context yields no activity, because the constructor returns
     * before creating it; release also resets it to null.
     */
    private AdLoadController adLoader;
    private View adView;
    /**
     * retryLoad compares with <= before incrementing, so at most six restarts happen, at counts 0
     * through 5.
     */
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Counts restarts made by retryLoad; nothing in this class resets it.
     */
    private int retryCount;
    private ContentBaiduInfoItemXmView.DismissListener listener;

    public AdViewController(ViewGroup container, StringHolder adKey) {
        super();
        AdSlotState adSlot = new AdSlotState();
        adSlot.setContainer(container);

        // Without an activity no loader is built and no request is started.
        Activity activityContext = ActivityUtils.getActivityByContext(container.getContext());
        if (activityContext == null) {
            return;
        }

        Tag adConfig = new Tag(adKey.getValue());
        adLoader = new AdLoadController(activityContext, adConfig, adSlot);
        // Each callback reads the controller's current fields through the static accessors, so
        // after release clears them the callbacks do nothing.
        NoOpAdListener adRequestListener = new NoOpAdListener() {
            @Override
            public void onAdPreloaded() {
                long startTime = System.currentTimeMillis();
                if (getAdLoader(AdViewController.this) == null) {
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716177178822L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Takes the container's last child as the ad view; with no children the index is
                // -1, for which ViewGroup.getChildAt returns null, so adView is set to null.
                AdSlotState adSlot = getAdLoader(AdViewController.this).getAdConfig();
                ViewGroup container = adSlot == null ? null : adSlot.getContainer();

                if (container != null) {
                    AdViewController.setAdView(AdViewController.this, container.getChildAt(container
                            .getChildCount() - 1));
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178822L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoadController loader = getAdLoader(AdViewController.this);
                if (loader != null) {
                    // Uses the activity captured when the controller was built, not one looked up
                    // again.
                    loader.loadAdForActivity(activityContext);
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178822L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                ContentBaiduInfoItemXmView.DismissListener dismissListener = getListener(AdViewController.this);
                if (dismissListener != null) {
                    // Reports the close with the same key object that was passed to the
                    // constructor.
                    dismissListener.onDismiss(adKey);
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178822L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The request starts inside the constructor, so events can arrive before setListener runs;
        // a close reported before then reaches no listener.
        adLoader.startAdRequest(adRequestListener);
    }

    /**
     * Writes the view into the given controller and returns that view unchanged.
     */
    public static View setAdView(AdViewController controller, View adView) {
        long startTime = System.currentTimeMillis();
        controller.adView = adView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    public static ContentBaiduInfoItemXmView.DismissListener getListener(AdViewController controller) {
        long startTime = System.currentTimeMillis();
        ContentBaiduInfoItemXmView.DismissListener result = controller.listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoadController getAdLoader(AdViewController controller) {
        long startTime = System.currentTimeMillis();
        AdLoadController loader = controller.adLoader;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Hands the loader to releaseOnMain once and clears every reference; a second call finds a
     * null loader and only clears the fields again.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        AdLoadController loader = this.adLoader;
        if (loader != null) {
            loader.releaseOnMain();
            this.adLoader = null;
        }

        this.adView = null;
        this.listener = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.DismissListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View result = this.adView;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows the stored ad view through ViewHelper.show when one exists; otherwise restarts the
     * loader while retryCount is at most MAX_RETRY_COUNT. For example, with retryCount at 5 a call
     * restarts and moves it to 6, and every later call without a view returns without doing
     * anything.
     */
    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        View currentAdView = this.adView;
        if (currentAdView == null) {
            if (this.retryCount <= MAX_RETRY_COUNT) {
                this.retryCount++;
                adLoader.restart();
            } else {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178822L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            ViewHelper.show(currentAdView);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178822L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
