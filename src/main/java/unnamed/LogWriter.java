/*
 * Writes debug text to log files and registers a crash reporter whose callback uses these writers.
 * Before Android Q the text goes to a file under external storage; on Q and later it goes into
 * Downloads through MediaStoreUtils. Each write uses a new file name built from the current
 * millisecond time. Both writers swallow every exception, so a logging failure does not propagate
 * into the crash callback. Holder supplies the single shared instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {
    private static final int MAX_FILE_SIZE = 1024 * 512;

    public static LogWriter getInstance() {
        return LogWriter.Holder.getInstance();
    }

    /**
     * These static wrappers let the anonymous crash callback reach the private writers by passing
     * the instance explicitly.
     */
    public static void writeLog(LogWriter logWriter, String str) {
        logWriter.writeToExternalStorage(str);
    }

    private void writeToExternalStorage(String str) {
        try {
            // The current time in the name means each call normally gets a new file; append mode
            // only matters if two calls land on the same millisecond.
            String path =
                    Environment.getExternalStorageDirectory()
                            + File.separator
                            + ConfigKeys2.LOG_FOLDER
                            + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + File.separator
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + System.currentTimeMillis()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            // replaceAll treats the decoded first argument as a regular expression and replaces
            // every match with a newline.
            writeContent(fos, str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Callers must check for API 29 or later first, as reportCrash does, because this path writes
     * through MediaStore into Downloads.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String str) {
        String directoryPath =
                Environment.DIRECTORY_DOWNLOADS
                        + File.separator
                        + ConfigKeys2.LOG_FOLDER
                        + File.separator
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName =
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + System.currentTimeMillis()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri uri =
                    MediaStoreUtils.findOrInsertDownload(
                            fileName, fileName, directoryPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null uri means no entry could be found or inserted, and nothing is written.
            if (uri != null) {
                ContentResolver contentResolver = ApplicationHolder2.getApplication().getContentResolver();
                OutputStreamWriter writer =
                        new OutputStreamWriter(
                                new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                // Write errors are ignored, but finally still closes the writer, which also closes
                // the stream opened from the resolver.
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(str);
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void writeContent(OutputStream outputStream, String str) throws IOException {
        if (str == null) {
            return;
        }
        // The line separator comes from a system property named by a decoded string; "\n" is used
        // when the property is absent.
        String crlf = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (crlf == null) {
            crlf = "\n";
        }
        // This writer is flushed but not closed, so the encoded text reaches the caller's stream,
        // which the caller then flushes and closes itself.
        OutputStreamWriter writer =
                new OutputStreamWriter(
                        outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each entry is a decoded prefix, the current date, a line break and then the body.
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(crlf);
        writer.write(str);
        writer.flush();
    }

    public static void writeDownloadLog(LogWriter logWriter, String msg) {
        logWriter.writeToDownloads(msg);
    }

    public static class Holder {
        /**
         * The JVM creates this once, when getInstance first initialises Holder, so the instance is
         * created lazily without explicit locking.
         */
        private static final LogWriter INSTANCE = new LogWriter();

        private Holder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Passes the application, app name, component key, device model, version, info and debug flag
     * to CrashUtils, along with a callback that can save crash details locally.
     */
    public void reportCrash(String app, String version, String info) {
        CrashUtils.initCrashReport(
                ApplicationHolder2.getApplication(),
                app,
                ComponentKeyUtils.getComponentKey(ApplicationHolder2.getApplication()),
                Build.MODEL,
                version,
                info,
                DebugConfig.isDebug(),
                new CrashUtils.CrashCallback() {
                    @Override
                    public Map<String, String> buildCrashExtras(
                            int crashCount, String crashInfo, String crashLog, String lastLog) {
                        // Outside debug mode the callback writes nothing.
                        if (DebugConfig.isDebug()) {
                            StringBuilder debugLog = new StringBuilder();
                            debugLog.append(crashInfo).append("\n");
                            debugLog.append(crashLog).append("\n");
                            debugLog.append(lastLog).append("\n");

                            // Chooses the writer by SDK level, because writeToDownloads may only
                            // run on API 29 or later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                LogWriter.writeDownloadLog(LogWriter.this, debugLog.toString());
                            } else {
                                LogWriter.writeLog(LogWriter.this, debugLog.toString());
                            }
                        }
                        // No extra fields are supplied; the callback is used only for its logging
                        // side effect.
                        return null;
                    }
                });
    }
}
