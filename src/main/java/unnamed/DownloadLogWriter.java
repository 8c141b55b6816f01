/*
 * Writes timestamped debug log lines to a text file under the Downloads directory on a background
 * thread. log forwards only when debug mode is on. writeLogAsync queues each write on one lazily
 * created single-thread executor, so writes run one at a time in the order they are submitted.
 * From API 29 the file is reached through a MediaStore URI and rewritten as its old content plus
 * the new line. Below that it is a plain file appended to directly. Both paths share the file
 * name, directory and line format, and both stop carrying old content forward once the file passes
 * the size limit.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {
    // 日志文件,异步写入
    public static final long MAX_FILE_SIZE = 256 * 2 * 1024 * 1024L;
    /**
     * Holds 524,288 chars per read when copying old content back. MAX_FILE_SIZE above works out to
     * 536,870,912 bytes (512 MiB).
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * Built once at class load, so each process run writes to its own file, whose name embeds the
     * load time in milliseconds.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first write and then reused. Its single thread keeps log entries from
     * interleaving.
     */
    private static ExecutorService executor;

    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator +
            ConfigKeys2.appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void writeLogAsync(final String type, final String date, final String msg) {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= 29) {
                // Looks up the entry by name in logDirPath and inserts it if absent. A null URI
                // skips this write entirely.
                Uri uri = MediaStoreUtils.findOrInsertDownload(fileName, fileName, logDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver resolver = AppDialogUtils.getApplication().getContentResolver();
                    InputStreamReader br = null;
                    OutputStreamWriter bw = null;
                    try {
                        InputStream in = resolver.openInputStream(uri);
                        // Old content is buffered in memory only while available() reports fewer
                        // bytes than MAX_FILE_SIZE. Otherwise br stays null and the old content is
                        // not written back.
                        if (in != null && in.available() < MAX_FILE_SIZE) {
                            // 先读完旧内容: 输出流的 "w" 模式可能截断文件
                            br = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(in)), StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        bw = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                    // If the output stream could not be opened, this log entry is silently lost.
                    if (bw != null) {
                        String mTimeStr = formatTimestamp();
                        String logData = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mTimeStr, type, date, msg);
                        try {
                            char[] buff = new char[BUFFER_SIZE];
                            int body;
                            // Old content goes out first so the new line lands at the end, giving
                            // the effect of an append.
                            if (br != null) {
                                while ((body = br.read(buff)) != -1) {
                                    bw.write(buff, 0, body);
                                }
                            }
                            bw.write(logData);
                        } catch (IOException e) {
                        } finally {
                            try {
                                bw.close();
                            } catch (IOException e) {
                            }
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } else {
                // Below API 29 the file sits directly in the app folder under external Downloads,
                // without the extra subfolder that logDirPath adds.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator +
                        ConfigKeys2.appDir + File.separator + fileName);
                if (file.exists()) {
                    long fileSize = getFileSize(file);
                    // getFileSize returns -1 for a missing or non-file path, which never passes
                    // the limit. An oversized file is deleted, so the append below starts a fresh
                    // file.
                    if (fileSize > MAX_FILE_SIZE) {
                        FileUtils.delete(file);
                    }
                }
                String mTimeStr = formatTimestamp();
                // The true flag appends. The format arguments are time, type, date and message, in
                // that order.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mTimeStr, type, date, msg), true);
            }
        });
    }

    private static String formatTimestamp() {
        long timestamp = System.currentTimeMillis(); // 毫秒

        // currentTimeMillis yields 13 digits, so this scaling applies only to shorter values. For
        // example, a 10-digit seconds count is multiplied by 1000.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp *= 1000; // 秒级需要转为毫秒
        }
        SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String mTimeStr = f.format(new Date(timestamp));
        return mTimeStr;
    }

    private static long getFileSize(File path) {
        // -1 signals "not a regular file" to the caller's size check.
        if (!FileUtils.isFile(path)) {
            return -1;
        }
        return path.length();
    }

    public static void log(String TAG, String msg) {
        if (DebugConfig.isDebug()) {
            // The tag fills writeLogAsync's date argument, and the type is a fixed decoded string.
            writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), TAG, msg);
        }
    }

}
