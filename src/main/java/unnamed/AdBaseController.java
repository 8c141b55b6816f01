package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * One ad of a position, as the app's screens drive it. The calls the screens make (load, show,
 * pause, close, destroy ...) go to the steps a concrete controller ({@link AdController}) implements.
 */
public abstract class AdBaseController {

    private final AdRequest request;
    private boolean hidden;

    protected AdBaseController(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    public void setListener(AdListener3 listener) {
        request.setListener(listener);
    }

    public void setAdListener(AdListener3 listener) {
        request.setListener(listener);
    }

    public AdInfo2 getInfo() {
        return getAdInfo();
    }

    // ---- the calls the screens make ----

    /** Loads the ad now. */
    public void load() {
        requestLoad();
    }

    /** Loads the ad ahead of showing it. */
    public void prepare() {
        requestLoad();
    }

    /** Shows the loaded ad on the given screen, in the slot it was last given. */
    public void prepare(Activity activity) {
        showInLastSlot(activity);
    }

    /** Loads the ad once the position is free, after the pending ones. */
    public void start() {
        requestReload();
    }

    /** Shows the loaded ad in the request's container on the given screen. */
    public void show(Activity activity) {
        showWithRequest(activity, request);
    }

    public void showIn(Activity activity) {
        showWithRequest(activity, request);
    }

    /** Shows the loaded ad on the screen on top, in its default place. */
    public void show() {
        showDefault(ActivityUtils.getTopActivity());
    }

    public void resume() {
        releaseCurrentLoader();
    }

    public void close() {
        closeAd();
    }

    public void destroy() {
        destroyLoader();
    }

    public void release() {
        destroyLoader();
    }

    // ---- the calls the page bridges make (ComponentLoader, FeedAdBridge, AdLoader2) ----

    /** The request the ad was made with; the page sets its show options on it. */
    public AdRequest getConfig() {
        return request;
    }

    /** The ad about to be shown is the loaded one: the show takes it rather than a new load. */
    public void beforeShow() {
        request.setLoaded(true);
    }

    /** The shown ad's time is up: it closes as if the user had closed it. */
    public void expire() {
        closeAd();
    }

    /** Stops the page's ad: the loaded ad is dropped without callbacks; a later load starts afresh. */
    public void stop() {
        releaseCurrentLoader();
    }

    /** Hides the shown ad; it stays loaded, and {@link #restore()} brings it back. */
    public void hide() {
        ViewGroup container = request.getAdContainer();
        if (container != null) {
            container.setVisibility(View.INVISIBLE);
            hidden = true;
        }
    }

    /** Brings the ad that {@link #hide()} hid back into sight. */
    public void restore() {
        ViewGroup container = request.getAdContainer();
        if (hidden && container != null) {
            container.setVisibility(View.VISIBLE);
            hidden = false;
        }
    }

    // ---- the steps a concrete controller implements ----

    public abstract AdInfo2 getAdInfo();

    /** The loaded ad's report data (its price, the user group it is for); null before a load. */
    public abstract AdPositionConfig getAdData();

    public abstract boolean isReady();

    public abstract void showWithRequest(Activity activity, AdRequest adRequest);

    public abstract void destroyLoader();

    public abstract void showDefault(Activity activity);

    public abstract void pause();

    public abstract void showInLastSlot(Activity activity);

    public abstract void releaseCurrentLoader();

    public abstract void closeAd();

    public abstract void requestLoad();

    public abstract void requestReload();
}
