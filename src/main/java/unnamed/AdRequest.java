/*
 * Holds one ad request as plain mutable fields that the caller fills in before the request is
 * used. Nothing is checked, so any field may be null or false. Some setters write the same field.
 * setPositionId and setPosId both write the position. setContainer, setAdContainer and
 * setBannerContainer all write the one container, so whichever is called last wins. getContext
 * falls back to the activity when no context has been set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What a screen asks of an ad: the position, where to show it (one container, whatever name the
 * caller sets it by), who hears its events, and how it behaves on load and on back press.
 */
public class AdRequest {

    private Context context;
    private Activity activity;
    private String positionId;
    private String adId;
    private ViewGroup container;
    private ViewFactory viewFactory;
    private AdListener3 listener;
    private boolean loaded;
    /**
     * These flags start false and change only through their setters. The class itself never acts
     * on them.
     */
    private boolean backPressed;
    private boolean interceptBack;
    private boolean autoLoad;
    private boolean hotSplash;
    private String tag;
    private String sourceTag;

    public AdRequest() {
    }

    public AdRequest(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public AdRequest(Context context, String positionId, AdListener3 listener) {
        // Delegates to the two-argument constructor so the context and position are stored the
        // same way in both constructors.
        this(context, positionId);
        this.listener = listener;
    }

    public Context getContext() {
        // When both are set, the explicit context wins over the activity. With neither set, this
        // returns null.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The application the ad is loaded for, when no screen asks. */
    public void setAppId(Application application) {
        // Writes the same field as setContext, so a later setContext or setAppId replaces the
        // application stored here.
        this.context = application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPosId(String positionId) {
        this.positionId = positionId;
    }

    /** The ad unit a request is for is its position. */
    public String getAdUnitId() {
        // Returns the same value as getPositionId, because there is no separate ad unit field.
        // Changing the position changes this too.
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getAdContainer() {
        return container;
    }

    public void setAdContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public void setListener(AdListener3 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isBackPressed() {
        return backPressed;
    }

    public void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }

    public boolean isInterceptBack() {
        return interceptBack;
    }

    public void setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
    }

    /** Whether the splash is shown on the app's return from the background (a page's show option). */
    public void setHotSplash(boolean hotSplash) {
        this.hotSplash = hotSplash;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
