/*
 * Writes debug log messages as text files in a dated folder under external storage, one file per
 * message. logJson and logLargeJson filter on a segment extracted from the tag and on the debug
 * flag, then pass the message to logInfo or logError. Those two pass a level string to writeAsync.
 * Each write runs on a background thread that builds a file name from the level and tag, prepares
 * the day's folder while pruning older entries, and writes the data there.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {
    /**
     * Tag segments that suppress logging; the set is filled once in the static block and only read
     * afterwards.
     */
    private static final Set<String> SKIP_KEYS = new HashSet<>();

    static {
        SKIP_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SKIP_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SKIP_KEYS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private ReportLogger() {
    }

    public static ReportLogger getInstance() {
        return SingletonHolder.get();
    }

    public static String prepareDir(ReportLogger reportLogger, String prefix) {
        return reportLogger.buildLogPath(prefix);
    }

    public static String composeFor(ReportLogger reportLogger, String logLevel, String prefix) {
        return reportLogger.composeMessage(logLevel, prefix);
    }

    public static String sanitizeName(ReportLogger reportLogger, String prefix) {
        return reportLogger.sanitize(prefix);
    }

    private String buildLogPath(String header) {
        String template = StringDecoder.decode(new byte[]{}, new byte[]{});
        String baseDir = String.format(template, Environment.getExternalStorageDirectory());
        File mainDir = new File(baseDir);
        if (!mainDir.exists()) {
            mainDir.mkdirs();
        }
        // listFiles returns null when the directory cannot be read; no path is returned then, and
        // the write is abandoned.
        File[] files = mainDir.listFiles();
        if (files == null) return null;
        // Sorts oldest first by modification time so the first entries are the ones to prune;
        // returning only the sign avoids casting the long difference to int.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long diff = a.lastModified() - b.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (0 == diff) {
                    return 0;
                } else {
                    return -1;
                }
            }


        });
        // Keeps at most the three newest entries: with 5 present, toDelete is 2, so files[0] and
        // files[1] are removed. The count is taken before the day's folder is created below, so
        // four entries may exist afterwards.
        int count = files.length;
        int expected = 3;
        if (count > expected) {
            int toDelete = count - expected;
            for (int i = 0; i < toDelete; i++) {
                FileUtils2.deletePath(files[i].getAbsolutePath());
            }
        }
        String dirPath = baseDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + header;
        // 创建日志文件夹
        File monthDir = new File(dirPath);
        // The path is returned whether or not mkdirs succeeds.
        if (!monthDir.exists()) {
            if (monthDir.mkdirs()) {
                return monthDir.getAbsolutePath();
            }
        }
        return monthDir.getAbsolutePath();
    }

    /**
     * When both markers occur, keeps the text from five characters past the start of the first
     * marker up to the first occurrence of the second; otherwise the whole method string is kept.
     * The result is the operation joined to that text by a separator.
     */
    private String composeMessage(String operation, String method) {
        int left = method.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extracted;
        if (left == -1 || method.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            extracted = method;
        } else {
            extracted = method.substring(left + 5, method.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return operation + StringDecoder.decode(new byte[]{}, new byte[]{}) + extracted;
    }

    /**
     * Uses the same scheme with an offset of six but returns null when a marker is missing; a null
     * never matches SKIP_KEYS, so such tags are still logged.
     */
    private String extractSegment(String text) {
        int start = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return text.substring(start + 6, text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }


    @SuppressWarnings("all")
    private String sanitize(String name) {
        name = name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    /**
     * Minimum value of the length field at which logLargeJson writes anything.
     */
    public static final int SEND_THRESHOLD = 500;

    /**
     * Writes only in debug builds, at the level logError passes, with the JSON text included in
     * the message.
     */
    public void logJson(String tag, String message, JSONObject json) {
        if (SKIP_KEYS.contains(extractSegment(tag))) {
            return;
        }

        if (DebugConfig.isDebug()) {
            String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message, json.toString());
            logError(tag, formatted);
        }
    }

    public void logLargeJson(String tag, String message, JSONObject json) {
        if (SKIP_KEYS.contains(extractSegment(tag))) {
            return;
        }

        String lengthField = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optInt yields 0 when the field is missing or not numeric, which stays below the
        // threshold.
        int length = json.optInt(lengthField);
        if (length >= SEND_THRESHOLD) {
            if (DebugConfig.isDebug()) {
                String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message2 = String.format(template, tag, message, length);
                logInfo(tag, message2);
            }
        }
    }

    public void logInfo(String tag, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    public void logError(String tag, String message) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
    }

    /**
     * Creates a new cached thread pool on every call and runs one task on it, so concurrent writes
     * are not ordered against each other. The folder date comes from Clock, while the time in the
     * file name comes from the system clock.
     */
    private void writeAsync(String logLevel, String prefix, String data) {
        Executors.newCachedThreadPool()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        String logName = composeFor(ReportLogger.this, logLevel, prefix);
                        Date successDate = new Date(Clock.getInstance().now());
                        String successFull = DateUtils3.formatWithStyle(successDate, DateStyle.YYYY_MM_DD);
                        String dirPath = prepareDir(ReportLogger.this, successFull);
                        if (dirPath == null) return;
                        Date currentData = new Date(System.currentTimeMillis());
                        String timestamp = DateUtils3.formatWithStyle(currentData, DateStyle.HH_MM_SS_MERGE);
                        String fileName = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logName, timestamp);
                        String filePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), dirPath, sanitizeName(ReportLogger.this, fileName));
                        FileUtils2.writeTextFile(filePath, data, false);
                    }
                });

    }

    public static class SingletonHolder {
        private static final ReportLogger INSTANCE = new ReportLogger();

        private SingletonHolder() {
        }

        public static ReportLogger get() {
            return INSTANCE;
        }

    }

}
