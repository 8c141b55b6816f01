/*
 * Switches crash reporting on or off from a boolean in the default SharedPreferences and sets up
 * the CrashReporter singleton when it is on. init must run first: it stores the context, loads the
 * preferences, registers this object as a change listener, then starts reporting unless the flag
 * reads false. Later changes to that flag either start reporting again or make CrashReporter
 * restore the default handler. startReporting hands the report URI, the notification interaction
 * mode and the extras to the reporter before installing it and starting its report thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String SCHEME = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String PATH = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String QUERY = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String SEND_ACTION = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String APP_ID = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String VERSION_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String PLATFORM = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String ENDPOINT = StringDecoder.decode(new byte[]{},new byte[]{});
  public static final String PROJECT = StringDecoder.decode(new byte[]{},new byte[]{});

  private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{},new byte[]{});
  /**
   * Both fields stay null until init runs; the change callback and startReporting depend on them.
   */
  private Context appContext = null;
  public SharedPreferences sharedPreferences = null;

  public String getReportHost() { return StringDecoder.decode(new byte[]{},new byte[]{}); }

  public ReportingInteractionMode getInteractionMode() {
    return ReportingInteractionMode.NOTIFICATION;
  }

  /**
   * Built from a prefix, getReportHost and a suffix, so a subclass that overrides getReportHost
   * changes where reports go.
   */
  public Uri getReportUri() {
    return Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + getReportHost() +StringDecoder.decode(new byte[]{},new byte[]{})); }

  public Bundle getExtras() {
    return new Bundle();
  }

  public void init(Context context) {
    this.appContext = context;
    this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    // SharedPreferences holds listeners by weak reference, so this object must stay referenced for
    // change callbacks to arrive.
    this.sharedPreferences.registerOnSharedPreferenceChangeListener(this);

    // A missing key defaults to enabled; if the read throws, for instance because the stored value
    // is not a boolean, reporting stays off.
    boolean userSaysEnable = false;
    try {
      userSaysEnable = sharedPreferences.getBoolean(PREF_KEY_ENABLED, true);
    } catch (Exception e) {

    }
    if (userSaysEnable) {
      startReporting();
    } else {
      LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + this.appContext.getPackageName()+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Only the enable key matters; the value is read again from the stored preferences, with the
    // same default and failure rule as init.
    if (PREF_KEY_ENABLED.equals(key)) {
      Boolean userSaysEnable = false;
      try {
        userSaysEnable = this.sharedPreferences.getBoolean(PREF_KEY_ENABLED, true);
      } catch (Exception e) {

      }
      if (userSaysEnable) {
        startReporting();
      } else {
        // Disabling only restores the default handler; enabling again calls startReporting, which
        // installs the reporter again.
        CrashReporter.getInstance().restoreDefaultHandler();
      }
    }
  }

  /**
   * 配置并启动崩溃上报
   */
  private void startReporting() {
    LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + this.appContext.getPackageName() +StringDecoder.decode(new byte[]{},new byte[]{}) );

    // The URI, mode and extras are set before install so the installed reporter uses them; install
    // gets the application context.
    CrashReporter crashReporter = CrashReporter.getInstance();
    crashReporter.setReportUri(getReportUri());
    crashReporter.setReportingMode(getInteractionMode());
    crashReporter.setExtras(getExtras());

    crashReporter.install(this.appContext.getApplicationContext());
    crashReporter.startReportThread();
  }
}
