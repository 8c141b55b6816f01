/*
 * Builds file paths for cache entries inside a fixed subdirectory of the app's cache storage,
 * preferring external cache and falling back to internal cache. Both lookups make sure that
 * subdirectory exists before naming the file after the key.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileGenerator extends FileNameGenerator {
    private File getCacheDirectory() {
        Context context = AppHolder2.getInstance().getContext();
        File externalCacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir();
        }
        return new File(externalCacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getTempFile(CacheKey cacheKey) {
        File cacheDirectory = getCacheDirectory();
        // A non-directory at this path, a stray file or nothing at all, goes through deletePath so
        // mkdirs can create the folder.
        if (!cacheDirectory.isDirectory()) {
            FileUtils2.deletePath(getCacheDirectory().getAbsolutePath());
        }
        cacheDirectory.mkdirs();
        // The name is a fixed prefix plus the key's file name, so keys with equal file names share
        // one file.
        return new File(cacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey.getFileName());
    }

    @Override
    public File getFile(CacheKey cacheKey) {
        File cacheDirectory = getCacheDirectory();
        if (!cacheDirectory.isDirectory()) {
            FileUtils2.deletePath(getCacheDirectory().getAbsolutePath());
        }
        cacheDirectory.mkdirs();
        return new File(cacheDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey.getFileName());
    }
}
