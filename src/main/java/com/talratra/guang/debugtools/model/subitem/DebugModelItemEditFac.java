/*
 * Edit lines for the debug panel. An ISettingEdit supplies the line's texts and receives the typed
 * value, and DebugModelItemEdit turns it into a label and a dialog. createJumpItem builds one from
 * a JumpTestISettingEdit through the inherited createItem. When the line is chosen, perform opens
 * a dialog with a text field prefilled with defaultValue. Only the positive button passes the text
 * back through onChangeValue.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes edit lines: choosing one asks for a text (starting from the setting's value) and hands it to the
 * setting.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit model) {
        return new DebugModelItemEdit();
    }

    /**
     * Makes a new factory for each call and goes through its createItem.
     */
    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        /**
         * The hooks an edit line needs: the shown value, the line and dialog titles, the button
         * text, and the receiver of the new value.
         */
        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** An edit line with fixed texts: its value, its title, the dialog's title and its button's text. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {

            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String buttonText) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }

        /**
         * Title plus current value; for example, title "Host" with default "a.com" shows "Host:
         * a.com". Without a setting it shows the base label followed by ": ".
         */
        @Override
        public String label() {
            return super.label() + ": " + (setting != null ? setting.defaultValue() : "");
        }

        /**
         * Does nothing without a setting; otherwise builds a fresh EditText and dialog on each
         * choice.
         */
        @Override
        public void perform(Context context) {
            if (setting == null) {
                return;
            }
            EditText input = new EditText(context);
            input.setText(setting.defaultValue());
            // There is only a positive button, so closing the dialog any other way leaves the
            // value unchanged. The text is read when the button is pressed, not when the dialog
            // opens.
            new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(input)
                    .setPositiveButton(setting.rightButtonShow(),
                            (dialog, which) -> setting.onChangeValue(context, input.getText().toString()))
                    .show();
        }
    }
}
