package com.talratra.guang.debugtools.model.subitem;

/**
 * One choice in a debug panel's list of options.
 */
public class ExpandItem {
}
