/*
 * Queues file downloads through the system DownloadManager on a background thread. When a download
 * completes, it passes the file to AppDialogUtils.installApk, and for requests marked to notify it
 * launches the package once a matching package broadcast arrives. One lazily created singleton
 * owns both broadcast receivers and three shared collections: idToName maps each enqueued id to
 * its caller-supplied name, fileNames holds names still downloading, and notifiedNames holds names
 * awaiting launch. Each receiver removes its entry and calls releaseIfIdle, which tears the
 * tracker down when both lists are empty, so the next getInstance builds and registers a fresh
 * one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTracker {

    /**
     * Relative path under the app's external files area, used both as the DownloadManager
     * destination subdirectory and for the existence check before each download; it is fixed once
     * at class load.
     */
    private static final String downloadDirectory;

    static  {
        downloadDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads, and so the reset to null in release is seen by them.
     */
    private static volatile DownloadTracker instance;
    /**
     * Keyed by DownloadManager id because the completion receiver only receives an id and must map
     * it back to the name it drops from fileNames.
     */
    private ConcurrentHashMap<Long, String> idToName;
    private BroadcastReceiver completeReceiver;
    /**
     * Names whose download has not completed yet; synchronized because names are added on worker
     * threads while the receivers remove them on the main thread.
     */
    private List<String> fileNames;
    private BroadcastReceiver packageReceiver;
    /**
     * Names whose package should be launched after installation; each stays here until the package
     * receiver sees that package.
     */
    private List<String> notifiedNames;
    private Context appContext;
    private DownloadManager downloadManager;

    /**
     * Private so only getInstance constructs it; it keeps the application context, so the tracker
     * does not hold the caller's context, and it registers the receivers before any download can
     * be enqueued.
     */
    private DownloadTracker(Context context) {
        appContext = context.getApplicationContext();
        fileNames = Collections.synchronizedList(new ArrayList<>());
        notifiedNames = Collections.synchronizedList(new ArrayList<>());
        idToName = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Runs on the thread started by downloadAsync. The saved name is the title, or the current
     * time in milliseconds when title is null, with a fixed suffix appended if missing. fileName
     * is recorded only when non-empty, so an empty fileName leaves no state behind.
     */
    private void startDownload(String title, String url, String fileName, boolean shouldNotify) {
        // Fetched lazily on the first download and reused; the completion receiver queries through
        // this same field.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            String finalFileName = (title == null) ? String.valueOf(System.currentTimeMillis()) : title;
            if (!finalFileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                finalFileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String downloadPath = downloadDirectory + File.separator + finalFileName;
            File file = appContext.getExternalFilesDir(downloadPath);
            // Removes any existing entry at the target path before the new request is enqueued.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDirectory, finalFileName);
            request.setDescription(((title != null) ? title : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(1);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(fileName)) {
                idToName.put(downloadId, fileName);
                fileNames.add(fileName);
                if (shouldNotify) {
                    notifiedNames.add(fileName);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing, building or enqueueing is shown as a toast posted to the
            // main looper, because this method runs off the main thread; nothing is recorded, so
            // the tracking state stays unchanged.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.makeText(appContext, title + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The unsynchronized check skips locking once the tracker exists; the inner check stops two
     * threads that both saw null from creating two trackers and registering the receivers twice.
     */
    public static DownloadTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                if (instance == null) {
                    instance = new DownloadTracker(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        // Launches a tracked package once it has been installed
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // The package name comes from the intent data's scheme-specific part and is
                // matched against notifiedNames, so a request's fileName must equal the installed
                // package name for the launch to happen.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (notifiedNames.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        notifiedNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, intentFilter);

        // Hands the finished download over for installation
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing id extra yields -1, which matches no download, so localUri stays
                    // null and the idToName lookup returns null.
                    long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
                    String localUri = null;
                    Cursor cursor = null;
                    try {
                        // The cursor is closed in finally even if the query or the column lookup
                        // throws; a failed query only skips installation.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            localUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (localUri != null) {
                        AppDialogUtils.installApk(localUri, appContext);
                    }
                    // The name leaves fileNames whether or not a file was found. Example: with
                    // fileNames [a] and notifiedNames [a], completion leaves notifiedNames [a], so
                    // the tracker stays registered until the package receiver launches a, empties
                    // notifiedNames and releases.
                    String appName = idToName.get(id);
                    fileNames.remove(appName);
                    releaseIfIdle();
                }
            }
        };
        appContext.registerReceiver(completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Unregisters both receivers, clears every collection, then nulls the singleton, so the next
     * getInstance call registers new receivers.
     */
    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(completeReceiver);
        fileNames.clear();
        notifiedNames.clear();
        idToName.clear();
        instance = null;
    }

    /**
     * Lets callers tear the tracker down early; this discards tracking for pending downloads but
     * does not cancel anything already queued in DownloadManager.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    // Releases the tracker once no downloads or pending launches remain
    private void releaseIfIdle() {
        if (fileNames.isEmpty() && notifiedNames.isEmpty()) {
            release();
        }
    }

    /**
     * Each call starts its own thread, so request setup and enqueueing stay off the caller's
     * thread; the tracker itself must come from getInstance.
     */
    public void downloadAsync(final String title, final String url, final String fileName, final boolean shouldNotify) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startDownload(title, url, fileName, shouldNotify);
            }
        }).start();
    }

}
