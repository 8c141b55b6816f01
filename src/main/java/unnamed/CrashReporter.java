/*
 * Captures uncaught exceptions and explicit reports as properties files on external storage, then
 * either hands the crash to the previous handler or restarts the process. `install` must run
 * first: it swaps in this object as the default uncaught-exception handler and supplies the
 * context that most other methods read. `reportThrowable` fills the shared `reportProperties` with
 * device and build data, custom parameters and the stack trace. `writeReportFile` then sets two
 * flags that decide whether `onCrash` runs. The nested `ReportThread` passes a message to
 * `processReport` through the static `getContext` and `dispatchReport` helpers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stays the process default handler from `install` until `restoreDefaultHandler` puts the earlier
 * one back.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String logTag=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionNameKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionCodeKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cpuAbiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String packageNameKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filesDirKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String releaseKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String boardKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String displayKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fingerprintKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hostKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String productKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String buildProductKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tagsKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String totalMemKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String availMemKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String customParamsKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stackTraceKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String crashedKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nativeCrashKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String anrKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appIdKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String densityKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String heapKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportFilePrefix=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String crashFilePrefix=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportFileSuffix=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String folderSuffix =StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to 5 here; no method in this class reads it.
     */
    private static final int retryLimit=5;
    /**
     * Static, so every instance shares one target; `uploadReport` builds its URL from it and needs
     * it set through `setReportUri` first.
     */
    private static Uri reportUri;
    private static CrashReporter instance;
    private String storageDirectory;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;
    /**
     * Shared by every report made by this instance, and never cleared, so each report overwrites
     * earlier keys but keeps any key it does not set itself, such as the session key from
     * `reportSilently`.
     */
    private Properties reportProperties;
    public Map<String, String> customParams;
    private ReportingInteractionMode reportingMode;
    private Bundle extras;
    /**
     * Both flags are reset by `reportThrowable` and set by `writeReportFile` from the stack trace
     * text; `onCrash` runs only while both stay false.
     */
    private boolean hasCrashFlag;
    private boolean hasNativeFlag;

    /**
     * Lazily creates one shared instance under the class lock; the constructor is public, so other
     * instances can still be made directly.
     */
    public static synchronized CrashReporter getInstance() {
        if( instance == null ) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Starts in SILENT mode with empty properties, custom parameters and extras; the storage
     * directory is resolved later, on first use.
     */
    public CrashReporter() {
        this.reportProperties = new Properties();
        this.customParams = new HashMap<String, String>();
        this.reportingMode = ReportingInteractionMode.SILENT;
        this.extras = new Bundle();
        this.storageDirectory = null;
        this.hasCrashFlag = false;
        this.hasNativeFlag = false;
    }

    /**
     * Appends the current properties to a new file under the storage directory and returns its
     * path, or null if any step throws. The name gets `crashFilePrefix` only when a session
     * property is present, as `reportSilently` sets, followed by the millisecond time and the
     * suffix.
     */
    private String writeReportFile() {
        try {
            LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timestamp = System.currentTimeMillis();
            String fileName = this.reportProperties.getProperty(sessionKey);
            String storageDir = getStorageDirectory();
            String filename = storageDir + (fileName != null ? crashFilePrefix : "") + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + reportFileSuffix;
            File targetFile = new File(filename);
            FileOutputStream trace = new FileOutputStream(targetFile, true);
            LogUtils.info(logTag, filename, this);
            String stackTrace = this.reportProperties.getProperty(stackTraceKey);
            // A trace holding both the crashed and native markers sets `hasCrashFlag`; otherwise a
            // trace holding the ANR marker sets `hasNativeFlag`. A trace with neither sets no
            // flag.
            if (!stackTrace.contains(crashedKey) || !stackTrace.contains(nativeCrashKey)) {
                if (stackTrace.contains(anrKey)) {
                    hasNativeFlag = true;
                }
            } else {
                hasCrashFlag = true;
            }
            // The rewritten trace is stored back so the file holds the replaced text;
            // `getProperty` returns null if no trace was put, and the exception that follows is
            // caught below.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            this.reportProperties.setProperty(stackTraceKey, stackTrace);
            this.storeProperties(trace, this.reportProperties);
            trace.flush();
            trace.close();
            return filename;
        } catch (Exception e) {
            LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Reads the named file and its last path segment but keeps neither result.
     */
    private void processReport(Context ctx, String reportFilename) {
        FileUtils2.readFileToString(reportFilename);
        FileUtils3.getLastSegment(reportFilename);
    }

    /**
     * Both factors are widened to long before multiplying: 4096-byte blocks times 2,000,000 blocks
     * is 8,192,000,000, which would overflow an int.
     */
    public static long getTotalStorage() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long availSize = (long) stats.getBlockSize() * (long) stats.getBlockCount();
        return availSize;
    }

    /**
     * Adds three fixed entries to the given properties, then sends them to `reportUri`;
     * `reportUri` must be set first.
     */
    private static void uploadReport(Context ctx, Properties reportProperties) throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        reportProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        URL url = new URL(reportUri.toString());
        LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        ReportUploader.upload(reportProperties, url);
    }

    /**
     * Free space on the data partition, counted in blocks available to the app and widened to long
     * as in `getTotalStorage`.
     */
    public static long getAvailableStorage() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long availSize = ((long) stats.getAvailableBlocks() * (long) stats.getBlockSize());
        return availSize;
    }

    /**
     * Any exception ends collection at that step, and keys already put stay in the properties.
     */
    private void collectDeviceInfo(Context context) {
        try {

            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // A null version name gets a fixed placeholder, because `Properties` rejects null
                // values.
                reportProperties.put(versionNameKey, pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
                reportProperties.put(versionCodeKey, "" + pi.versionCode);
            } else {
                reportProperties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            reportProperties.put(packageNameKey, context.getPackageName());
            reportProperties.put(modelKey, Build.MODEL);
            reportProperties.put(releaseKey, Build.VERSION.RELEASE);
            reportProperties.put(boardKey, Build.BOARD);
            reportProperties.put(brandKey, Build.BRAND);
            reportProperties.put(deviceKey, Build.DEVICE);
            reportProperties.put(displayKey, Build.DISPLAY);
            reportProperties.put(fingerprintKey, Build.FINGERPRINT);
            reportProperties.put(hostKey, Build.HOST);
            reportProperties.put(idKey, Build.ID);
            reportProperties.put(productKey, Build.MODEL);
            // The package's version code is read through the helper and appended to the product
            // string with two fixed separators.
            int pkgVersionCode = AppUtils3.getVersionCode(context, context.getPackageName());
            reportProperties.put(buildProductKey, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgVersionCode);
            reportProperties.put(tagsKey, Build.TAGS);
            reportProperties.put(timeKey, "" + Build.TIME);
            reportProperties.put(typeKey, Build.TYPE);
            reportProperties.put(userKey, Build.USER);
            reportProperties.put(totalMemKey, "" + getTotalStorage());
            reportProperties.put(availMemKey, "" + getAvailableStorage());
            reportProperties.put(filesDirKey, context.getFilesDir().getAbsolutePath());
            // Built from `appContext`, not the `context` argument; a null result gets a fixed
            // placeholder value.
            MemoryInspector mr = new MemoryInspector(appContext);
            String appIdStr = mr.getMemoryInfoString();

            if(appIdStr!=null){
                reportProperties.put(appIdKey, appIdStr);
            }else{
                reportProperties.put(appIdKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            reportProperties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));
            // Max heap in whole mebibytes, truncated: 268,435,456 bytes / 1024 / 1024 gives 256,
            // followed by a fixed suffix.
            reportProperties.put(heapKey, Integer.toString((int)(Runtime.getRuntime().maxMemory()/1024L/1024L)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
    }

    /**
     * Computed once from external storage, the configured subdirectory and fixed separators, then
     * cached; the directories are created only on that first call.
     */
    private String getStorageDirectory() {
        if( this.storageDirectory == null ) {
            this.storageDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String packageName = AppHolder.getInstance().getConfig().getSubDir();
            this.storageDirectory += packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            File dir = new File(this.storageDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return this.storageDirectory;
    }

    /**
     * One "key, separator, value, newline" line per entry in `HashMap` iteration order; an empty
     * map gives an empty string.
     */
    private String formatCustomParams() {
        String str = "";
        for(Map.Entry<String, String> entry : this.customParams.entrySet()){
            str += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }
        return str;
    }

    /**
     * Deletes every matching name found by `listReportFiles` in the app files directory; it does
     * nothing when that list is null.
     */
    public void deleteReportFiles() {
        String[] filenames = this.listReportFiles();
        if (filenames != null) {
            for (int i = 0; i < filenames.length; i++) {
                String curFile = filenames[i];
                (new File(this.appContext.getFilesDir(), curFile)).delete();
            }
        }
    }

    /**
     * Writes a header, the current date and one key=value line per entry through a writer in a
     * fixed encoding. It flushes but does not close, so the caller owns the stream; a null
     * `properties` writes nothing.
     */
    public synchronized void storeProperties(OutputStream os,
                                             Properties properties) throws IOException {
        if (properties == null) return;
        // The line separator comes from a system property, falling back to a newline when that
        // property is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        final StringBuilder sb = new StringBuilder(200);
        final OutputStreamWriter osw = new OutputStreamWriter(os,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

                osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));

                osw.write(new Date().toString());
                osw.write(lineSeparator);

                for (final Map.Entry<Object, Object> entry : properties.entrySet()) {
                    // The casts need every key and value to be a String; any other type throws
                    // `ClassCastException` here.
                    sb.append((String) entry.getKey());
                    sb.append('=');
                    sb.append((String) entry.getValue());
                    sb.append(lineSeparator);
                    osw.write(sb.toString());
                    // Resetting the builder lets one buffer be reused, so each entry is written
                    // once and no text carries over to the next.
                    sb.setLength(0);
                }

                osw.flush();


    }

    /**
     * Instance method that sets the shared static URI under this instance's lock.
     */
    public synchronized void setReportUri(Uri uri) {
        reportUri = uri;
    }

    /**
     * A null mode falls back to the configured `reportingMode`, and a null throwable is replaced
     * by a new Exception, so a report is always produced.
     */
    public void reportThrowable(Throwable throwable,
                                ReportingInteractionMode reportingInteractionMode) {
        if (reportingInteractionMode == null) {
            reportingInteractionMode = reportingMode;
        }
        if (throwable == null) {
            throwable = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        collectDeviceInfo(appContext);
        reportProperties.put(customParamsKey, formatCustomParams());

        final StringWriter writer = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(writer);
        // A null message is appended as the text "null" by `PrintWriter.append`.
        printWriter.append(throwable.getMessage());
        throwable.printStackTrace(printWriter);
        LogUtils.getStackTraceString(throwable);
        Throwable cause = throwable.getCause();

        // Each cause in the chain is printed again in turn after the full trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        reportProperties.put(stackTraceKey, writer.toString());
        printWriter.close();
        // The flags are cleared before writing, so the check below reflects only this report's
        // trace.
        hasCrashFlag = false;
        hasNativeFlag = false;
        String filename = writeReportFile();
        LogUtils.info(logTag, filename, this);
        // `onCrash` runs only for SILENT or TOAST, and only when the trace set neither flag;
        // NOTIFICATION mode takes no action.
        if (!hasCrashFlag && !hasNativeFlag) {
            if (reportingInteractionMode == ReportingInteractionMode.SILENT||reportingInteractionMode==ReportingInteractionMode.TOAST) {
                onCrash(appContext, null);
            } else if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
                // notification mode does nothing here
            }
        }
    }

    /**
     * Does nothing in this class; a subclass can override it to act on a report.
     */
    public void onCrash(Context context, String reportFilename) {
    }

    /**
     * Reinstates the handler saved by `install`; before `install` it changes nothing.
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void setReportingMode(
            ReportingInteractionMode reportingInteractionMode) {
        this.reportingMode = reportingInteractionMode;
    }

    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }

    /**
     * Each call starts a new thread with no message set.
     */
    public void startReportThread() {
        ReportThread thread = new ReportThread();
        thread.start();
    }

    /**
     * Lists names in the app files directory that end with a fixed suffix; returns null before
     * `install` or when the directory is unavailable.
     */
    public String[] listReportFiles() {
        if (appContext == null) {
            return null;
        }
        final File dir = appContext.getFilesDir();
        if (dir == null)
            return null;
        final String[] list = dir.list(new FilenameFilter() {

            @Override
            public boolean accept(File file, String name) {
                if (name != null) {
                    return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        });
        return list;
    }

    /**
     * Entries are written into every later report by `formatCustomParams`; an existing key is
     * replaced.
     */
    public void putCustomParam(String key, String value) {
        customParams.put(key, value);
    }

    public void reportException(Throwable t) {
        reportThrowable(t, reportingMode);
    }

    /**
     * Sets the session property before reporting, which makes this and every later file name start
     * with `crashFilePrefix`, since the property is never removed.
     */
    public void reportSilently(Throwable t) {
        reportProperties.put(CrashReporter.sessionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportThrowable(t, ReportingInteractionMode.SILENT);
    }



    /**
     * True when every name starts with `crashFilePrefix`; an empty array returns true, and a null
     * array throws.
     */
    public boolean allStartWithPrefix(String[] filenames)
    {
        for ( String s : filenames ) {
            if (!s.startsWith(crashFilePrefix)) return false;
        }
        return true;
    }


    /**
     * Saves the current default handler so it can be restored or forwarded to, then takes its
     * place.
     */
    public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        appContext = context;
    }

    /**
     * Restores the old handler first, so a crash inside reporting is not routed back here.
     * Failures while reporting are swallowed so the crash still reaches the steps below.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            restoreDefaultHandler();
            reportException(throwable);
        } catch (Exception e) {
        }

        // TOAST mode blocks the crashing thread for 4 seconds before going on.
        if( reportingMode == ReportingInteractionMode.TOAST ) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        }

        if( reportingMode == ReportingInteractionMode.SILENT ) {
            // SILENT mode forwards to the handler saved by `install`.
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            String title = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                final ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(
                        appContext.getPackageName(), 0);
                // The title is the app label plus a separator and the exception message; it is
                // only logged.
                title = info.loadLabel(appContext.getPackageManager()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable.getMessage();
                LogUtils.error(logTag,title,throwable);
            } catch (final PackageManager.NameNotFoundException e) {
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }finally {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+ android.os.Process.myPid(), this);
                ProcessPhoenix.restart(appContext);
            }

        }
    }

    /**
     * One-shot worker that forwards its message to `processReport` on its own thread; the title is
     * stored but not used by `run`.
     */
    public final class ReportThread extends Thread {
        private String title = null;
        private String message = null;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ReportThread() {
            super();
        }

        /**
         * Sets the outer context only when none is set, so a context from `install` is kept.
         */
        public void attachContext(Context context) {
            if (appContext == null) {
                setContext(CrashReporter.this, context);
            }
        }

        @Override
        public void run() {
            try {
                // The message is null unless `setMessage` was called first; any exception is
                // caught and logged as a warning.
                dispatchReport(CrashReporter.this, getContext(CrashReporter.this), message);
            } catch (Exception e) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }

    }

    /**
     * Static accessors let `ReportThread` reach the outer instance's private context field.
     */
    public static Context getContext(CrashReporter instance){
        return instance.appContext;
    }

    public static Context setContext(CrashReporter instance,Context context){
        instance.appContext = context;
        return context;
    }

    /**
     * The third argument is passed to `processReport` as the report file name.
     */
    public static void dispatchReport(CrashReporter instance,Context context,String fileParam) {
        instance.processReport(context,fileParam);
    }
}
