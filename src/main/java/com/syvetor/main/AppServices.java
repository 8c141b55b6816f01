package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.IAdService;
import com.syvetor.basis.componentprovider.event.IRewardService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.module.IModuleService;
import com.syvetor.basis.componentprovider.news.INewsService;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.PendingRequests;
import unnamed.RouteConfig;

/**
 * Fills the component manager at start: each service interface the code asks for is registered with
 * the project's class that implements it: the routed services as ARouter finds them by their route, the
 * others looked up by name (so the start runs while a part is not yet in the build).
 */
final class AppServices {

    private static final String TAG = "AppServices";

    private AppServices() {
    }

    static void register(Application application) {
        registerRoute(IMainBusinessService.class, "/main_business/service/main");
        registerRoute(IThirdGGSdkService.class, "/thridAd/provider/thridAdSdk");
        register(application, IAdService.class, "com.talratra.guang.adcore.provider.AdService");
        register(application, ISyhInnerBuyService.class, "com.syvetor.basis.componentprovider.syh.SyhInnerBuyService");
        ComponentManager.getInstance().register(ISyhService.class, PendingRequests.getInstance());
        register(application, INewsService.class, "com.syvetor.basis.componentprovider.news.NewsService");
        register(application, IRewardService.class, "com.syvetor.basis.componentprovider.event.RewardService");
        ComponentManager.getInstance().addModule(new ContentModule());
    }

    /** Starts the content SDKs (dramas, news, the info feed) when the app launches. */
    static final class ContentModule implements IModuleService {

        @Override
        public void attach(Application application, boolean beforeConsent) {
        }

        @Override
        public void init(Application application, RouteConfig routeConfig) {
        }

        @Override
        public void launch(Application application, RouteConfig routeConfig) {
            IThirdGGSdkService content = ComponentManager.getInstance().find(IThirdGGSdkService.class);
            if (content != null) {
                content.initContent(application);
            }
        }
    }

    /** The service ARouter hands out for its route (ARouter creates and inits it once, so both hand out the same one). */
    private static <T> void registerRoute(Class<T> type, String path) {
        Object service = ARouter.getInstance().build(path).navigation();
        if (!type.isInstance(service)) {
            Log.w(TAG, path + " routes to no " + type.getSimpleName() + "; it stays unregistered");
            return;
        }
        ComponentManager.getInstance().register(type, type.cast(service));
    }

    private static <T> void register(Application application, Class<T> type, String implementation) {
        Object service;
        try {
            service = Class.forName(implementation).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, implementation + " is not in the build; " + type.getSimpleName() + " stays unregistered");
            return;
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, implementation + " not created", e);
            return;
        }
        if (!type.isInstance(service)) {
            Log.w(TAG, implementation + " does not implement " + type.getName());
            return;
        }
        if (service instanceof IProvider) {
            ((IProvider) service).init(application);
        }
        ComponentManager.getInstance().register(type, type.cast(service));
    }
}
