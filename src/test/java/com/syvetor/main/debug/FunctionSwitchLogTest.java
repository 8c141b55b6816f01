/*
 * Flips the first item of FunctionSwitch's debug model twice. After each flip, LogUtil's enabled
 * state must match FunctionSwitch's stored value. The second flip must invert the first, so the
 * test holds whatever the starting value is.
 */
package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LogUtil;

/** The debug panel's log switch turns the app's logging (LogUtil) on and off as it stores its value. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSwitchLogTest {

    @Test
    public void logSwitchTurnsLoggingOnAndOff() {
        Context app = RuntimeEnvironment.getApplication();
        // The log switch is taken by position 0; reordering the debug model's items would point
        // this test at another switch.
        DebugModelItem<?> logSwitch = FunctionSwitch.getDebugModel().getItems().get(0);
        logSwitch.perform(app);
        boolean first = LogUtil.isEnabled();
        assertEquals(FunctionSwitch.isLogEnabled(), first);
        logSwitch.perform(app);
        assertEquals(!first, LogUtil.isEnabled());
        assertEquals(FunctionSwitch.isLogEnabled(), LogUtil.isEnabled());
    }
}
