/*
 * Keeps the playback position for each drama, for use by the video player's ProgressManager. Up to
 * 100 entries sit in an LruCache keyed by drama id, and each value joins the episode number and
 * the position with a fixed separator. The constructor loads the persisted JSON map from MMKV on a
 * background executor. recordProgress updates the entry for the item given to setCurrentItem, then
 * writes a full snapshot back on that executor. Partner-channel users are skipped for both reading
 * and recording.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.ProgressManager;

public class PlayProgressCache extends ProgressManager {

    private static final String progressKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private volatile static PlayProgressCache instance;

    private DramaItem currentItem;

    private final LruCache<String, String> progressCache;

    public static PlayProgressCache getInstance() {
        if (instance == null) {
            synchronized (PlayProgressCache.class) {
                if (instance == null) {
                    instance = new PlayProgressCache();
                }
            }
        }
        return instance;
    }

    private PlayProgressCache() {
        // The default sizeOf counts each entry as 1, so adding a 101st drama evicts the least
        // recently used one.
        this.progressCache = new LruCache<>(100);
        // Loading is asynchronous, so getSavedProgress can return 0 until it finishes.
        TaskExecutor3.getInstance().execute(() -> {
            loadProgress();
        });
    }

    private void loadProgress() {
        String progressStr = CacheStorage.getInstance().getMmkv(progressKey).decodeString(progressKey);
        if (TextUtils.isEmpty(progressStr)) {
            return;
        }
        Map<String, String> map = JSON.parseObject(progressStr, Map.class);
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key: keys) {
                String item = map.get(key);
                if (item != null) {
                    progressCache.put(key, item);
                }
            }
        }
    }

    private void persistProgress() {
        CacheStorage.getInstance().getMmkv(progressKey).encode(progressKey, JSON.toJSONString(progressCache.snapshot()));
    }

    /**
     * This override does nothing, so positions reach the cache only through recordProgress.
     */
    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getInstance().isPartnerChannel()) {
            return 0;
        }
        long sec = 0;
        if (currentItem != null) {
            String seriesProcess = progressCache.get(currentItem.getDramaId());
            if (seriesProcess != null) {
                // A value with no second part or a non-numeric position throws here and leaves the
                // result at 0.
                try {
                    String[] split = seriesProcess.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (split[0].equals(String.valueOf(currentItem.getCurrentNo()))) {
                        sec = Long.parseLong(split[1]);
                    }
                } catch (Exception e) {
                }
            }
        }
        return sec;
    }

    public void recordProgress(long pos) {
        if (UserGroupTestManager.Companion.getInstance().isPartnerChannel()) {
            return;
        }
        if (currentItem != null) {
            // A negative position deletes the drama's entry, so the next query returns 0.
            if (pos < 0) {
                progressCache.remove(currentItem.getDramaId());
            } else {
                String seriesProgress = currentItem.getCurrentNo() + (StringDecoder.decode(new byte[]{}, new byte[]{})) + pos;
                progressCache.put(currentItem.getDramaId(), seriesProgress);
            }
        }
        // The snapshot is persisted even when currentItem is null, which rewrites the unchanged
        // map.
        TaskExecutor3.getInstance().execute(() -> {
            persistProgress();
        });
    }

    public void setCurrentItem(DramaItem dramaItem) {
        this.currentItem = dramaItem;
    }

}
