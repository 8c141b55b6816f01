/*
 * Preloads files for a list of indexed URLs, tracking one FileDownloader per URL in insertion
 * order. preload skips URLs already cached and schedules the rest on a single-thread executor
 * unless scheduling is paused. cancelBeyond pauses scheduling and cancels downloads on one side of
 * an index but keeps them in the map, so resumeFrom can reschedule the uncached ones on the other
 * side. isCached decides both skips, using a small-file floor for final files and a 3 MiB floor
 * for temp files. getCachedPath stops any download for the URL before returning the path from the
 * UrlResolver.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreloadManager {
    private static volatile PreloadManager instance;
    /**
     * 3 × 1024 × 1024 = 3,145,728 bytes, the size a temp file needs to count as cached.
     */
    public static final int minCompleteBytes = 3 * 1024 * 1024;

    // 后台执行器
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final LinkedHashMap<String/*url*/, FileDownloader> entries = new LinkedHashMap<>();
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + PreloadManager.class.getSimpleName();

    private final UrlResolver storage;
    /**
     * While false, preload still records new downloaders but does not schedule them.
     */
    private boolean loadingEnabled = true;

    private PreloadManager(Context context) {
        this.storage = UrlResolverFactory.create(context);
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    // Holds the application context so the singleton does not keep an Activity
                    // alive.
                    instance = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }



    private boolean isCached(String url) {
        // 先找最终文件
        File finalFile = storage.getFinalFile(url);
        if (finalFile != null && finalFile.exists()) {
            // For example, a 500-byte final file is deleted and reported as not cached, so it is
            // downloaded again.
            if (finalFile.length() < 1024) { // 小于 1KB 的文件删除并视为未缓存
                finalFile.delete();
                return false;
            }
            return true;
        }

        // 再找临时文件
        File tempFile = storage.getTempFile(url);
        if (tempFile.exists()) {
            // A partial temp file of 3,145,728 bytes or more counts as cached; a smaller one does
            // not.
            return tempFile.length() >= minCompleteBytes;
        }

        return false;
    }

    /**
     * 暂停调度，并取消 index 一侧（含 index）的下载
     */
    public void cancelBeyond(int index, boolean scrollDown) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + index + StringDecoder.decode(new byte[]{},
                new byte[]{}) + scrollDown;
        loadingEnabled = false; // 全局暂停调度
        for (Map.Entry<String, FileDownloader> entry : entries.entrySet()) {
            FileDownloader downloader = entry.getValue();
            if (scrollDown) {
                // Scrolling down with index 5 cancels tasks 5, 6, 7 and so on; scrolling up
                // cancels 5 and below.
                if (downloader.taskIndex >= index) {
                    downloader.cancel();
                }
            } else {
                if (downloader.taskIndex <= index) {
                    downloader.cancel();
                }
            }
        }
    }

    /**
     * 释放所有资源
     */
    public void cancelAll() {
        // Removing through the iterator avoids a ConcurrentModificationException while clearing
        // the map.
        Iterator<Map.Entry<String, FileDownloader>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FileDownloader> entry = iterator.next();
            entry.getValue().cancel();
            iterator.remove();
        }
    }

    /**
     * 取消该地址的下载，并返回可播放路径
     */
    public String getCachedPath(String url) {
        FileDownloader old = entries.get(url);
        if (old != null) {
            old.cancel();
        }
        if (isCached(url)) {
            return storage.getFilePath(url);
        }
        return storage.getFilePath(url);
    }

    /**
     * 恢复调度，重新提交 centerIndex 另一侧未缓存的下载
     */
    public void resumeFrom(int centerIndex, boolean scrollDown) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + centerIndex + StringDecoder.decode(new byte[]{},
                new byte[]{}) + scrollDown;
        loadingEnabled = true;
        for (Map.Entry<String, FileDownloader> entry : entries.entrySet()) {
            FileDownloader downloader = entry.getValue();
            if (scrollDown) {
                // After scrolling down from centerIndex 5, uncached tasks 0 to 4 are rescheduled;
                // cancelled tasks at 5 and above stay idle.
                if (downloader.taskIndex < centerIndex && !isCached(downloader.sourceUrl)) {
                    downloader.schedule(executor);
                }
            } else {
                if (downloader.taskIndex > centerIndex && !isCached(downloader.sourceUrl)) {
                    downloader.schedule(executor);
                }
            }
        }
    }

    /**
     * 预加载
     */
    public void preload(String url, int index) {
        if (isCached(url)) {
            return;
        }

        FileDownloader downloader = new FileDownloader();
        downloader.sourceUrl = url;
        downloader.taskIndex = index;
        downloader.urlResolver = storage;
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + index;
        // A second preload of the same URL replaces the map entry with the new downloader.
        entries.put(url, downloader);
        if (loadingEnabled) {
            downloader.schedule(executor);
        }
    }

    /**
     * 取消某个 URL 的下载
     */
    public void cancel(String url) {
        FileDownloader downloader = entries.get(url);
        if (downloader != null) {
            downloader.cancel();
            entries.remove(url);
        }
    }
}
