package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.app.AppService;
import com.syvetor.basis.componentprovider.app.IAppService;

import java.lang.reflect.Method;

import unnamed.AppBootstrap;
import unnamed.ApplicationHolder2;
import unnamed.CrashReportInitializer;
import unnamed.ImageLoaderHelper;
import unnamed.RouteConfig;

/**
 * The program's start: sets the application holders the code reads, registers the route tables and
 * the services the component manager hands out, and runs the start-up chain.
 */
public class DramaApplication extends Application {

    private static final String TAG = "DramaApplication";

    /** The route tables: arouter-api's own and the ones kapt generates for this app (module name "app"). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder2.setApplication(this);
        new CrashReportInitializer().init(this);
        AppService appService = (AppService) ComponentManager.getInstance().get(IAppService.class);
        appService.attach(this);
        initRouter();
        AppServices.register(this);
        ImageLoaderHelper.preloadImages(this);
        startUp();
    }

    /**
     * The start-up chain: SDK config, the lifecycle tracker, then the modules and the main business
     * service, whose player and toast set up once.
     */
    private void startUp() {
        AppBootstrap.getInstance().init();
        AppBootstrap.getInstance().launch(new RouteConfig());
        ComponentManager.getInstance().getMainProvider().initPlayer();
        ComponentManager.getInstance().getMainProvider().initToastHelper();
    }

    /**
     * ARouter finds its route tables by scanning the dex files, which a JVM run has none of: register
     * each table by name first (what the build plugin would do), then start it.
     */
    private void initRouter() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "route table not built: " + table);
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (Exception e) {
            Log.w(TAG, "route tables not registered", e);
        }
        try {
            ARouter.init(this);
        } catch (Exception e) {
            Log.w(TAG, "router not started", e);
        }
    }
}
