package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.push.PushService;
import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppBootstrap2;
import unnamed.ModuleManager;
import unnamed.PlayProgressCache;
import unnamed.SdkConfig2;
import unnamed.UserSettings;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The Application runs AppBootstrap.init/launch: the main service gets ready and the ad SDK starts (its config,
 * its modules); when the launcher opens, the privacy policy is asked first and tracking starts once it is agreed
 * (the consent flag is set, the push channel is started) and the permission statement page opens. The start sets up
 * DKPlayer (the play-progress cache) and the ad SDK's version. The start binds its singletons to the first Application
 * of a sandbox, so the test asks for a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.syvetor.main.startup")
public class StartUpChainTest {

    @Test
    public void startUpChainRunsAndTrackingStartsAfterThePrivacyConsent() throws Exception {
        RuntimeEnvironment.getApplication();
        ComponentManager components = ComponentManager.getInstance();
        for (int i = 0; i < 200 && !components.getMainService().isReady(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(components.getMainService().isReady());
        assertNotNull(AppBootstrap2.getConfig());
        assertTrue(AppBootstrap2.isInitialized());
        assertNotNull(ModuleManager.getModule(SdkConfig2.class));
        assertEquals(ModuleManager.getModule(SdkConfig2.class).getSDKVersionCode(), components.getAppProvider().getSdkVersionCode());
        assertTrue(VideoViewManager.getConfig().mProgressManager instanceof PlayProgressCache);
        PushService push = (PushService) components.getPushService();

        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(policy.isShowing());
            assertFalse(UserSettings.getInstance().getBoolFlag());
            assertFalse(push.isStarted());
            assertFalse(permissionPageStarted());

            policy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(UserSettings.getInstance().getBoolFlag());
            assertTrue(push.isStarted());
            assertTrue(permissionPageStarted());
        }
    }

    private static boolean permissionPageStarted() {
        boolean started = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started |= DramaCheckPermissionActivity.class.getName().equals(i.getComponent().getClassName());
        }
        return started;
    }
}
