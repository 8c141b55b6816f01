/*
 * Builds a debug panel page with one input. Submitting a non-empty link parses it, trimmed, as a
 * URI and starts a VIEW intent for it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug panel's link page: opens the link (web address or app link) typed in.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open a link").appendItem(DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Link", "Link to open", "Open") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Empty input is refused with false and nothing is started.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value.trim()));
                        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start
                        // an activity.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        try {
                            context.startActivity(intent);
                            return true;
                        } catch (RuntimeException e) {
                            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }));
    }
}
