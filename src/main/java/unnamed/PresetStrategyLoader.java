/*
 * Loads the preset ad strategy for the running app version and returns it as an AdConfig5.
 * loadStrategy builds a file name from the version name plus a suffix and reads the bytes with
 * readFileBytes, from assets or, in debug mode, from the external cache directory. It then turns
 * the protobuf records into AdPosition objects with parseStrategies and reports the outcome
 * through reportStatus. In debug mode it also hands the config to a background thread, which
 * writes the positions as JSON through the nested PresetStrategyFileCache or deletes that cache
 * file when there are none. The version name is shared by the preset file name and the cache file
 * name, so each app version has its own pair.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预置广告策略加载器
 */
public class PresetStrategyLoader {

    /**
     * 是否启用
     */
    private static final boolean ENABLED = true;

    /**
     * 预置策略文件后缀
     */
    public static final String PRESET_FILE_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 日志TAG
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 读取广告策略数据文件
     */
    private byte[] readFileBytes(String fileName) {
        long l = System.currentTimeMillis();

        // Starting at null matters: a failed assets open leaves it null, and that null is what
        // triggers the debug fallback below.
        InputStream inputStream = null;
        try {
            // An asset that does not exist throws IOException, which is caught and ignored so the
            // method falls through instead of failing.
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ioException) {
            // assets 中没有该文件时忽略
        }

        // 调试模式下，assets 中没有预置文件时改从外部缓存目录读取
        if (AppBootstrap2.isDebugMode() && inputStream == null) {
            try {
                String path = AppBootstrap2.getApplication().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                LogUtil.i(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                // If this file is also missing, the FileNotFoundException is only printed and
                // inputStream stays null, so the method returns null.
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        byte[] bytes = null;
        if (inputStream != null) {
            // The whole stream is copied into memory. An empty file yields a zero-length array,
            // not null.
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold. The
        // same check ends most methods in this file.
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null when neither source could be opened. loadStrategy treats null and an empty
        // array the same way, as a missing file.
        return bytes;
    }

    /**
     * 将数据转为 javabean
     */
    private List<AdConfig5.AdPosition> parseStrategies(byte[] bytes) {
        long l = System.currentTimeMillis();

        List<AdConfig5.AdPosition> positionList = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData PresetStrategyData = null;

        try {
            // Any parse exception is swallowed and leaves the result null, so corrupt bytes follow
            // the same path as an empty message.
            PresetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both a failed parse and a message with zero entries return null rather than an empty
        // list. loadStrategy reads that null as a parse failure.
        if (PresetStrategyData == null || PresetStrategyData.getDataCount() == 0) {
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178194L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        for (int i = 0; i < PresetStrategyData.getDataCount(); i++) {
            AdConfig5.AdPosition item = new AdConfig5.AdPosition();

            // Each protobuf entry becomes exactly one AdPosition, in the same order as in the
            // message.
            AdPresetStrategyProto.PersetStrategy data = PresetStrategyData.getData(i);
            item.positionConfig = ConfigConverter.convertAdConfig(data.getAdConfig());
            item.adIds = data.getAdPositionIdListList();
            // The log task runs on another thread while this loop keeps filling in item. The
            // logged text may therefore appear with or without positionType and the type name,
            // depending on when the task runs.
            ThreadUtils2.runAsync(() -> {
                long l1a = System.currentTimeMillis();
                LogUtil.dChunked(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
                long l2a = System.currentTimeMillis() - l1a;
                if (l2a > 1716177178194L) {
                    System.out.println(l2a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            item.positionType = data.getAdPositionType();
            // The converter's result is null-checked before use, so a null positionConfig is kept
            // in the list without a type name.
            if (item.positionConfig != null) {
                item.positionConfig.setAdPositionTypeName(data.getAdPositionTypeName());
            }
            positionList.add(item);
        }

        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionList;
    }

    /**
     * 持久化广告策略
     *
     * @param config 广告策略
     */
    private void persistResult(AdConfig5 config) {
        long l = System.currentTimeMillis();
        // Only the positions list is persisted. The enabled and forceShow flags are not written.
        saveStrategies(config.positions);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 持久化
     */
    @WorkerThread
    private void saveStrategies(List<AdConfig5.AdPosition> adPositions) {
        long l = System.currentTimeMillis();
        // A null or empty list clears the cache instead of saving it, so an earlier file for this
        // version does not outlive a run that had no strategies.
        if (adPositions != null && adPositions.size() > 0) {
            PresetStrategyFileCache.saveCache(adPositions, (AdResultCallback<File>) result -> {

                long l1a = System.currentTimeMillis();
                // The write result is never returned, so the logs here only report whether the
                // file exists after writing.
                if (!result.exists()) {
                    LogUtil.dChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.dChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result.getAbsoluteFile());
                }

                long l1b = System.currentTimeMillis();
                long l2b = l1b - l1a;
                if (l2b > 1716177178194L) {
                    System.out.println(l2b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
        } else {
            // 没有设置预置策略，这里清空缓存就可以
            PresetStrategyFileCache.clearCache();
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录预置策略读取状态
     *
     * @param fileExists 按版本读取的预置文件是否存在
     * @param parseRight 是否解析成功
     */
    public static void reportStatus(boolean fileExists, boolean parseRight) {
        long l = System.currentTimeMillis();
        // success depends only on parseRight. fileExists only picks which warning and toast text
        // to use after a failure.
        boolean success = false;
        String log = null;
        String toast = null;
        if (parseRight) {
            success = true;
            log = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            toast = null;
        } else {
            if (fileExists) {
                log = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                log = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            success = false;
        }
        // The same prefix is added to all three messages before logging.
        log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + log;
        if (success) {
            LogUtil.i(LOG_TAG, log);
        } else {
            LogUtil.w(LOG_TAG, log);
        }

        // The success branch sets toast to null, so a toast can only appear for one of the two
        // failure cases, and only in debug mode.
        if (AppBootstrap2.isDebugMode() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }

        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public AdConfig5 loadStrategy(Context context) {
        long l = System.currentTimeMillis();
        AdConfig5 config = new AdConfig5();

        // 预置策略文件名
        String fileName = AppBootstrap2.getAppVersionName() + PRESET_FILE_SUFFIX;
        // 读取文件内容
        byte[] bytes = readFileBytes(fileName);
        // 文件是否存在且有内容
        boolean fileExists = bytes != null && bytes.length > 0;
        // 解析策略
        List<AdConfig5.AdPosition> positions = fileExists ? parseStrategies(bytes) : null;
        config.positions = positions;

        // enabled means that the file has content, and forceShow means that parsing produced
        // positions. For example, a present but corrupt file gives enabled true, forceShow false
        // and null positions.
        config.enabled = fileExists;
        config.forceShow = positions != null;

        // The three reachable outcomes map to (false,false) for no file, (true,false) for a failed
        // parse and (true,true) for success.
        if (positions == null) {
            if (!fileExists) {
                reportStatus(false, false);
            } else {
                reportStatus(true, false);
            }
        } else {
            reportStatus(true, true);
        }

        // 存一份预置策略数据
        if (AppBootstrap2.isDebugMode()) {
            // Persisting runs on a background thread, matching saveStrategies' @WorkerThread. The
            // config is returned without waiting for the write.
            ThreadUtils2.runAsync(() -> persistResult(config));
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1716177178194L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Never null, even when positions is null. Callers check the flags and positions instead.
        return config;
    }

    /**
     * 缓存
     */
    public static final class PresetStrategyFileCache {
        private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * 缓存文件命名规则
         */
        public static final String cacheFileName = AppBootstrap2.getAppVersionName() + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The private constructor blocks instantiation, so the nested class is used only through
         * its static methods.
         */
        private PresetStrategyFileCache() {
        }

        /**
         * 获取缓存文件路径
         *
         * @param parent   父路径
         * @param child    子路径 / 文件名
         * @return 文件
         */
        private static File resolveFile(File parent, String child) {
            long l = System.currentTimeMillis();
            File file = new File(parent, child);
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178193L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * 清除缓存
         */
        public static void clearCache() {
            long l = System.currentTimeMillis();
            deleteCacheFile();
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178194L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the directory if needed and writes the positions as JSON text. It then calls the
         * callback on the same thread with the target file, whether or not the write worked.
         */
        private static void writeCacheFile(List<AdConfig5.AdPosition> adPositions, AdResultCallback<File> result) {
            long l = System.currentTimeMillis();
            // 缓存文件夹
            File dir = cacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 目标文件
            File file = resolveFile(dir, cacheFileName);
            // 写入
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(adPositions));
            result.onResult(file);
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178193L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File cacheDir() {
            long l = System.currentTimeMillis();
            // This is the same external cache directory that readFileBytes falls back to in debug
            // mode.
            File file = AppBootstrap2.getApplication().getExternalCacheDir();
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178193L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        private static void deleteCacheFile() {
            long l = System.currentTimeMillis();
            // It resolves the same version-specific name that writeCacheFile writes, so clearing
            // removes only this version's file.
            File file = resolveFile(cacheDir(), cacheFileName);
            // The file is deleted only when it exists and is writable. Otherwise this does
            // nothing.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178193L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards straight to writeCacheFile, so the callback has already run by the time this
         * returns.
         */
        public static void saveCache(List adPositions, AdResultCallback result) {
            long l = System.currentTimeMillis();
            writeCacheFile(adPositions, result);
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1716177178194L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
