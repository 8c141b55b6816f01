package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One line of a debug page, driven by its setting.
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {

    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }

    public T getSetting() {
        return setting;
    }

    /** The text the panel shows for the line. */
    public String label() {
        return setting != null ? setting.showTitle() : "";
    }

    /** What choosing the line does. */
    public abstract void perform(Context context);
}
