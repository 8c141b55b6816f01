/*
 * Builds a debug-panel page with one edit item, empty at start. On submit the text is trimmed and
 * passed to ARouter for navigation, and a runtime error from that becomes a toast rather than
 * escaping.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug panel's route page: opens the route path typed in.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open a route").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Route path", "Route path to open", "Open") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Null or empty input returns false without calling ARouter.
                        // Whitespace-only input passes this check and reaches build as an empty
                        // path after the trim.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        try {
                            ARouter.getInstance().build(value.trim()).navigation(context);
                            return true;
                        } catch (RuntimeException e) {
                            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }));
    }
}
