/*
 * Builds a debug-panel page of app facts: package name, version name with code, channel, and
 * device maker, model and API level. The app facts come from the app provider in ComponentManager
 * and are read once, when the page is built. Each fact is a button item titled "name: value" whose
 * click toasts the bare value.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.app.IAppService;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * The debug panel's page of app facts: package, version, channel, device; choosing a line shows its value.
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        return createInformationModel(activity);
    }

    public static DebugModel createInformationModel(Activity activity) {
        IAppService app = ComponentManager.getInstance().getAppProvider();
        IAppService.VersionInfo version = app.getVersionInfo();
        // With version name 1.2 and code 12 the line reads "Version: 1.2 (12)".
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(line("Package", activity.getPackageName()))
                .appendItem(line("Version", version.getVersionName() + " (" + version.getVersionCode() + ")"))
                .appendItem(line("Channel", app.getAppInfo().getChannel()))
                .appendItem(line("Device", Build.MANUFACTURER + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT));
    }

    /**
     * A null value appears as "null" in the title, since it goes through string concatenation.
     */
    static DebugModelItem line(String title, String value) {
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(title + ": " + value) {
            @Override
            public void onClick(Context context) {
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
