/*
 * Static helpers that pick and create a storage directory, size and delete single files, and
 * convert byte arrays to and from gzip. Failures give back plain values rather than exceptions: 0
 * for a size, false for a delete, null for a failed gunzip, and the input itself for a failed
 * gzip.
 */
package unnamed;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * File and gzip helpers of the request and log layers.
 */
public final class FileUtils4 {

    private FileUtils4() {
    }

    /** The app's external files dir (sub-directory {@code name}), or the internal one when there is no external storage. */
    public static File getExternalFilesDirOrInternal(Application application, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, which is why the
        // internal files directory is the fallback.
        File base = application.getExternalFilesDir(null);
        if (base == null) {
            base = application.getFilesDir();
        }
        // A null or empty name returns the base directory itself rather than a sub-directory.
        File dir = (name == null || name.isEmpty()) ? base : new File(base, name);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the returned directory may still not exist.
            dir.mkdirs();
        }
        return dir;
    }

    public static long getFileSize(File file) {
        // A directory, a missing file or a null argument all count as 0 bytes.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Only plain files are deleted; a directory path or a missing file returns false.
        return file.isFile() && file.delete();
    }

    /** The text of gzip data (UTF-8); data that is not gzip is read as plain UTF-8 text. */
    public static String gunzipToString(byte[] data) {
        if (data == null) {
            return null;
        }
        // The first two bytes 0x1f 0x8b are the gzip magic number. Input shorter than two bytes,
        // or starting with anything else, is decoded directly as UTF-8.
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read reports no more data.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A corrupt or truncated gzip stream returns null, not partial text.
            return null;
        }
    }

    public static byte[] gzipCompress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            // If compression fails, the original bytes come back unchanged, so the return value
            // alone cannot tell compressed output from raw input.
            return data;
        }
        return out.toByteArray();
    }
}
