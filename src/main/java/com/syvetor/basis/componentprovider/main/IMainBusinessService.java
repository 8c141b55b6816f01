/*
 * Lets the launcher, splash and start-up code reach the app's main business through one ARouter
 * provider, since the interface extends IProvider. Its methods fall into groups: building the main
 * fragment and routes, mirroring the main and splash activities' lifecycle callbacks, foreground
 * and background hooks, start-up configuration handed in as JSONObject, ad show and close
 * notifications, and switch queries. SensorMainBusinessService implements the refresh hooks,
 * onAppForeground and the two ad hooks as no-ops and makes shouldSkipReturnPage return false. An
 * app's service therefore only has to supply the rest.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdBaseController;
import unnamed.ConfigHolder;
import unnamed.MainExtraInfo;
import unnamed.PendingCallback;
import unnamed.PermissionCallback;
import unnamed.ResultCallback;
import unnamed.RouteInfo;

/**
 * The app's main business: the main screen's fragment, the launcher's lifecycle, the app's
 * foreground/background hooks, and the switches the start-up asks about.
 */
public interface IMainBusinessService extends IProvider {

    /** Hears the fragment {@link #loadFragment} made. */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    /**
     * Hands the fragment back through the callback instead of returning it, unlike createFragment,
     * which returns it directly.
     */
    void loadFragment(Activity activity, RouteInfo params, FragmentCallback callback);

    LayoutBaseFragment createFragment(RouteInfo params);

    String getHomeRoute();

    String getSplashRoute();

    // ---- the launcher's lifecycle ----

    void onMainActivityCreated(Activity activity);

    void onMainActivityResumed(Activity activity);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void onMainActivityDestroyed(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onNewIntent(Activity activity, Intent intent);

    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    void setupFullScreenActivity(Activity activity);

    void setupTransparentStatusBar(Activity activity);

    void showExitDialog(Activity owner, Runnable interrupt, Runnable onExhausted);

    void runAfterCheck(Activity activity, Runnable proceed);

    void onExit();

    // ---- foreground / background ----

    void onAppForeground();

    /**
     * Unlike onAppForeground, this has no default in SensorMainBusinessService, so every concrete
     * subclass must implement it.
     */
    void onAppBackground();

    void refreshOnForeground();

    void refreshOnBackground();

    boolean shouldSkipReturnPage();

    // ---- start-up ----

    void initPlayer();

    void initToastHelper();

    void setConfigHolder(ConfigHolder configHolder);

    void handleExtraConfig(JSONObject config);

    void handleComplianceConfig(JSONObject config);

    void handleAbTestConfig(JSONObject config);

    ResultCallback<Boolean> getPrivacyCheck();

    void onPrivacyResult(boolean enabled);

    void checkPermission(PermissionCallback listener);

    boolean interceptLaunch();

    PendingCallback getPendingCallback();

    MainExtraInfo getExtraInfo();

    DebugModel getDebugModel();

    // ---- ads ----

    void onAdShown(AdBaseController controller);

    void onAdClosed(AdBaseController controller);

    // ---- switches ----

    boolean isAuditMode();

    /**
     * Returns a boxed Boolean, unlike isAuditMode, so an implementation may return null as a third
     * state; callers must check for null before unboxing, and the same holds for
     * checkReviewOverride.
     */
    Boolean getAuditState();

    Boolean checkReviewOverride();

    String getReviewTag();

    boolean needShowAgreement();

    boolean needShowGuide();

    boolean isVipUser();

    boolean isSplashEnabled();

    boolean isSpecialChannel();

    boolean isSpecialInstallSource();

    boolean isTeenMode();

    boolean isTestMode();

    boolean isRestricted(String feature);

    String getCustomChannel();
}
