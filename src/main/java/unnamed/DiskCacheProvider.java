/*
 * Maps cache keys to final and temporary files inside one folder under the app's cache directory.
 * Each lookup first schedules a background sweep that deletes every plain file in that folder
 * except the one being asked for, so at most the requested file is meant to remain. The sweep runs
 * on TaskExecutor3 and may finish after the File is returned. Final and temp names come from the
 * key with different decoded prefixes.
 */
package unnamed;

import java.io.File;

public class DiskCacheProvider extends FileNameGenerator {
    private final String rootDir;

    public DiskCacheProvider(String rootDir) {
        this.rootDir = rootDir;
    }

    // 在后台删除目录中除 exclude 以外的所有文件
    private File cleanOthers(String exclude) {
        // The directory is resolved on the caller's thread, while the deletion runs later on the
        // executor.
        File dir = getDiskCacheDir(rootDir);
        TaskExecutor3.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            // listFiles returns null when the folder does not exist yet, as on the first lookup,
            // so nothing is deleted.
            if (files != null) {
                for (File file : files) {
                    if (!file.isDirectory() && !file.getName().equals(exclude)) {
                        file.delete();
                    }
                }
            }
        });
        return dir;
    }

    public static String toFileName(String url) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + url;
    }

    public static File getDiskCacheDir(String folder) {
        // External cache can be unavailable and return null; the internal cache directory is then
        // used.
        File cacheDir = AppDialogUtils.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppDialogUtils.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{},
                new byte[]{}), folder);
    }

    public static String toTempName(String url) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + url;
    }

    @Override
    public File getFile(CacheKey key) {
        // Asking for the final file also deletes the temp file for the same key, since only the
        // final name is excluded.
        File dir = cleanOthers(toFileName(key.getKey()));
        // mkdirs ensures the folder exists before the caller writes the returned file.
        dir.mkdirs();
        return new File(dir, toFileName(key.getKey()));
    }

    @Override
    public File getTempFile(CacheKey key) {
        File dir = cleanOthers(toTempName(key.getKey()));
        dir.mkdirs();
        return new File(dir, toTempName(key.getKey()));
    }

}
