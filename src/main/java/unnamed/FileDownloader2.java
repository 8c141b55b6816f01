/*
 * Downloads a URL into a cache file named by a key, using OkHttp asynchronously, and reports the
 * file's absolute path or an error message through ResultCallback4. Both public entry points mark
 * the key in inProgress before calling downloadToCache and clear it in each completion callback,
 * so other requests for that key are turned away while a download runs. requestDownload is
 * fire-and-forget and also throttles keys by when they were last accepted, while getFile serves an
 * existing cache file first and forwards results to its caller. Each method times itself and
 * prints only when the elapsed time passes a fixed large threshold.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader2 {

    /**
     * Throttle window for requestDownload: 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    public static final int MIN_INTERVAL_MS = 5 * 60 * 1000;

    private final AdStrategyCache cache;
    /**
     * Keys whose download has started and not yet reported back; synchronized because the
     * completion callbacks remove keys on OkHttp's callback threads while the public methods read
     * and add keys on the caller's thread.
     */
    private final Set<String>             inProgress;
    /**
     * Time in milliseconds at which each key was last accepted by requestDownload; getFile neither
     * reads nor writes it.
     */
    private final Map<String, Long> lastRequested;

    public FileDownloader2(AdStrategyCache cache) {
        this.cache = cache;
        this.inProgress = Collections.synchronizedSet(new HashSet<String>());
        this.lastRequested = new HashMap<>();
    }

    /**
     * Starts a background refresh of the file for key and reports nothing to the caller; the
     * request is dropped when key is already downloading or was accepted less than MIN_INTERVAL_MS
     * ago.
     */
    public void requestDownload(final String key, String url) {
        long now = System.currentTimeMillis();
        if (inProgress.contains(key)) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1716177178183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Skip keys requested within the last MIN_INTERVAL_MS.
        Long last = lastRequested.get(key);
        // A key never seen counts as last requested at 0, so the difference is the current epoch
        // time and passes; for a key stamped at 1000000 and checked at 1200000, 200000 < 300000
        // and the call returns.
        if (System.currentTimeMillis() - (last == null ? 0L : last) < MIN_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1716177178183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The timestamp is stored before the download finishes and is not cleared on failure, so a
        // failed key is also not retried until the window ends.
        lastRequested.put(key, System.currentTimeMillis());
        inProgress.add(key);

        // Any file the cache reports for key is deleted before the new download starts, so the
        // fresh file is not removed afterwards, and meanwhile getFile finds no file and a busy key
        // and reports failure instead of handing out the old copy.
        File existing = cache.getReadableFile(key);
        if (existing != null) cache.deleteFile(existing);

        // Both outcomes only release the key from inProgress; the path and the error text are
        // discarded.
        downloadToCache(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String result) {
                long ts = System.currentTimeMillis();
                handleSuccess(result);
                long d2 = System.currentTimeMillis() - ts;
                if (d2 > 1716177178182L) {
                    System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String tips) {
                long ts = System.currentTimeMillis();
                getInProgress(FileDownloader2.this).remove(key);
                long d2 = System.currentTimeMillis() - ts;
                if (d2 > 1716177178182L) {
                    System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(String path) {
                long ts = System.currentTimeMillis();
                getInProgress(FileDownloader2.this).remove(key);
                long d2 = System.currentTimeMillis() - ts;
                if (d2 > 1716177178182L) {
                    System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives callback the path to the file for key: an existing cache file is returned at once,
     * otherwise a download is started and its outcome forwarded; while another download of the
     * same key runs, the caller gets onFailure with the key itself as the message.
     */
    public void getFile(final String key, String url, final ResultCallback4<String> callback) {
        long now = System.currentTimeMillis();
        File cached = this.cache.getReadableFile(key);
        if (cached != null) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cached.getAbsolutePath());
        } else if (inProgress.contains(key)) {
            LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The running download answers its own caller; this one is told the key is busy.
            if (callback != null) {
                callback.onFailure(key);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1716177178183L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The key is marked before the download is enqueued, so a second getFile during the
            // download takes the busy branch.
            inProgress.add(key);
            downloadToCache(key, url, new ResultCallback4<String>() {
                @Override
                public void onSuccess(String result) {
                    long ts = System.currentTimeMillis();
                    handleSuccess(result);
                    long d2 = System.currentTimeMillis() - ts;
                    if (d2 > 1716177178182L) {
                        System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String tips) {
                    long ts = System.currentTimeMillis();
                    getInProgress(FileDownloader2.this).remove(key);
                    if (callback != null) {
                        callback.onFailure(tips);
                    }
                    long d2 = System.currentTimeMillis() - ts;
                    if (d2 > 1716177178182L) {
                        System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(String path) {
                    long ts = System.currentTimeMillis();
                    // The key is released before the caller is notified, so a caller that calls
                    // getFile again from inside its callback is not turned away as busy.
                    getInProgress(FileDownloader2.this).remove(key);
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                    long d2 = System.currentTimeMillis() - ts;
                    if (d2 > 1716177178182L) {
                        System.out.println(d2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Enqueues a GET for url and, on an OkHttp callback thread, writes the response body into the
     * cache file for key; the callback gets the file's absolute path on success, or on a network
     * error the exception message, which may be null.
     */
    private void downloadToCache(final String key, String url, final ResultCallback4<String> callback) {
        long now = System.currentTimeMillis();
        Request request = new Request.Builder().url(url).build();
        HttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long ts = System.currentTimeMillis();
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
                long d = System.currentTimeMillis() - ts;
                if (d > 1716177178183L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long ts = System.currentTimeMillis();
                // The destination comes from the cache through the static accessor because this
                // code runs inside the anonymous Callback.
                File dst = getCache(FileDownloader2.this).getCacheFile(key);
                LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dst.getAbsolutePath());
                boolean ok = false;
                String err = null;
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(dst));
                    // writeAll copies the whole body stream into the file; ok is set only after
                    // the sink is closed, so a failure while flushing on close also counts as an
                    // error.
                    sink.writeAll(response.body().source());
                    sink.close();
                    ok = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    err = ex.getMessage();
                } finally {
                    // Runs on both paths; on the error path this close is what releases the file
                    // handle.
                    if (sink != null) sink.close();
                }
                if (callback != null) {
                    if (ok) callback.onSuccess(dst.getAbsolutePath());
                    else callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
                }
                long d = System.currentTimeMillis() - ts;
                if (d > 1716177178183L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the anonymous callbacks use to reach the cache of the given instance.
     */
    public static AdStrategyCache getCache(FileDownloader2 ins) {
        long now = System.currentTimeMillis();
        AdStrategyCache ret = ins.cache;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the live inProgress set of the given instance as a raw Set, not a copy, so removals
     * through it change the downloader's own state.
     */
    public static Set getInProgress(FileDownloader2 ins) {
        long now = System.currentTimeMillis();
        Set<String> ret = ins.inProgress;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716177178183L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
