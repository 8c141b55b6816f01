/*
 * Looks up, creates and deletes rows in the shared MediaStore Downloads and Images collections,
 * using the ContentResolver of the application returned by AppDialogUtils.getApplication(). Each
 * lookup runs a query whose selection string comes from StringDecoder.decode, with an empty
 * argument array. It reads column 0 of the first row as an id, appends that id to the collection
 * Uri, and then closes the cursor. The findOrInsert methods repeat this lookup and insert a new
 * row built from their arguments only when nothing matched. deleteDownload deletes whatever row
 * findDownload returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29 (Q), so every method here must be called on that
 * level or later.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUtils {

    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * When nothing matches, nothing is deleted, and because the method returns void the caller
     * cannot tell which case happened.
     */
    public static void deleteDownload(String fileName) {
        ContentResolver cr = AppDialogUtils.getApplication().getContentResolver();
        Uri requiredUri = findDownload(fileName);
        if (null != requiredUri) {
            cr.delete(requiredUri, null, null);
        }
    }

    public static Uri findDownload(String fileName) {
        ContentResolver cr = AppDialogUtils.getApplication().getContentResolver();
        Uri requiredUri = null;
        String[] projection = {};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        Cursor cursor = cr.query(downloadsUri, projection, selection, selectionArgs, null);
        // A null cursor or an empty result leaves the result null, and if several rows match, only
        // the first is used.
        if (cursor != null && cursor.moveToFirst()) {
            // The id is appended to the collection Uri. For example, an id of 42 gives
            // downloadsUri followed by /42.
            long id = cursor.getLong(0);
            requiredUri = ContentUris.withAppendedId(downloadsUri, id);
            String infoTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredUri;

        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return requiredUri;
    }

    /**
     * Works like findDownload but queries the Images collection.
     */
    public static Uri findImage(String fileName) {
        ContentResolver cr = AppDialogUtils.getApplication().getContentResolver();
        Uri uri = null;
        String[] projection = {};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        Cursor cursor = cr.query(imagesUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(imagesUri, id);
            String infoTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;

        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Returns the first matching row as it is, without updating its stored values from the
     * arguments, so a new row is created only when the lookup finds nothing.
     */
    public static Uri findOrInsertDownload(String fileName,
                                           String mimeType,
                                           String downloadPath,
                                           String relativePath) {
        ContentResolver cr = AppDialogUtils.getApplication().getContentResolver();
        Uri requiredUri = null;

        String[] projection = {};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};

        Cursor cursor = cr.query(downloadsUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            requiredUri = ContentUris.withAppendedId(downloadsUri, id);
            String infoTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredUri;

        }
        if (cursor != null) {
            cursor.close();
        }

        // The early return skips the insert whenever the lookup found a row.
        if (null != requiredUri) {
            return requiredUri;
        }

        // Each of the four keys comes from StringDecoder.decode and is paired, in order, with
        // fileName, mimeType, downloadPath and relativePath.
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadPath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // ContentResolver.insert can return null, and that null is passed back to the caller as it
        // is.
        requiredUri = cr.insert(downloadsUri, values);

        return requiredUri;
    }

    /**
     * The image version of findOrInsertDownload takes no download path and queries and inserts
     * into the Images collection.
     */
    public static Uri findOrInsertImage(String fileName,
                                        String mimeType,
                                        String relativePath) {
        ContentResolver cr = AppDialogUtils.getApplication().getContentResolver();
        Uri requiredUri = null;

        String[] projection = {};
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};

        Cursor cursor = cr.query(imagesUri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            requiredUri = ContentUris.withAppendedId(imagesUri, id);
            String infoTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredUri;

        }
        if (cursor != null) {
            cursor.close();
        }

        // A match found in Images is returned before any values are built.
        if (null != requiredUri) {
            return requiredUri;
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // The fourth pair has both its key and its value from StringDecoder.decode instead of from
        // an argument.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The new row's Uri is returned, or null if the provider refused the insert.
        requiredUri = cr.insert(imagesUri, values);

        return requiredUri;
    }

}
