package com.syvetor.basis.crashreport;

/**
 * How the crash reporter tells the user about a crash: not at all, with a toast, or with a notification.
 */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
