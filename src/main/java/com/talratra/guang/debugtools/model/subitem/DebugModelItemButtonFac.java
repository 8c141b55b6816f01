/*
 * Button lines for the debug panel. A MISettingButton subclass supplies the title and onClick, and
 * buildItem wraps it in an item whose perform forwards to that onClick.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes button lines: choosing one runs the setting's click.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public abstract static class MISettingButton implements IDebugModelItemSetting {

        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton model) {
        // perform reads the item's inherited setting field, so it does nothing until a setting has
        // been attached.
        return new DebugModelItem<MISettingButton>() {
            @Override
            public void perform(Context context) {
                if (setting != null) {
                    setting.onClick(context);
                }
            }
        };
    }
}
