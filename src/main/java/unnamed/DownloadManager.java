/*
 * A single shared instance runs each download on a cached thread pool. start reserves the key's
 * id, builds a listener from the controller's notifier, and on a worker thread calls download.
 * download writes the temporary file, using a Range request when resuming, renames it to the final
 * file and returns it. start then runs the optional file check and reports completion, success or
 * error. Every listener step goes through post to the main thread, and the id is released in
 * finally whatever the outcome.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs downloads: fetches a key's URL into the controller's temporary file (resuming from what is there when
 * the key allows it), moves it to the final file, checks it, and tells the controller's listener each step on
 * the main thread. One download per key at a time.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, CacheKey> running = new ConcurrentHashMap<>();
    private OkHttpClient client;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public void start(CacheKey key, DownloadController controller) {
        if (key == null || controller == null || key.getUrl() == null || key.getUrl().isEmpty()) {
            return;
        }
        String id = key.getKey();
        // putIfAbsent reserves the id atomically. A second start for the same key while the first
        // is running returns here and gets no callbacks.
        if (running.putIfAbsent(id, key) != null) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        NotificationFactory notifier = controller.getNotifier();
        // With both a notifier and a top activity, the listener is tied to that activity. Without
        // an activity, only a ProgressListenerAdapter notifier still yields one, created with a
        // null activity; otherwise the download runs with no listener.
        DownloadListener listener = notifier != null && activity != null ? notifier.createNotifier(key, activity)
                : (notifier instanceof ProgressListenerAdapter ? notifier.createNotifier(key, null) : null);
        executor.execute(() -> {
            try {
                File file = download(key, controller, listener);
                controller.getDownloader().setFile(file);
                post(listener, l -> l.onComplete(file));
                BaseFileCheck check = controller.getFileCheck();
                if (check != null) {
                    check.setFile(file);
                    try {
                        // A failing check fails the download unless the check is optional, in
                        // which case the file is still reported as a success. onComplete has
                        // already been sent either way.
                        check.verifyFile();
                    } catch (Exception e) {
                        if (!check.isOptional()) {
                            throw e;
                        }
                    }
                }
                post(listener, l -> l.onSuccess(file));
            } catch (Throwable e) {
                post(listener, l -> l.onError(e));
            } finally {
                // Released in finally so the same key can be started again after a failure.
                running.remove(id);
            }
        });
    }

    private File download(CacheKey key, DownloadController controller, DownloadListener listener) throws IOException {
        FileNameGenerator generator = controller.getFileGenerator();
        // Without a file generator there is nowhere to write; the IOException carries the URL and
        // reaches onError through start.
        if (generator == null) {
            throw new IOException(key.getUrl());
        }
        File finalFile = generator.getFile(key);
        File tempFile = generator.getTempFile(key);
        if (tempFile.getParentFile() != null) {
            tempFile.getParentFile().mkdirs();
        }
        // Bytes already on disk count only when the key allows resuming. Otherwise a leftover temp
        // file is deleted so the new write starts from nothing.
        long done = key.isResumable() && tempFile.exists() ? tempFile.length() : 0;
        if (!key.isResumable() && tempFile.exists()) {
            tempFile.delete();
        }
        post(listener, DownloadListener::onStart);
        Request.Builder request = new Request.Builder().url(key.getUrl());
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        try (Response response = client().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException(key.getUrl() + " " + response.code());
            }
            // A server that ignores Range answers 200 with the whole file, so the temp file is
            // rewritten from byte 0 instead of appended to. Example: 4000 bytes on disk and a 206
            // with 6000 bytes left give a total of 10000.
            boolean append = done > 0 && response.code() == 206;
            if (!append) {
                done = 0;
            }
            // An unknown or zero content length gives -1, and progress then reports the bytes done
            // as the total too.
            long total = body.contentLength() > 0 ? body.contentLength() + done : -1;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tempFile, append)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    final long completed = done;
                    // completed is copied into a final local because the posted lambda runs later
                    // on the main thread, after done has moved on.
                    post(listener, l -> l.onDownloadProgress(completed, total > 0 ? total : completed));
                }
            }
        }
        // The old final file is deleted and its folder is created before the rename. A failed
        // rename throws with the target path and leaves the temp file in place.
        if (finalFile.exists()) {
            finalFile.delete();
        }
        if (finalFile.getParentFile() != null) {
            finalFile.getParentFile().mkdirs();
        }
        if (!tempFile.renameTo(finalFile)) {
            throw new IOException(finalFile.getAbsolutePath());
        }
        return finalFile;
    }

    /**
     * One client is built on the first download and reused by later ones.
     */
    private OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private interface Step {
        void tell(DownloadListener listener);
    }

    /**
     * A null listener drops every step. Otherwise each step runs on the main thread through
     * MainThreadRunner, so listeners may touch views.
     */
    private static void post(DownloadListener listener, Step step) {
        if (listener != null) {
            MainThreadRunner.post(() -> step.tell(listener));
        }
    }
}
