/*
 * Keeps a debug ad price as text in shared preferences and builds the debug-panel item that edits
 * it. The item starts from getDebugPrice. On save it writes the trimmed input back under the same
 * key, where later reads of getDebugPrice see it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.SharedUtil;

/**
 * The debug panel's editable values: the price a rewarded ad reports in debug builds (empty: the real one).
 */
public final class InformationEdit {

    private static final String KEY_DEBUG_PRICE = "debug_price";

    private InformationEdit() {
    }

    /** The price set on the debug panel, or empty. */
    public static String getDebugPrice() {
        return SharedUtil.getInstance().getString(KEY_DEBUG_PRICE, "");
    }

    public static DebugModel getDebugModel(Activity activity) {
        // getDebugModel and getEditItem each build a new item, so each shows the price stored at
        // the moment it is built.
        return DebugModel.newDebugModel(activity, "Edit values").appendItem(createDebugItem(activity));
    }

    public static DebugModelItem getEditItem(Activity activity) {
        return createDebugItem(activity);
    }

    public static DebugModelItem createDebugItem(Activity activity) {
        return DebugModelItemEditFac.createJumpItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getDebugPrice(), "Debug ad price",
                        "Price of a rewarded ad (empty: real price)", "Save") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // Null is saved as empty and other input is trimmed, so " 5 " is stored as
                        // "5". The save always reports success.
                        SharedUtil.getInstance().putString(KEY_DEBUG_PRICE, value == null ? "" : value.trim());
                        return true;
                    }
                });
    }
}
