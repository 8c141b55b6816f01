package com.talratra.guang.debugtools.model;

/**
 * What one line of the debug panel shows and does; each kind of line (switch, edit, button) extends it.
 */
public interface IDebugModelItemSetting {

    /** The line's title. */
    String showTitle();
}
