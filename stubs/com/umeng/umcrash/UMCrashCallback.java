// Stand-in for the Umeng crash SDK (not served): supplies extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
