/*
 * Two static file helpers: one takes the extension from a file name, the other creates a directory
 * with an empty .nomedia file in it.
 */
package unnamed;

import java.io.File;

/**
 * 文件工具
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** 文件名的扩展名（不含点）；没有扩展名时返回原名 */
    public static String getExtensionIfPresent(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // Example: "clip.mp4" gives "mp4", while "notes" and "notes." (dot last) come back whole.
        // With several dots only the part after the last one is taken, so "a.tar.gz" gives "gz".
        return dot >= 0 && dot < fileName.length() - 1 ? fileName.substring(dot + 1) : fileName;
    }

    /** 建好目录及其中的 .nomedia 文件 */
    public static void createDirAndDefaultFile(String dirPath) {
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath);
        // If the directory is missing and cannot be created, the method returns without creating
        // the marker file.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try {
            // createNewFile leaves an existing .nomedia file untouched, so calling this again on
            // the same directory changes nothing.
            new File(dir, ".nomedia").createNewFile();
        } catch (java.io.IOException e) {
            LogUtils2.warnThrowable(e);
        }
    }
}
