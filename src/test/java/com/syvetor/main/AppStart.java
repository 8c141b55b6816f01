/*
 * Boots the manifest's launcher activity in Robolectric on a fixed 360x640dp xhdpi screen with
 * native graphics, then lets the main looper run for a set time. It draws the decor view into a
 * PNG and prints the application, the activity and its fragment tree. main runs this class through
 * JUnitCore and turns the result into the process exit code.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric: the manifest's Application, then its launcher activity, idled for
 * -Dapp.runMillis (default 3000), a screenshot at -Dapp.screenshot (default target/screenshots/start.png),
 * and the activity with its fragments printed. Run with  mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The package manager answers from the merged manifest; null means no activity carries the
        // launcher category.
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("application: " + ctx.getClass().getName() + "  launcher: " + cls.getName());
        // Closing the controller at the end of the block tears down the activity's lifecycle.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch)) {
            Activity a = c.setup().get();
            // Long.getLong reads the system property and falls back to 3000 when it is absent or
            // not a number; idleFor advances the fake clock, so delayed posts within that time
            // also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("app.runMillis", 3000L)));
            View root = a.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, which a decor view that was never laid
            // out would report, hence the minimum of 1.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("app.screenshot", "target/screenshots/start.png"));
            // getAbsoluteFile first gives a bare file name a parent folder; mkdirs leaves an
            // existing folder as it is.
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("activity: " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
            // Only a FragmentActivity has a support fragment manager to walk.
            if (a instanceof FragmentActivity) print(((FragmentActivity) a).getSupportFragmentManager(), "  ");
            System.out.println("screenshot: " + out.getAbsolutePath());
        }
    }

    /**
     * Walks depth first, adding two spaces of indent for each level of child fragment manager.
     */
    private static void print(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(indent + "fragment: " + f.getClass().getName() + (f.isVisible() ? " (visible)" : ""));
            print(f.getChildFragmentManager(), indent + "  ");
        }
    }

    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppStart.class);
        // Failure traces go to standard error, apart from the summary line.
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println(r.wasSuccessful() ? "app start: OK" : "app start: FAILED");
        // A nonzero exit code lets a calling build step see the failure.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
