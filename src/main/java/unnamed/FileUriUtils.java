/*
 * Prepares Intents that hand a file to another app. On Android N (API 24) and later it uses a
 * FileProvider content URI plus the read grant flag, and the write flag when asked; on older
 * releases it uses a plain file URI with no flags. The provider authority is the app's package
 * name plus a fixed decoded suffix, which must match a provider the app declares, or FileProvider
 * rejects it. createFileIfAbsent creates the target file and its parent folders beforehand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {
    private FileUriUtils() {
    }

    /**
     * Takes a ready Uri, so the caller picks its form, for example with toContentUri, and this
     * method adds only the grant flags.
     */
    public static void setDataTypeWithFlags(Intent in, String type, Uri data, boolean grantWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWrite) {
                in.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // Data and type are set in one call because setting either one separately clears the
        // other.
        in.setDataAndType(data, type);
    }

    public static Uri toContentUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, file) : Uri.fromFile(file);
    }

    public static void addUriPermissionFlags(final Intent intent, boolean shouldWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shouldWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * Builds the URI from the file itself, combining toContentUri with the flag logic of
     * setDataTypeWithFlags.
     */
    public static void setFileDataAndType(final Context context, final Intent intent, final String type, final File file, final boolean shouldWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileProviderUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shouldWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    public static Uri getFileProviderUri(final Context context, final File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * Joins folder and name with the platform separator, so name may contain subfolders; creation
     * errors are only printed, so the returned File may not exist on disk.
     */
    public static File createFileIfAbsent(String folder, String name) {
        File fileWillWriteInto = new File(folder + File.separator + name);
        if (!fileWillWriteInto.exists()) {
            try {
                File parentFolder = fileWillWriteInto.getParentFile();
                if (parentFolder != null && !parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
                fileWillWriteInto.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileWillWriteInto;
    }
}
