/*
 * Holds the facts the host app tells its modules, in volatile fields and a concurrent map so that
 * a module thread reads the latest value the start-up wrote. String setters turn null into empty,
 * so the string getters never return null. attach records the Application, which the
 * package-manager lookup behind getVersionInfo needs. It sets the component key to the package
 * name only when no key was set, so setComponentKey wins whether it runs before or after. Version
 * facts are read afresh on each getVersionInfo call, with fallbacks when the application is
 * missing or the lookup fails.
 */
package com.syvetor.basis.componentprovider.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The {@link IAppService} the component manager hands out. Version facts come from the package;
 * channel, switches, overrides and the loader type are set by the start-up from the app's config.
 */
public class AppService implements IAppService {

    /**
     * Switch states by name; isSwitchOn reads a name that was never set as off. ConcurrentHashMap
     * takes no null key, so setSwitch needs a non-null name.
     */
    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();
    private volatile Application application;
    private volatile String channel = "";
    private volatile String componentKey = "";
    private volatile String loaderType = "";
    private volatile String urlParams = "";
    /**
     * Three states: null means the host forces nothing, and true or false force that mode;
     * restrictedOverride below works the same way.
     */
    private volatile Boolean restrictedMode;
    private volatile Boolean restrictedOverride;
    private volatile boolean caseNumberEnabled;
    private volatile Object config;
    private volatile int sdkVersionCode;
    private volatile String sdkSubVersion = "";

    public void attach(Application application) {
        this.application = application;
        if (componentKey.isEmpty()) {
            componentKey = application.getPackageName();
        }
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public void setComponentKey(String componentKey) {
        this.componentKey = componentKey == null ? "" : componentKey;
    }

    public void setLoaderType(String loaderType) {
        this.loaderType = loaderType == null ? "" : loaderType;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams == null ? "" : urlParams;
    }

    public void setRestrictedMode(@Nullable Boolean restrictedMode) {
        this.restrictedMode = restrictedMode;
    }

    public void setRestrictedOverride(@Nullable Boolean restrictedOverride) {
        this.restrictedOverride = restrictedOverride;
    }

    public void setCaseNumberEnabled(boolean caseNumberEnabled) {
        this.caseNumberEnabled = caseNumberEnabled;
    }

    public void setSwitch(String name, boolean on) {
        switches.put(name, on);
    }

    @Override
    public AppInfo getAppInfo() {
        // The lambda reads the field each time getChannel runs, so an AppInfo taken before a later
        // setChannel still reports the new channel.
        return () -> channel;
    }

    @Override
    public VersionInfo getVersionInfo() {
        PackageInfo info = packageInfo();
        // Without an attached application, or when the lookup fails, the code is "0" and the name
        // is empty; both values are fixed when this method runs, not when the getters run.
        String code = info == null ? "0" : String.valueOf(info.versionCode);
        String name = info == null || info.versionName == null ? "" : info.versionName;
        return new VersionInfo() {
            @Override
            public String getVersionCode() {
                return code;
            }

            @Override
            public String getVersionName() {
                return name;
            }
        };
    }

    @Nullable
    @Override
    public Boolean getRestrictedMode() {
        return restrictedMode;
    }

    @Nullable
    @Override
    public Boolean getRestrictedOverride() {
        return restrictedOverride;
    }

    @Override
    public String getUrlParams() {
        return urlParams;
    }

    @Override
    public boolean isSwitchOn(String name) {
        // The null check comes first because ConcurrentHashMap.get throws on a null key; an
        // unknown name gives null, which the next line turns into false.
        Boolean on = name == null ? null : switches.get(name);
        return on != null && on;
    }

    @Override
    public boolean isCaseNumberEnabled() {
        return caseNumberEnabled;
    }

    @Override
    public String getCurrentPageName() {
        Activity top = ActivityUtils.getTopActivity();
        // Empty when ActivityUtils reports no activity on top.
        return top == null ? "" : top.getClass().getSimpleName();
    }

    @Override
    public String getComponentKey() {
        return componentKey;
    }

    @Override
    public String getLoaderType() {
        return loaderType;
    }

    public void setSdkVersion(int versionCode, String subVersion) {
        this.sdkVersionCode = versionCode;
        this.sdkSubVersion = subVersion == null ? "" : subVersion;
    }

    @Override
    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    @Override
    public String getSdkSubVersion() {
        return sdkSubVersion;
    }

    @Override
    public void setConfig(@Nullable Object config) {
        this.config = config;
    }

    @Nullable
    @Override
    public Object getConfig() {
        return config;
    }

    @Nullable
    private PackageInfo packageInfo() {
        // Copies the volatile field once so that the null check and both calls use the same
        // instance.
        Application app = application;
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
