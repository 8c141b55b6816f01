/*
 * Builds a debug panel page whose input is an ad position id. Submitting creates an ad through the
 * registered ad service for the panel's activity, starts loading it, and shows it on that activity
 * when it reports loaded.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdBaseController;
import unnamed.AdListener3;
import unnamed.AdRequest;

/**
 * The debug panel's ad page: loads the ad of the position typed in and shows it once loaded.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Show an ad").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Ad position", "Position id of the ad", "Load") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input returns false and creates no ad.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        AdRequest request = new AdRequest(activity, value.trim());
                        // A one-slot array lets the listener, which is built before createAd
                        // returns, reach the controller that createAd hands back.
                        AdBaseController[] controller = new AdBaseController[1];
                        controller[0] = ComponentManager.getInstance().getAdService().createAd(request, new AdListener3() {
                            @Override
                            public void onAdLoaded() {
                                controller[0].show(activity);
                            }

                            @Override
                            public void onAdFailed(String message) {
                                // Load failures appear as a toast. The value returned below only
                                // says that a load was started, not how it ended.
                                Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
                            }
                        });
                        controller[0].load();
                        return true;
                    }
                }));
    }
}
