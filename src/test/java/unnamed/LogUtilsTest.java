/*
 * Two checks on logging: the print switch reports enabled, and a debug-build log write keeps the
 * content already in its file. The file is served by a local content provider that truncates on
 * any mode containing "w", so the second test passes only if the writer's write leaves the earlier
 * line at the start of the file.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log helper answers whether printing is enabled: the level setting blocks nothing, so it is. A debug build's log file keeps its earlier lines. */
@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void printingIsEnabledWhenNothingBlocksIt() {
        assertTrue(LogUtils.isPrintEnabled());
    }

    @Test
    public void aDebugLogKeepsTheLinesBeforeIt() throws Exception {
        // Setting FLAG_DEBUGGABLE on the application info makes the app read as a debug build to
        // any code that checks these flags.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Registers Downloads under the MediaStore authority, so resolver calls on media URIs
        // reach this provider.
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
        File log = Downloads.file();
        Files.writeString(log.toPath(), "earlier line\n");
        DownloadLogWriter.log("tag", "msg"); // as the play page logs its episode changes
        // The writer's static executor is reached by reflection; waiting on an empty task
        // submitted to it lets the queued log write finish before the file is read.
        Field executor = DownloadLogWriter.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).submit(() -> { }).get();
        assertTrue(Files.readString(log.toPath()).startsWith("earlier line\n"));
    }

    /** The downloads table with one file, opened for writing as androidx's FileProvider opens it: "w" truncates. */
    public static class Downloads extends ContentProvider {
        /**
         * Every URI maps to this one file in the app's files directory.
         */
        static File file() {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "download.log");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query answers a single row with _id 1, so a lookup always finds one file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any mode containing "w", such as "w" or "wa", opens write-only, creating and
            // truncating the file; every other mode opens it read-only.
            return ParcelFileDescriptor.open(file(), mode.contains("w")
                    ? ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                    : ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type, inserts, deletes or updates are served: the test only queries and
            // opens files.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
