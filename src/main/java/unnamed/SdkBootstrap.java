/*
 * Runs one-time SDK startup and hands out the shared ad callback. init proceeds only on its first
 * call and only in the main process. It then checks prerequisites, initializes all registered
 * modules with the config, applies the debug flag and creates the AdDisplayer that getInstance
 * returns. The static initialized flag and instance are the shared state. Callers should run init
 * before getInstance, or they get a fallback adapter.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class SdkBootstrap {
  /**
   * Set before the prerequisite checks run, so a second init call returns early even if the first
   * one threw in checkRequirements.
   */
  private static boolean initialized;
  /**
   * Stays null until init gets past module setup; getInstance checks it for null.
   */
  private static AdLoadCallback instance;

  /**
   * Throws on every call, so the class cannot be instantiated, not even through reflection.
   */
  private SdkBootstrap() {
    throw new RuntimeException(
        SdkBootstrap.class.getSimpleName()
            + StringDecoder.decode(new byte[]{},
                new byte[]{}));
  }

  public static void init(Application context, SdkConfig5 messageConfig) {
    long startTime = System.currentTimeMillis();
    // A repeat call only logs an error; modules are not initialized a second time.
    if (initialized) {
      LogUtils2.logErrorMessage(
          StringDecoder.decode(new byte[]{},
              new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      return;
    }
    // In any other process init logs and returns, and initialized stays false for that process.
    if (!ProcessUtils.isMainProcess()) {
      LogUtils2.logErrorMessage(
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      return;
    }
    initialized = true;
    // Runs before setDebugEnabled below, so it sees the debug state as it was before this call's
    // config is applied.
    checkRequirements();
    ModuleRegistry.initAll(context, messageConfig);
    // A null config turns debug logging off.
    LogUtils2.setDebugEnabled(messageConfig != null && messageConfig.isEnabled());

    instance = new AdDisplayer();
    ContentNetworkController.update(context);

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178829L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
  }

  /**
   * Enforced only while debug logging is on. It throws if AppBootstrap2 is neither initializing
   * nor initialized. It also throws if the SdkConfig2 module reports a version code below 30001:
   * 30000 fails and 30001 passes. In the version case the error is also reported through
   * LogUtils2.reportError before the throw.
   */
  private static void checkRequirements() {
    long startTime = System.currentTimeMillis();
    if (!LogUtils2.isDebugEnabled()) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      return;
    }
    // AppBootstrap2 only has to have started; being mid-initialization is enough to pass.
    if (!AppBootstrap2.isInitializing() && !AppBootstrap2.isInitialized()) {
      RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{},
          new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      throw exception;
    }
    if (ModuleManager.getModule(SdkConfig2.class).getSDKVersionCode() < 30001) {
      LogUtils2.reportError(
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
      RuntimeException exception =
          new RuntimeException(
              StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      throw exception;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178829L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
  }

  /**
   * Returns a constant string built by StringDecoder on each call.
   */
  @NonNull
  public static String getVersion() {
    long startTime = System.currentTimeMillis();
    String version =
        StringDecoder.decode(new byte[]{},
            new byte[]{});
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178829L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
    return version;
  }

  /**
   * Returns the fixed code 3001, which is separate from the 30001 minimum that is checked against
   * SdkConfig2.
   */
  public static int getVersionCode() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178829L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
    return 3001;
  }

  /**
   * Never returns null. Before init it logs an error and returns a new AdLoadCallbackAdapter on
   * each call, without caching it, so callers get a different object before and after init.
   */
  @NonNull
  public static AdLoadCallback getInstance() {
    long startTime = System.currentTimeMillis();
    if (instance == null) {
      LogUtils2.logErrorMessage(
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}));
      AdLoadCallback.AdLoadCallbackAdapter adLoadCallbackAdapter =
          new AdLoadCallback.AdLoadCallbackAdapter();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177178829L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
      }
      return adLoadCallbackAdapter;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178829L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
    return instance;
  }
}
