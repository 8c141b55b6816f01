package com.talratra.guang.adcore.provider;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ad.IAdService;

import org.json.JSONObject;

import java.util.Set;

import unnamed.AdBaseController;
import unnamed.AdConfig4;
import unnamed.AdConfigManager2;
import unnamed.AdController;
import unnamed.AdListener3;
import unnamed.AdLoaderEntry;
import unnamed.AdRequest;
import unnamed.AppBootstrap2;
import unnamed.LoaderCache2;
import unnamed.ShowCounter;
import unnamed.SignCodeUtils;

/**
 * The ad module's service: the controllers it hands out are {@link AdController}s (one position's ad over the
 * load chain), and its answers come from the ad config the module keeps (positions allowed, splash and report
 * switches, the user's group).
 */
public class AdService implements IAdService {

    /** The code of a show failure because the ad is not loaded yet. */
    private static final int NOT_READY_CODE = -1;

    public AdService() {
    }

    @Override
    public AdBaseController createAd(AdRequest request) {
        return new AdController(request);
    }

    @Override
    public AdBaseController createAd(AdRequest request, AdListener3 listener) {
        request.setListener(listener);
        return createAd(request);
    }

    @Override
    public AdBaseController createAdController(AdRequest request) {
        return createAd(request);
    }

    @Override
    public AdBaseController createLoader(AdRequest request) {
        return createAd(request);
    }

    @Override
    public AdBaseController loadAd(AdRequest request, AdListener3 listener) {
        return createAd(request, listener);
    }

    @Override
    public AdBaseController loadCustomSizeAd(Activity activity, AdRequest request, AdListener3 listener) {
        request.setActivity(activity);
        AdBaseController controller = createAd(request, listener);
        controller.load();
        return controller;
    }

    @Override
    public void showAd(Activity activity, JSONObject params, AdBaseController controller) {
        controller.show(activity);
    }

    @Override
    public boolean matchesGroup(String groupId) {
        return SignCodeUtils.matchesCurrentCode(groupId);
    }

    @Override
    public boolean isBlocked(String positionId) {
        return !AdConfigManager2.getInstance().shouldShowAd(positionId);
    }

    @Override
    public int getPriority(String positionId) {
        return ShowCounter.getInstance().getTodayCount(positionId);
    }

    @Override
    public String getCachedId() {
        return AdConfigManager2.getInstance().getCustomKey();
    }

    @Override
    public boolean isDisabled() {
        AdConfig4 config = AppBootstrap2.getConfig();
        return config == null ? !AdConfig4.getDefaultSplashEnabled() : !config.isSplashEnabled();
    }

    @Override
    public boolean isReportEnabled() {
        AdConfig4 config = AppBootstrap2.getConfig();
        return config != null && !config.isUploadDisabled();
    }

    @Override
    public int getNotReadyCode() {
        return NOT_READY_CODE;
    }

    @Override
    public void applyEcpm(int ecpm, String positionId, AdListener3 listener) {
        // the loaders the ad caches hold (the position's only, or all when none is named) bid at the debug price
        for (Object cache : new Object[]{LoaderCache2.getDefaultFactory(), LoaderCache2.getSelectorFactory(),
                LoaderCache2.getDefaultConfig(), LoaderCache2.getStoreFactory()}) {
            for (Set<AdLoaderEntry> entries : ((LoaderCache2) cache).loaderSets.values()) {
                for (AdLoaderEntry entry : entries) {
                    if (positionId == null || positionId.equals(entry.loader.getPositionId())) {
                        entry.loader.applyEcpm((double) ecpm);
                    }
                }
            }
        }
    }
}
