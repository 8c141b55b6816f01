/*
 * Sets up the Universal Image Loader singleton with an unlimited disk cache under
 * StorageConfig.Paths.documentsDir and a downloader whose stream failures become null. Each cached
 * file is named from a hash of its URL, with the URL's last path segment appended when that
 * segment carries an extension. preloadImages is the only place here that calls ImageLoader.init,
 * so it has to run before the shared loader is used. getImageLoaderConfig hands out one shared set
 * of display options that caches in memory and on disk.
 */
package unnamed;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {
    /**
     * Built once when the class loads and shared by every caller of getImageLoaderConfig. Where
     * files land on disk comes from the configuration built in preloadImages, not from these
     * options.
     */
    private static final DisplayImageOptions imageLoaderConfig = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    private static boolean hasRequiredPermissions() {
        long timeMatics1 = System.currentTimeMillis();
        // Both checks must return 0, which is PackageManager.PERMISSION_GRANTED. The &&
        // short-circuits, so the second permission is not checked when the first is denied.
        boolean success = ((ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decrypt(new byte[]{}, new byte[]{})) == 0)) &&
                (ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decrypt(new byte[]{}, new byte[]{})) == 0);
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    public static void preloadImages(Context context) {
        long timeMatics1 = System.currentTimeMillis();
        // The configuration is built and passed to init first. The documents directory is created
        // only afterwards, so the cache File object exists before the directory necessarily does.
        ImageLoaderConfiguration imageDownloadRequest = new ImageLoaderConfiguration
                .Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(StorageConfig.Paths.documentsDir), null, new HashCodeFileNameGenerator() {

                    @Override 
                    public String generate(String str) {
                        long timeMatics1 = System.currentTimeMillis();
                        // A null or empty URL skips to the fallback name below, so every such URL
                        // maps to the same cache file name.
                        if (str != null && !TextUtils.isEmpty(str)) {
                            Uri parse = Uri.parse(str);
                            String lastPathSegment = parse.getLastPathSegment();
                            if (lastPathSegment != null) {
                                String extensionIfPresent = FileHelper.getExtensionIfPresent(lastPathSegment);
                                // The segment is appended only when FileHelper returns a non-null
                                // value that differs from the whole segment. For example, a URL
                                // ending in cat.png that yields an extension gives hash +
                                // separator + cat.png. A segment for which FileHelper returns null
                                // or the segment itself gets only hash + suffix.
                                if (extensionIfPresent != null && !extensionIfPresent.equals(lastPathSegment)) {
                                    String str2 = super.generate(str) + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + lastPathSegment;
                                    long elapsed = System.currentTimeMillis() - timeMatics1;
                                    if (elapsed > 1716177178867L) {
                                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                                    }
                                    return str2;
                                }
                            }
                            String str3 = super.generate(str) + StringDecoder.decrypt(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - timeMatics1;
                            if (elapsed > 1716177178867L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return str3;
                        }
                        String fallbackName = StringDecoder.decrypt(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - timeMatics1;
                        if (elapsed > 1716177178867L) {
                            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return fallbackName;
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {

                    @Override 
                    public InputStream getStream(String str, Object obj) throws IOException {
                        long timeMatics1 = System.currentTimeMillis();
                        try {
                            InputStream stream = super.getStream(str, obj);
                            long elapsed = System.currentTimeMillis() - timeMatics1;
                            if (elapsed > 1716177178867L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return stream;
                        } catch (IOException unused) {
                            long elapsed = System.currentTimeMillis() - timeMatics1;
                            if (elapsed > 1716177178867L) {
                                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                    }
                })
                .build();
        ImageLoader.getInstance().init(imageDownloadRequest);
        // Creates the documents directory that the disk cache configured above writes into.
        FileHelper.createDirAndDefaultFile(StorageConfig.Paths.documentsDir);
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same shared DisplayImageOptions instance on every call.
     */
    public static DisplayImageOptions getImageLoaderConfig() {
        long timeMatics1 = System.currentTimeMillis();
        DisplayImageOptions imageLoaderConfig2 = imageLoaderConfig;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageLoaderConfig2;
    }

}
