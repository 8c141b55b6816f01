/*
 * Builds the app's ProgressDialog as an AlertDialog that cannot be cancelled, so it stays up until
 * the code that shows it dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context ctx) {
        long j = System.currentTimeMillis();
        AlertDialog create = new ProgressDialog(ctx);
        // Blocks the back button and outside taps from dismissing the dialog.
        create.setCancelable(false);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716177178840L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

}
