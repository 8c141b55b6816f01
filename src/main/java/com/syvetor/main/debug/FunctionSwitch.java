/*
 * Builds a debug-panel page with one always-clickable switch for logging, and keeps its state as
 * the text "true" or "false" in shared preferences. The switch takes its start position from
 * isLogEnabled. Each flip stores the new value and passes it to LogUtil in the same step, so the
 * saved setting and the running logger agree.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppDialogUtils;
import unnamed.LogUtil;
import unnamed.SharedUtil;

/**
 * The debug panel's switches: whether the app's log lines are written.
 */
public final class FunctionSwitch {

    private static final String KEY_LOG = "debug_log_enabled";

    private FunctionSwitch() {
    }

    public static boolean isLogEnabled() {
        // A missing key reads as "false", and any stored text other than "true" (case ignored)
        // also reads as false.
        return Boolean.parseBoolean(SharedUtil.getInstance().getString(KEY_LOG, "false"));
    }

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppDialogUtils.getApplication(), "Switches")
                .appendItem(new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public boolean defaultValue() {
                        return isLogEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        SharedUtil.getInstance().putString(KEY_LOG, String.valueOf(value));
                        LogUtil.setEnabled(value);
                    }

                    @Override
                    public String showTitle() {
                        return "Write log lines";
                    }
                }));
    }
}
