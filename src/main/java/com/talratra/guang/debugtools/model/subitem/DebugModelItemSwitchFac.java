/*
 * On/off lines for the debug panel. The switch keeps its own boolean, seeded from the setting's
 * defaultValue at construction. Each perform that canClick allows flips it and reports the new
 * value.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes on/off lines: choosing one flips its value and hands the new value to the setting.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch model) {
        return new DebugModelItemSwitch(model);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean canClick();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);
        }

        /**
         * The current state shown by label; it lives in the item, not in the setting.
         */
        private boolean value;

        public DebugModelItemSwitch(ISettingSwitch setting) {
            // Reads defaultValue once and does not store the setting in the item.
            this.value = setting.defaultValue();
        }

        @Override
        public String label() {
            // For example, title "Log" with value true shows "Log: true".
            return super.label() + ": " + value;
        }

        @Override
        public void perform(Context context) {
            // Without a setting, or when canClick is false, the value stays the same and
            // onChangeValue is not called.
            if (setting == null || !setting.canClick()) {
                return;
            }
            // Flips before notifying, so onChangeValue receives the new state.
            value = !value;
            setting.onChangeValue(context, value);
        }
    }
}
