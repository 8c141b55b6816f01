/*
 * Static helpers for files and storage on Android: creating, deleting, copying, reading and
 * writing files on plain paths, shared external storage, MediaStore documents, assets and raw
 * resources, plus path-string parsing, size formatting, gzip, zip extraction and APK icon loading.
 * Several build on one another: writeText backs appendText and writeTextFileAsync, createFile
 * backs writeBytesToFile and saveBitmap, getOrCreateDocumentUri feeds writeToMediaStore and
 * readUriContent, copyStreamToFile backs copyFileContents, and getFileSize and computeSize recurse
 * into each other. Most methods bracket their work with System.currentTimeMillis and print the
 * elapsed time only above a fixed threshold, which never alters a result. Most I/O errors are
 * caught and printed, so failures show up as false, null, an empty string or a partial file;
 * unzipFile and copyStream instead declare their exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <pre>
 *     desc   : Android 外部存储 相关工具类
 * </pre>
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "UnusedReturnValue"})
public class StorageUtils {

    // The value isNotExpectedName compares against, decoded once when the class is initialized.
    private static String expectedName = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Placed between the external storage root, a decoded folder name and the file name in
    // writeExternalFileText and readExternalFileText, so both resolve the same path for a given
    // fileName.
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 文件或文件夹是否存在
     *
     * @param path 文件路径
     * @return 是否存在
     */
    public static boolean fileExists(String path) {
        // Start time for the elapsed-time check at the end. The same start, stop and threshold
        // pattern recurs in nearly every method here, and it only prints.
        long s = System.currentTimeMillis();
        boolean exists;

        // Any exception from building or probing the File is reported as "does not exist" rather
        // than thrown. This includes the NullPointerException that the File constructor raises for
        // a null path.
        try {
            exists = new File(path).exists();
        } catch (Exception ex) {
            exists = false;
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        // The elapsed milliseconds are printed only when they exceed this fixed constant. Below
        // it, nothing is output.
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return exists;
    }

    /**
     * 创建文件或文件夹
     *
     * @param path
     * @param append 若存在是否重写，true：不重写；false：重写
     * @return
     */
    public static File createFile(String path, boolean append) {
        long s = System.currentTimeMillis();
        //存在的文件
        File file = new File(path);
        // With append false, an existing file at path is deleted so that the creation below starts
        // fresh. If nothing is at path, a sibling named path plus a decoded suffix is deleted
        // instead. With append true, neither is touched and an existing file is returned as it is.
        if (!append) {
            //如果文件存在就删除
            if (file.exists()) {
                file.delete();
            } else {
                //否则删除带后缀的同名文件
                File suffixed = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (suffixed.exists()) {
                    suffixed.delete();
                }
            }
        }
        //如果文件或文件夹不存在，就重新创建
        if (!file.exists()) {
            try {
                // getParentFile is null for a bare name such as "a.txt". In that case no
                // directories are made and the file is created relative to the working directory.
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    //如果父目录不存在，则创建父目录
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                }
                // Failures of createNewFile are caught and printed, so the returned File may not
                // exist on disk. Callers such as writeBytesToFile and saveBitmap then fail when
                // they open their stream.
                file.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The File object for path is returned in every case, whether or not creation succeeded.
        return file;
    }

    /**
     * 删除文件或文件夹
     *
     * @param path
     * @return
     */
    public static boolean deleteRecursively(String path) {
        long s = System.currentTimeMillis();
        // A null or empty path returns false without touching the filesystem.
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (!file.exists()) {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                if (file.isDirectory()) {
                    // Each child is removed with deleteFile, which is one delete call per entry. A
                    // child directory that still has contents therefore stays, and the final
                    // delete of this directory then returns false.
                    File[] files = file.listFiles();
                    File[] children = files;
                    int count = files.length;

                    for (int i = 0; i < count; ++i) {
                        File f = children[i];
                        deleteFile(f.getAbsolutePath());
                    }
                }

                // The result reflects only this final delete of path itself, not whether each
                // child was removed.
                boolean result = file.delete();
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        long s = System.currentTimeMillis();
        boolean bln = false;
        // A null, empty or whitespace-only path returns false. trim is applied only for this test;
        // the untrimmed path is used for the File.
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                // False covers both a missing file and a failed delete. A non-empty directory also
                // gives false, because delete does not remove contents.
                bln = file.delete();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bln;
    }

    /**
     * 创建目录
     *
     * @param path 路径
     */
    public static void createDirectory(String path) {
        long s = System.currentTimeMillis();
        File file = new File(path);
        if (!file.exists()) {
            try {
                // mkdirs builds every missing ancestor. Its boolean result is ignored, so callers
                // cannot tell whether the directory was made.
                file.mkdirs();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 删除目录，及其目录中所有的文件以及目录
     *
     * @param path
     * @return
     */
    public static boolean deleteDirectory(String path) {
        long s = System.currentTimeMillis();
        // Appending the separator makes "dir" and "dir/" resolve the same, since File drops a
        // trailing separator when it is constructed.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }

        File file = new File(path);
        // A missing path or a plain file returns false here. Only an existing directory is emptied
        // and removed.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            boolean isTrue = true;

            // The walk is depth-first: files are removed with deleteFile and subdirectories with a
            // recursive call. The loop stops at the first failure, which leaves the remaining
            // entries in place.
            for (int i = 0; i < files.length; ++i) {
                if (files[i].isFile()) {
                    isTrue = deleteFile(files[i].getAbsolutePath());
                    if (!isTrue) {
                        break;
                    }
                } else {
                    isTrue = deleteDirectory(files[i].getAbsolutePath());
                    if (!isTrue) {
                        break;
                    }
                }
            }

            if (!isTrue) {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // The directory itself is deleted only after every child succeeded, so a true
                // result means the whole tree is gone.
                boolean result = file.delete();
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 创建文件(若父目录不存在则创建父目录)
     *
     * @param path 路径
     * @param auto 若已存在：true：删除后重建；false：不创建并返回 false
     */
    public static boolean createFileAndParents(String path, boolean auto) {
        long s = System.currentTimeMillis();
        File file = new File(path);
        // When the file already exists, auto true deletes it and goes on to recreate it. auto
        // false prints a message and returns false without changing anything.
        if (file.exists()) {
            if (auto) {
                file.delete();
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        // A path ending with the separator names a directory, which this method refuses to create,
        // so it returns false.
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            // Missing parent directories are made first. If mkdirs fails, the method returns false
            // before trying createNewFile.
            if (!file.getParentFile().exists()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!file.getParentFile().mkdirs()) {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    long t = e - s;
                    if (t > 1716177178878L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
            }

            try {
                // createNewFile returns false when something already sits at path, and that is
                // reported as failure. An IOException is printed and also gives false.
                if (file.createNewFile()) {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    long t = e - s;
                    if (t > 1716177178878L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                } else {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long e = System.currentTimeMillis();
                    long t = e - s;
                    if (t > 1716177178878L) {
                        System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }
    }

    /**
     * 写文本到文件
     *
     * @param path     文件路径
     * @param text     内容
     * @param newAdded true追加 false删除重写
     */
    public static void writeText(String path, String text, boolean newAdded) {
        long s = System.currentTimeMillis();

        try {
            File file = new File(path);
            // Parent directories and an empty file are created up front, so the FileWriter below
            // does not fail on a missing directory.
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // newAdded true appends at the end of the file; false truncates it and rewrites.
            // FileWriter encodes the text with the platform default charset.
            FileWriter out = new FileWriter(path, newAdded);
            out.write(text);
            out.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 复制文件
     *
     * @param source 复制的路径
     * @param target 目的路径
     */
    public static void copyFile(String source, String target) {
        long s = System.currentTimeMillis();
        File sourceFile = new File(source);
        // A missing source ends the method silently, and nothing is created at target.
        if (!sourceFile.exists()) {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            File targetFile = new File(target);
            // A missing target and its parent directories are created first. If creating the file
            // throws, the copy is abandoned.
            if (!targetFile.exists()) {
                targetFile.getParentFile().mkdirs();

                try {
                    targetFile.createNewFile();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    long e1 = System.currentTimeMillis();
                    long t1 = e1 - s;
                    if (t1 > 1716177178878L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }
            }

            InputStream sourceStream = null;
            OutputStream targetStream = null;

            try {
                sourceStream = new FileInputStream(sourceFile);
                // Opening the target with FileOutputStream truncates it if it exists, so the copy
                // replaces its content rather than appending.
                targetStream = new FileOutputStream(targetFile);
                byte[] buf = new byte[4096];

                int readByte;
                // Reads 4096-byte chunks until read returns a count that is not positive. Each
                // chunk is written with its actual length, so a final partial buffer is not
                // padded.
                while ((readByte = sourceStream.read(buf)) > 0) {
                    targetStream.write(buf, 0, readByte);
                }
            } catch (Exception ignored) {
            } finally {
                // Both streams are closed in finally, so an exception mid-copy still releases
                // them. Copy errors themselves are ignored, so a partial target can remain.
                if (sourceStream != null) {
                    try {
                        sourceStream.close();
                    } catch (Exception ignored) {
                    }
                }

                if (targetStream != null) {
                    try {
                        targetStream.flush();
                        targetStream.close();
                    } catch (Exception ignored) {
                    }
                }

            }

            long e2 = System.currentTimeMillis();
            long t2 = e2 - s;
            if (t2 > 1716177178878L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * 获取外部存储路径
     */
    public static String getExternalStoragePath() {
        long s = System.currentTimeMillis();
        // The shared storage root, which is the same base that writeExternalFileText and
        // readExternalFileText build on.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rootPath;
    }



    /**
     * 写入文本文件（覆盖）
     *
     * @param context  Context
     * @param fileName 文件名
     * @param content  内容
     * @return 写入结果
     */
    public static boolean overwriteTextFile(Context context, String fileName, String content) {
        long s = System.currentTimeMillis();
        // Passes append false with an empty suffix, so writeExternalFileText truncates the file
        // and writes content alone.
        boolean result = writeTextToFileTimed(context, fileName, content, false, "");
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 追加文本文件
     *
     * @param context  Context
     * @param fileName 文件名
     * @param content  内容
     * @param suffix   附加在内容后的文本
     * @return 写入结果
     */
    public static boolean appendTextFile(Context context, String fileName, String content, String suffix) {
        long s = System.currentTimeMillis();
        // Passes append true, so the file is opened for appending and suffix is written after
        // content. For example, content "a" with suffix "\n" writes "a\n".
        boolean result = writeTextToFileTimed(context, fileName, content, true, suffix);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 写入外部存储中的文本文件
     *
     * @param context  Context
     * @param fileName 文件名
     * @param content  内容
     * @param append   是否追加
     * @param suffix   追加时附加在内容后的文本
     * @return 写入结果
     */
    private static boolean writeTextToFileTimed(Context context, String fileName, String content, boolean append, String suffix) {
        long s = System.currentTimeMillis();
        // Adds one more timing layer around writeExternalFileText and passes its boolean through
        // unchanged.
        boolean result = writeExternalFileText(context, fileName, content, append, suffix);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 写入外部存储中的文件
     *
     * @param context  Context
     * @param fileName 文件名
     * @param content  内容
     * @param append   是否追加
     * @param suffix   追加时附加在内容后的文本
     * @return 始终返回 false
     */
    private static boolean writeExternalFileText(Context context, String fileName, String content, boolean append, String suffix) {
        long s = System.currentTimeMillis();
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        // The path is the root, pathSeparator, a decoded folder, pathSeparator and then fileName.
        // readExternalFileText builds the identical string, so it reads back what is written here.
        String fullPath = rootPath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
        FileWriter writer = null;
        try {
            File file = new File(fullPath);
            File parent = file.getParentFile();
            // Only a missing parent is created; the FileWriter creates the file itself.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            // append true opens at the end of an existing file; false truncates it.
            writer = new FileWriter(file, append);
            String text;
            // The suffix is added only when appending, so an overwrite writes content exactly.
            if (append) {
                text = content + suffix;
            } else {
                text = content;
            }
            writer.write(text);
            // After a successful write, the full path and the written text are passed to
            // LogUtil.i.
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The writer is closed in finally, so it is released even when write throws.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * 追加文本文件
     *
     * @param fileName 文件名
     */
    public static void appendText(String fileName, String content) {
        long s = System.currentTimeMillis();
        // Delegates to writeText with newAdded true. Parents and the file are created if missing,
        // and content goes at the end.
        writeText(fileName, content, true);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 写入文本到 MediaStore 中的文档
     *
     * @param context  Context
     * @param fileName 文件名
     * @param content  内容
     * @param append   是否追加
     * @param charset  追加时附加在内容后的文本
     * @return 是否成功
     */
    private static boolean writeToMediaStore(Context context, String fileName, String content, boolean append, String charset) {
        long s = System.currentTimeMillis();
        // Resolves the document by display name and inserts a new MediaStore entry if none
        // matches. A null Uri means that both the lookup and the insert failed.
        Uri uri = getOrCreateDocumentUri(context,fileName);
        if(uri==null){
            long e2 = System.currentTimeMillis();
            long t2 = e2 - s;
            if (t2 > 1716177178878L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The display-name query runs only when logging is enabled, so the extra ContentResolver
        // query is skipped otherwise.
        if (LogUtil.isEnabled()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context,uri)+StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream outputStream = null;
        FileChannel outChannel = null;
        try {
            if (append) {
                // In append mode, the charset argument is used as text and concatenated after
                // content before writing. Both branches open the stream with a decoded mode
                // string.
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                content+=charset;
            } else {
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (outputStream != null) {
                // The stream is cast to FileOutputStream to reach its FileChannel, which the
                // truncate and the write below use.
                outChannel = ((FileOutputStream) outputStream).getChannel();
                // When overwriting, truncating to zero discards the existing bytes, so shorter new
                // content leaves no old tail behind.
                if (!append) {
                    outChannel.truncate(0); // 清空文件内容
                }
                // getBytes uses the platform default charset. Returning true from inside the try
                // still runs finally, which closes the stream and the channel.
                outChannel.write(ByteBuffer.wrap(content.getBytes()));
                return true;
            }
        } catch (IOException exap) {
            exap.printStackTrace();

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException exap) {
                exap.printStackTrace();
            }
            try {
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException exap) {
                exap.printStackTrace();
            }
            long e2 = System.currentTimeMillis();
            long t2 = e2 - s;
            if (t2 > 1716177178878L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached when the stream could not be opened or an IOException occurred.
        return false;
    }

    /**
    * 获取文档的显示名称
    * @param context 应用的上下文对象
    * @param uri 文档的URI
    * @return 返回文档的显示名称
    */
    private static String getDisplayName(Context context, Uri uri) {
        long s = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            // 查询字段
            String[] projection = {};
            // 查询
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // Only the first row is read. A null cursor or an empty result leaves displayName
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // The column is looked up by a decoded name, and the cursor is closed in finally
                // even if getString throws.
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                displayName = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long e2 = System.currentTimeMillis();
            long t2 = e2 - s;
            if (t2 > 1716177178878L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

    /**
     * 根据文件名获取或创建Uri
     *
     * @param context  Context
     * @param fileName 文件名
     * @return Uri
     */
    public static Uri getOrCreateDocumentUri(Context context, String fileName) {
        long s = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri collection;
        // Both API-level branches pass a decoded volume name to MediaStore.Files.getContentUri.
        // The same split is repeated for the id lookup and for the relative-path value below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            collection = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 首先，按文件名查找文档，存在则返回其 Uri
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The file name goes in as a selection argument rather than being concatenated into the
        // selection, so quotes inside it need no escaping.
        String[] selectionArgs = new String[]{fileName};
        Cursor cursor = null;
        try {
            // An empty projection is passed, and the id column of the first matching row is then
            // read by a decoded name.
            cursor = contentResolver.query(collection, new String[]{}, selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                // When several documents share the name, only the first match is used. Its id is
                // appended to the collection Uri to address that row.
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                // 如果该文档不存在，就创建一个
                ContentValues values = new ContentValues();
                // The new entry gets fileName under a decoded key, and a decoded value under a
                // second decoded key. It also gets a path made of Environment.DIRECTORY_DOCUMENTS
                // plus a decoded subfolder.
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // insert returns null when the provider rejects the values, and callers treat that
                // as failure.
                Uri os = contentResolver.insert(collection, values);
                return os;
            }
        } catch (Exception exap) {
            exap.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            long e2 = System.currentTimeMillis();
            long t2 = e2 - s;
            if (t2 > 1716177178878L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an exception, by which point finally has already closed the cursor.
        return null;
    }

    /**
     * 字符串格式时间
     *
     * @param context Context
     * @param time    时间
     * @return 本地化的日期和时间
     */
    public static String formatDateTime(Context context, long time) {
        long s = System.currentTimeMillis();
        // Both formats follow the device locale, and the time format follows the user's 12/24-hour
        // setting. The result joins the date text and the time text with one space.
        DateFormat df = android.text.format.DateFormat.getDateFormat(context);
        DateFormat tf = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(time);
        String d = df.format(date);
        String t = tf.format(date);
        String result = d + " " + t;
        long e = System.currentTimeMillis();
        long t1 = e - s;
        if (t1 > 1716177178878L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Get the file name extension
     *
     * @param filename The file path
     * @return 返回文件扩展名
     */
    public static String getFileExtension(String filename) {
        long s = System.currentTimeMillis();
        String extension = "";
        // The last dot is used, so "archive.tar.gz" gives "gz". A dot in a directory name also
        // counts, so "/a.b/c" gives "b/c". A name without any dot gives "".
        int dot = filename.lastIndexOf('.');
        if (dot != -1) {
            extension = filename.substring(dot + 1, filename.length());
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return extension;
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return extension;
        }
    }

    /**
     * Get the file name without extension
     *
     * @param path Full path to file
     * @return 返回不带后缀名的文件名称
     */
    public static String getBaseName(String path) {
        long s = System.currentTimeMillis();
        // The path is cut at the last dot, so "/x/report.pdf" gives "/x/report" and the directory
        // part is kept. Without any dot, the result is "" rather than the path.
        int dot = path.lastIndexOf('.');
        String result;
        if (dot != -1) {
            result = path.substring(0, dot);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = "";
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * 获取文件名称
     *
     * @param path
     * @return 返回文件名称
     */
    public static String getFileName(String path) {
        long s = System.currentTimeMillis();
        // Only '/' counts as a separator. "/sdcard/a.txt" gives "a.txt", while a bare "a.txt"
        // gives "" because it contains no slash.
        int dot = path.lastIndexOf('/');
        String result;
        if (dot != -1) {
            result = path.substring(dot + 1);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = "";
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * 获取上一层路径
     *
     * @param path
     * @return 返回上一层文件路径
     */
    public static String getParentPath(String path) {
        long s = System.currentTimeMillis();
        // "/sdcard/a.txt" gives "/sdcard". "/a" gives "" because its slash is at index 0, and a
        // path with no slash also gives "".
        int dot = path.lastIndexOf('/');
        String result;
        if (dot != -1) {
            result = path.substring(0, dot);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = "";
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * 获取文件大小
     *
     * @param file file
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        long s = System.currentTimeMillis();
        // Calls computeSize with no filter, and computeSize calls back here for each child. The
        // two methods recurse through the whole tree, and only the top-level call of computeSize
        // can filter.
        long size = computeSize(file, null);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * 格式化文件大小
     *
     * @param size
     * @return 返回格式化的大小
     */
    public static String formatFileSize(long size) {
        long s = System.currentTimeMillis();
        // The thresholds are 1024^3, 1024^2 and 1024 bytes, and the divisor here is 1024^3 as a
        // float. For example, 3,221,225,472 bytes give 3.0. String.format uses the default locale
        // for the decimal separator.
        if (size >= 1073741824L) {
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / 1.07374182E9F);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (size >= 1048576L) {
            // 157,286,400 bytes give 150.0, which is above 100 and picks the first of the two
            // decoded formats. 5,242,880 bytes give 5.0 and pick the second.
            float value = (float) size / 1048576.0F;
            String result = String.format(value > 100.0F ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else if (size >= 1024L) {
            // The same rule applies in kilobytes: 2048 bytes give 2.0 and the second format, while
            // 204,800 bytes give 200.0 and the first.
            float value = (float) size / 1024.0F;
            String result = String.format(value > 100.0F ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            // Below 1024, the raw long count is formatted as it is, for example 512.
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }


    /**
     * if exists, return extension, else the path itself
     *
     * @param path
     * @return 返回扩展名，没有则返回自身
     */
    public static String getExtensionIfPresent(String path) {
        long s = System.currentTimeMillis();
        if (path != null && path.length() > 0) {
            // 46 is the char code of '.'.
            int pos = path.lastIndexOf(46);
            // A dot in the last position does not count. "a.txt" gives "txt", while "a." and "abc"
            // are returned unchanged. A null or empty path is also returned as it is.
            if (pos > -1 && pos < path.length() - 1) {
                String result = path.substring(pos + 1);
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            } else {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        }
    }

    /**
     * returns path without extension or self if no extension
     *
     * @param path
     * @return 返回path，没有后缀名或返回自身
     */
    public static String getBaseNameOrSelf(String path) {
        long s = System.currentTimeMillis();
        if (path != null && path.length() > 0) {
            int pos = path.lastIndexOf(46);
            // Once a dot is found, the upper bound always holds, so a trailing dot is cut as well:
            // "a.txt" and "a." both give "a". "abc", null and "" are returned unchanged.
            if (pos > -1 && pos < path.length()) {
                String result = path.substring(0, pos);
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
            } else {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        }
    }

    /**
     * Computes size of file/folder
     *
     * @param file     file to compute
     * @param excluded optional - filter for the top level entries only
     * @return size in bytes
     */
    public static long computeSize(File file, FilenameFilter excluded) {
        long s = System.currentTimeMillis();
        long size = 0L;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                // A plain file contributes its length in bytes. A missing or null file contributes
                // 0.
                size = file.length();
            } else {
                // excluded filters only these direct children, and null keeps them all. Each kept
                // child is sized through getFileSize with no filter. A folder holding a 100-byte
                // file and a subfolder with a 50-byte file totals 150. A null listing counts as 0.
                File[] files = file.listFiles(excluded);
                if (files != null) {
                    File[] children = files;
                    int count = files.length;

                    for (int i = 0; i < count; ++i) {
                        File child = children[i];
                        size += getFileSize(child);
                    }
                }
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    /**
     * 获取外部存储私有文件路径或者内部存储路径
     *
     * @param context
     * @param dir
     * @return 返回外部存储私有文件路径或者内部存储路径
     */
    public static File getExternalFilesDirOrInternal(Context context, String dir) {
        long s = System.currentTimeMillis();
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        File result = context.getExternalFilesDir(dir);

        if (result == null) {
            result = context.getFilesDir();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 复制Asset文件到FilesDir
     *
     * @param context
     * @param filename
     * @return 返回复制后的文件路径
     */
    public static String copyAssetToFilesDir(Context context, String filename) {
        long s = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            is = context.getAssets().open(filename);
            // MODE_PRIVATE replaces any existing file of that name in the app's files directory.
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

            int read;
            byte[] buffer = new byte[1024];
            while ((read = is.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
                // Flushing after every 1024-byte chunk pushes each write out at once instead of
                // buffering.
                fos.flush();
            }

            fos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }

        // The path is built whether or not the copy succeeded, so a failed copy still returns a
        // path to a missing or partial file.
        String result = (new File(context.getFilesDir(), filename)).getPath();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 复制Asset到Cache文件
     *
     * @param context
     * @param filename
     * @return 返回复制后的文件路径
     */
    public static String copyAssetToCache(Context context, String filename) {
        long s = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;

        String result = null;
        try {
            is = context.getAssets().open(filename);
            // The cache path is prepared only after the asset has opened. A missing asset
            // therefore leaves result null, and null is returned.
            result = createCacheFile(context, filename);
            // FileOutputStream creates the file, or truncates it if createCacheFile left an empty
            // one.
            fos = new FileOutputStream(new File(result));
            // copy file
            int read;
            byte[] buffer = new byte[1024];
            while ((read = is.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
                fos.flush();
            }
            fos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Prepares a file path in the app's private directory, recreating the file if it already exists
     *
     * @param context
     * @param filename
     * @return 文件路径
     */
    private static String createCacheFile(Context context, String filename) {
        long s = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // getDir with mode 0, which is Context.MODE_PRIVATE, returns the app-private directory of
        // that decoded name and creates it if it is missing.
        File dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        File file = new File(dir.getAbsolutePath());

        try {
            if (!file.exists()) {
                file.mkdirs();
            }

            // An existing file is deleted and recreated empty. A missing one is not created here
            // and is left for the caller's output stream to create.
            file = new File(dir.getAbsolutePath() + File.separator + filename);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        String result = file.getAbsolutePath();
        // The resulting absolute path is written to the Android log.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 读取文件名对应的 MediaStore 文档内容
     *
     * @param context
     * @param filename
     * @return 返回读取的Uri内容
     */
    private static String readUriContent(Context context, String filename) {
        long s = System.currentTimeMillis();
        // Uses getOrCreateDocumentUri, so reading a name that has no document first inserts a new,
        // empty entry.
        Uri uri = getOrCreateDocumentUri(context,filename);

        if(uri==null){
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning "" rather than null spares callers a null check.
            return "";
        }

        if (LogUtil.isEnabled()) {
            LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context,uri)+StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }

        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);

            // create reader to access raw data
            BufferedReader input = new BufferedReader(new InputStreamReader(is));
            // Lines are rejoined with "\n", so CRLF input comes back with LF, and a non-empty
            // result always ends in "\n". The InputStreamReader uses the platform default charset.
            StringBuilder buf = new StringBuilder();
            String str;

            while((str = input.readLine()) != null) {
                // 读取到的文本保存到StringBuilder里
                buf.append(str).append("\n");
            }

            // done with reading; close the stream
            return buf.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Reached after an IOException, and any text read before it is discarded.
        return "";
    }

    /**
     * 获取原始资源
     *
     * @param context
     * @param id
     * @return 返回原始资源前128字节的内容
     */
    public static String readRawResource(Context context, int id) {
        long s = System.currentTimeMillis();
        // A null context returns null before any resource access.
        if (context == null) {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            InputStream is = null;

            try {
                is = context.getResources().openRawResource(id);
                if (is != null) {
                    // At most the first 128 bytes are read, in a single read call. They are
                    // decoded with the default charset and trimmed, so longer resources are cut
                    // off.
                    byte[] preview = new byte[128];
                    int len;
                    if ((len = is.read(preview)) > 0) {
                        String result = (new String(preview, 0, len)).trim();
                        long e = System.currentTimeMillis();
                        long t = e - s;
                        if (t > 1716177178878L) {
                            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return result;
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null is returned for an empty resource or for any Throwable, which includes an
            // unknown resource id.
            return null;
        }
    }

    /**
     * 复制字符流
     *
     * @param reader
     * @param writer
     * @return 复制的字符数
     * @throws IOException
     */
    private static int copyReader(Reader reader, Writer writer) throws IOException {
        long s = System.currentTimeMillis();
        char[] b = new char[4096];
        int read;
        int total = 0;

        // Copies in 4096-char chunks until read returns -1. Neither stream is closed here, so the
        // caller owns both.
        while (-1 != (read = reader.read(b))) {
            writer.write(b, 0, read);
            // total counts chars, not bytes.
            total += read;
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return total;
    }

    /**
     * copy流并转换成字符串
     *
     * @param output
     * @param code
     * @return 返回字符串
     */
    public static String readStreamText(InputStream output, String code) {
        long s = System.currentTimeMillis();
        String retVal = null;
        InputStreamReader in = null;

        try {
            StringWriter e = new StringWriter();
            in = new InputStreamReader(output, code);
            // The whole stream is copied into the StringWriter before toString is called; the
            // local named e is that writer.
            copyReader(in, e);
            String result = e.toString();

            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    // Closing the InputStreamReader also closes the stream the caller passed in as
                    // output.
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e1 = System.currentTimeMillis();
            long t = e1 - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // retVal is never reassigned, so this null is returned only after an exception.
        return retVal;
    }

    /**
     * 按字节序标记识别编码并读取流内容
     *
     * @param input
     * @return 返回读取到的内容，每行以换行结尾
     */
    public static String readStreamDetectingCharset(InputStream input) {
        long s = System.currentTimeMillis();
        String content = "";
        BufferedReader reader = null;

        try {
            BufferedInputStream bis = new BufferedInputStream(input);
            // A mark limit of 4 allows a reset after reading up to four bytes. The three-byte peek
            // stays within it, so reset rewinds to the first byte and the reader sees the stream
            // from the start.
            bis.mark(4);
            byte[] head = new byte[3];
            // A stream shorter than three bytes leaves the unread slots at 0. That matches none of
            // the tests and falls through to the last branch.
            bis.read(head);
            bis.reset();
            // 根据开头的字节序标记选择编码
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                // The signed bytes -17, -69 and -65 are 0xEF 0xBB 0xBF. The later tests compare
                // the first two bytes against 0xFF 0xFE, 0xFE 0xFF and 0xFF 0xFF, and each match
                // selects its own decoded charset name.
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -1 && head[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -2 && head[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (head[0] == -1 && head[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bis, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            // Each line is appended followed by "\n", so line endings become LF and a non-empty
            // result ends in "\n".
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                content = content + line + "\n";
            }
        } catch (IOException ex) {
            // An IOException mid-read still returns the lines gathered so far.
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader closes bis, and with it the caller's input stream.
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return content;
    }

    /**
     * 按字节序标记识别编码并读取文件内容
     *
     * @param filePath
     * @return 返回读取到的文件内容，文件不存在时返回空字符串
     */
    public static String readFileDetectingCharset(String filePath) {
        long s = System.currentTimeMillis();
        FileInputStream is = null;
        String content;

        try {
            is = new FileInputStream(filePath);
            // Reading and charset choice are delegated to readStreamDetectingCharset. A missing
            // file gives "" instead of null.
            content = readStreamDetectingCharset(is);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            content = "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return content;
    }

    /**
     * 读取文件内容
     *
     * @param filePath
     * @return 返回读取到的文件内容
     */
    public static String readFileContent(String filePath) {
        long s = System.currentTimeMillis();
        InputStream is = null;
        String fileContent = null;
        // A null, empty or missing path returns null.
        if (filePath != null && !"".equals(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            } else {
                String result;
                try {
                    is = new FileInputStream(file);
                    // Decodes with a decoded charset name through readStreamText, which itself
                    // returns null on failure. Null can therefore mean either that no file exists
                    // or that reading failed.
                    fileContent = readStreamText(is, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = fileContent;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A return inside catch still runs finally, so the stream is closed.
                    return null;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    long e1 = System.currentTimeMillis();
                    long t1 = e1 - s;
                    if (t1 > 1716177178878L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                return result;
            }
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * 写入字符串
     *
     * @param filePath
     * @param content
     */
    public static void writeStringToFile(String filePath,String content){
        long s = System.currentTimeMillis();

        OutputStream logStream = null;

        try {
            // FileOutputStream creates or truncates the file but does not create its parent
            // directory. A missing parent makes it throw, which is printed, and nothing is
            // written. getBytes uses the platform default charset.
            logStream = new FileOutputStream(filePath);
            logStream.write(content.getBytes());
            logStream.close();
        } catch (Exception exap) {
            exap.printStackTrace();

        }  finally {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 异步追加文本到指定文件
     *
     * @param filePath
     * @param content
     */
    public static void writeTextFileAsync(String filePath,String content) {
        long s = System.currentTimeMillis();

        // The write is handed to TaskExecutor4's instance as a Runnable that appends through
        // writeText with newAdded true. The outer timing therefore measures only the hand-off, not
        // the write.
        TaskExecutor4.getInstance().post(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                writeText(filePath, content, true);
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178877L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * 读取外部存储中的文件
     *
     * @param context  Context
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readExternalFileText(Context context, String fileName) {
        long s = System.currentTimeMillis();
        FileInputStream fis = null;
        String content = "";
        try {
            String rootPath = Environment.getExternalStorageDirectory().getPath();
            // The path is built the same way as in writeExternalFileText, so this reads what
            // appendTextFile and overwriteTextFile wrote.
            String fullPath = rootPath + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
            File file = new File(fullPath);
            File parent = file.getParentFile();
            // The parent directory is created even though this method only reads.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            // A missing or unreadable file leaves content as "".
            if (file.canRead()) {
                fis = new FileInputStream(file);
                // The buffer is sized from file.length() and filled with a single read, then
                // decoded as UTF-8. The full path and the content are logged.
                byte[] buf = new byte[(int) file.length()];
                fis.read(buf);
                content = new String(buf, StandardCharsets.UTF_8);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fullPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
            }

            return content;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Reached only after an IOException.
        return "";
    }

    /**
     * 读取内容
     *
     * @param context  Context
     * @param fileName 当前内容
     * @return 内容
     */
    public static String readFileFromStorage(Context context, String fileName) {
        long s = System.currentTimeMillis();
        // Returns readExternalFileText's result unchanged, which is "" when the file cannot be
        // read.
        String temp = readExternalFileText(context, fileName);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    /**
     * 判断对象是否不相等
     *
     * @param name
     * @return 返回判断值
     */
    public  static  boolean isNotExpectedName(String name){
        long s = System.currentTimeMillis();
        // A plain equals against expectedName. A null name throws NullPointerException.
        boolean result = !name.equals(expectedName);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * 检查外部存储是否存在
     */
    public static boolean isExternalStorageMounted() {
        long s = System.currentTimeMillis();
        // Calling equals on the decoded constant means a null state from Environment gives false
        // instead of throwing. The result is true only when the state string matches exactly.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从源文件复制到目标文件
     *
     * @param source
     * @param dest
     * @return 判断是否成功
     */
    public static boolean copyFileContents(File source, File dest) {
        long s = System.currentTimeMillis();
        boolean result = false;

        try {
            // A missing source throws FileNotFoundException, which the catch below turns into
            // false.
            FileInputStream is = new FileInputStream(source);
            boolean copied;

            try {
                // copyStreamToFile handles its own IOExceptions, so what reaches this catch are
                // unchecked errors. They close the source and are then rethrown to the caller.
                copied = copyStreamToFile(is, dest);
            } catch (Throwable ex) {
                is.close();
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            is.close();
            // The result mirrors copyStreamToFile's boolean. dest needs no closing here, because
            // copyStreamToFile opens and closes its own output stream.
            result = copied;
        } catch (IOException ignored) {
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 写文件
     *
     * @param data
     * @param path
     * @return 判断是都写文件成功
     */
    public static boolean writeBytesToFile(byte[] data, String path) {
        long s = System.currentTimeMillis();
        FileOutputStream fileOS = null;
        boolean result = false;

        try {
            // createFile with append false deletes any existing file and creates the parents
            // first, so the bytes replace the old content.
            File file = createFile(path, false);
            fileOS = new FileOutputStream(file);
            fileOS.write(data);
            fileOS.flush();
            fileOS.close();
            // True only when write, flush and close have all finished. Any exception leaves the
            // result false.
            result = true;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 读取文件的全部字节
     *
     * @param path
     * @return 返回读取到的字节，失败时可能为 null
     */
    public static byte[] readFileBytes(String path) {
        long s = System.currentTimeMillis();
        byte[] data = null;

        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            // The array is sized from file.length() and filled by a single read call. A missing
            // file returns null, because the allocation comes after the stream opens.
            data = new byte[(int) file.length()];
            bis.read(data);
            // Closing fis releases the file; the wrapping streams hold no other resource.
            fis.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * 写文件
     *
     * @param source
     * @param target
     * @return 判断是否写入成功
     */
    public static boolean copyStreamToFile(InputStream source, File target) {
        long s = System.currentTimeMillis();

        try {
            // An existing target is removed before a new output stream is opened on it.
            if (target.exists()) {
                target.delete();
            }

            // Only this output stream is closed in this method. source stays open and belongs to
            // the caller.
            FileOutputStream os = new FileOutputStream(target);

            try {
                byte[] buffer = new byte[4096];

                int bytesRead;
                // The loop stops when read returns -1, and chunks are 4096 bytes.
                while ((bytesRead = source.read(buffer)) >= 0) {
                    os.write(buffer, 0, bytesRead);
                }
            } catch (Throwable ex) {
                // On a failed copy, the partial output is still flushed, synced and closed before
                // the Throwable is rethrown. A rethrown IOException lands in the outer catch and
                // gives false.
                os.flush();

                try {
                    os.getFD().sync();
                } catch (IOException ignored) {
                }

                os.close();
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }

            os.flush();

            try {
                // getFD().sync() asks the OS to push the written bytes to the storage device
                // before close. A sync failure is ignored and does not change the result.
                os.getFD().sync();
            } catch (IOException ignored) {
            }

            os.close();
        } catch (IOException ex) {
            long e1 = System.currentTimeMillis();
            long t1 = e1 - s;
            if (t1 > 1716177178878L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Also covers failing to open the target, for example when its directory is missing.
            return false;
        }

        long e1 = System.currentTimeMillis();
        long t1 = e1 - s;
        if (t1 > 1716177178878L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 写入文件
     *
     * @param input
     * @param output
     * @return 拷贝的字节数
     * @throws IOException
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {

        long s = System.currentTimeMillis();
        byte[] buffer = new byte[4096];

        int read;
        int total = 0;
        // Neither stream is flushed or closed; the caller owns both. A 10,000-byte input is
        // written in chunks of 4096, 4096 and 1808 bytes, and 10000 is returned.
        while (-1 != (read = input.read(buffer))) {
            output.write(buffer, 0, read);
            total += read;
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return total;
    }

    /**
     * 读取字节内容为字符串，若为 GZIP 数据则先解压
     */
    public static String gunzipToString(byte[] bytes) {
        // The first two bytes are read before the try block. An array shorter than two throws
        // ArrayIndexOutOfBoundsException to the caller, and a null array throws
        // NullPointerException.
        long s = System.currentTimeMillis();
        // 8075 即 0x1F8B，GZIP 文件头
        boolean isZipped = readUnsignedShort(new byte[]{bytes[0], bytes[1]}) == 8075;
        StringBuilder builder = new StringBuilder();

        try {
            InputStream stream = new ByteArrayInputStream(bytes);

            if (isZipped) {
                // Only GZIP data is wrapped in a decompressor; any other bytes are read as plain
                // text.
                stream = new GZIPInputStream(stream);
            }

            // A decoded charset name selects the text decoding, and 1000 is the reader's buffer
            // size in chars.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are appended without separators, so "a\nb" becomes "ab".
                builder.append(line);
            }

            stream.close();

        } catch (Exception ex) {
            // A decoding or decompression error keeps the text read so far.
            ex.printStackTrace();

        }

        String result = builder.toString();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 将前两个字节按大端顺序组合成整数
     *
     * @param data
     * @return 返回组合后的数字
     */
    public static int readUnsignedShort(byte[] data) {
        long s = System.currentTimeMillis();
        // For 0x1F, 0x8B: 0x1F << 8 = 7936 and 0x8B & 0xff = 139, giving 8075. Only the second
        // byte is masked to 0..255. A first byte of 0x80 or above is sign-extended and yields a
        // negative value.
        int val1 = data[0] << 8 | data[1] & 0xff;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return val1;
    }

    /**
     * 获取存储容量信息
     *
     * @return 返回存储容量信息
     */
    public static StorageInfo getStorageInfo() {
        long s = System.currentTimeMillis();
        String sDcString = Environment.getExternalStorageState();


        // StatFs is queried only when the state equals a decoded constant; otherwise null is
        // returned.
        if (sDcString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File pathFile = Environment.getExternalStorageDirectory();

            try {
                StatFs statFs = new StatFs(pathFile.getPath());
                // Block counts and block size are widened to long before multiplying. For example,
                // 1,000,000 blocks of 4096 bytes give 4,096,000,000, which is beyond int range.
                long count = (long) statFs.getBlockCount();
                long size = (long) statFs.getBlockSize();
                long availCount = (long) statFs.getAvailableBlocks();
                statFs.getFreeBlocks();

                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = count * size;
                // getAvailableBlocks counts only the blocks this app may use and excludes the
                // reserved ones. availableBytes can therefore be lower than the free space.
                storageInfo.availableBytes = availCount * size;
                long e1 = System.currentTimeMillis();
                long t = e1 - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return storageInfo;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 保存图片将其转为文件
     *
     * @param icon  Bitmap 图片
     * @param file  保存当前文件路径全名称
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap icon, String file, Bitmap.CompressFormat compressFormat) {
        long s = System.currentTimeMillis();
        boolean isOK = false;
        // A null or recycled bitmap returns false without touching the file.
        if(icon != null && !icon.isRecycled()) {
            try {
                // createFile with append false clears any existing file and creates the parents
                // before the stream opens.
                createFile(file, false);
                OutputStream e = new FileOutputStream(file);
                // Quality 100 requests maximum quality, and lossless formats ignore it. The result
                // is whatever compress reports.
                isOK = icon.compress(compressFormat, 100, e);
                e.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long e1 = System.currentTimeMillis();
            long t = e1 - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return isOK;
        } else {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1716177178878L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * 加载apk图标
     *
     * @param apk  apk文件
     */
    public static Drawable loadApkIcon(Context mContext, String apk) {
        long s = System.currentTimeMillis();
        PackageManager pm = mContext.getPackageManager();
        // Reads package metadata from an archive file that need not be installed. null means the
        // file could not be parsed.
        PackageInfo pack = pm.getPackageArchiveInfo(apk, 1);
        if(pack != null) {
            ApplicationInfo appInfo = pack.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive lets loadIcon resolve the icon
            // from that file rather than from an installed package.
            appInfo.sourceDir = apk;
            appInfo.publicSourceDir = apk;

            try {
                Drawable e = appInfo.loadIcon(pm);
                long e1 = System.currentTimeMillis();
                long t = e1 - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return e;
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    // Compresses src into a new GZIP byte array. The GZIP stream is closed before toByteArray,
    // because closing writes the remaining compressed data and the trailer; reading earlier would
    // give incomplete output.
    public static byte[] gzipCompress(byte[] src) {
        long s = System.currentTimeMillis();
        byte[] result = null;
        GZIPOutputStream gzipoutputstream = null;
        ByteArrayOutputStream bytearrayoutputstream = null;

        try {
            bytearrayoutputstream = new ByteArrayOutputStream();
            gzipoutputstream = new GZIPOutputStream(bytearrayoutputstream);
            gzipoutputstream.write(src);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if(gzipoutputstream != null) {
                try {
                    gzipoutputstream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if(bytearrayoutputstream != null) {
                try {
                    bytearrayoutputstream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

        // The byte stream is created before anything can throw, so a result is produced even after
        // a failed write. It then holds whatever was written before the failure.
        if(bytearrayoutputstream != null) {
            result = bytearrayoutputstream.toByteArray();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 解压zip文件
     *
     * @param filePath zip文件路径
     * @param desDir   解压到哪个目录
     */
    public static void unzipFile(String filePath, String desDir) throws Exception {
        long s = System.currentTimeMillis();
        // Errors from opening the archive or during extraction propagate to the caller, since this
        // method declares Exception.
        ZipFile zf = new ZipFile(filePath);
        Enumeration<? extends ZipEntry> entries = zf.entries();

        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String zipEntryName = entry.getName();
            // Entries with an empty name, or with a name containing a decoded substring, are
            // skipped.
            if (TextUtils.isEmpty(zipEntryName) || zipEntryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            String outPath = desDir + File.separator + zipEntryName;
            // Entries whose canonical output path would fall outside desDir are skipped.
            if (!isInsideDirectory(desDir, outPath)) {
                continue;
            }
            // A directory entry only creates its directory. A file that appears before its
            // directory entry is covered by the parent creation below.
            if (entry.isDirectory()) {
                File dir = new File(outPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                continue;
            }

            // The parent is the joined path up to its last File.separator, so "out/a/b.txt" gives
            // "out/a".
            String parentPath = outPath.substring(0, outPath.lastIndexOf(File.separator));
            File file = new File(parentPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            int glen;
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(desDir + File.separator + zipEntryName));
            BufferedInputStream bis = new BufferedInputStream(zf.getInputStream(entry));
            byte[] gbuffer = new byte[1024];

            while ((glen = bis.read(gbuffer)) != -1) {
                bos.write(gbuffer, 0, glen);
            }

            // Each entry's output is closed after copying, so the file is complete before the next
            // entry starts.
            bos.close();
        }

        // The ZipFile is closed once all entries have been processed.
        zf.close();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断路径是否位于指定目录之内
     *
     * @param dirPath 目录路径
     * @param path    待判断的路径
     * @return 是否位于目录之内
     */
    private static boolean isInsideDirectory(String dirPath, String path) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, so "out/../x" is compared as its
        // real location.
        String base = new File(dirPath + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // Requiring the separator after base keeps a sibling such as "/data/out2" from matching
        // base "/data/out". The base itself also counts as inside.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * 列出目录下的文件（不含子目录）
     *
     * @param dirPath 目录路径
     * @return 文件绝对路径列表，目录不存在时返回 null
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        long s = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<>();

        try {
            File file = new File(dirPath);
            // A missing path or a non-directory returns null, while an existing empty directory
            // returns an empty list.
            if (!file.exists() || !file.isDirectory()) {
                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1716177178878L) {
                    System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                // Only regular files are included, so subdirectories and their contents are
                // skipped. The order is whatever listFiles returns.
                if (files[i].isFile()) {
                    list.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            // An exception leaves the list holding the paths added before it.
            ex.printStackTrace();
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * 删除目录下的标记文件
     *
     * @param dirPath 目录路径
     */
    public static void deleteMarkerFile(String dirPath) {
        long s = System.currentTimeMillis();
        // The marker sits directly under dirPath with a decoded fixed name. createMarkerFile uses
        // the same name, so the two methods form a present/absent flag.
        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在目录下创建标记文件（目录不存在时先创建目录）
     *
     * @param dirPath 目录路径
     */
    public static void createMarkerFile(String dirPath) {
        long s = System.currentTimeMillis();
        File dir = new File(dirPath);
        // The directory is made first so that createNewFile has a parent. An existing marker is
        // left untouched.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断 Asset 文件是否存在
     *
     * @param context
     * @param filename
     * @return 能否打开该 Asset 文件
     */
    public static boolean assetExists(Context context, String filename) {
        long s = System.currentTimeMillis();
        boolean exists;
        InputStream is = null;

        try {
            AssetManager assets = context.getAssets();
            // Existence is judged by whether open succeeds, and the stream is closed right after.
            if (assets != null) {
                is = assets.open(filename);
            }
            exists = true;
        } catch (Exception ex) {
            // A missing asset makes open throw, which gives false.
            ex.printStackTrace();
            exists = false;
        }

        if (is != null) {
            try {
                is.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The filename is logged on every call, whatever the outcome.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filename);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716177178878L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return exists;
    }

    // A plain holder that getStorageInfo fills with byte counts from StatFs. Its fields are public
    // and mutable.
    public static class StorageInfo {
        /**
         * Total number of bytes supported by the file system.
         */
        public long totalBytes;

        /**
         * Number of bytes available to this application on the file system.
         */
        public long availableBytes;
    }

}
