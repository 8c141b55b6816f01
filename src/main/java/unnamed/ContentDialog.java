/*
 * Shows a separate progress dialog on behalf of an Activity-bound dialog, and can also inflate its
 * own content layout. showDialog builds the inner dialog through createDialog on first use, then
 * shows it unless this dialog has been stopped. The onStart and onStop overrides keep the stopped
 * flag in step with this dialog's lifecycle. The content view is captured whether it comes from
 * the layout id inflated in onCreate or from a caller's setContentView. Exceptions thrown by the
 * base show and dismiss are logged and swallowed rather than passed to callers.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class ContentDialog extends Dialog {
    /**
     * Tag shared by the two places that log swallowed exceptions, dismiss and show.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the constructor's context by a cast, and handed to ProgressDialogFactory when the
     * inner dialog is built.
     */
    public Activity activity;
    /**
     * Null until onCreate inflates a layout or a caller sets a view; getContentView returns
     * whatever was stored last.
     */
    public View contentView;
    /**
     * A different dialog from this one, built lazily by showDialog; isDialogShowing and
     * dismissDialog act on it, not on this dialog.
     */
    public Dialog dialog;
    /**
     * Zero or negative means onCreate inflates nothing and leaves the content to the caller.
     */
    private int layoutId;
    /**
     * False at construction, true from onStop until the next onStart; while true, showDialog does
     * nothing.
     */
    private boolean stopped;

    /**
     * Uses the default style and layout id 0, so no layout is inflated in onCreate.
     */
    public ContentDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    @Override
    // android.app.Dialog
    public void dismiss() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.logThrowable(LOG_TAG, e);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports on the inner dialog only; gives false when showDialog has never built it.
     */
    public boolean isDialogShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean showing = this.dialog != null && this.dialog.isShowing();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.contentView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Order matters: the stopped check comes first, so a stopped dialog never even builds the
     * inner one; the inner dialog is then built once and reused on later calls.
     */
    public void showDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // Skips show when the inner dialog is already visible, so repeated calls do not show it
        // again.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.stopped;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dismisses only the inner dialog and keeps the reference, so the next showDialog shows the
     * same instance instead of building a new one.
     */
    public void dismissDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public factory step, so a subclass can return a different dialog; it runs with the Activity
     * captured at construction.
     */
    public Dialog createDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog createProgressDialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createProgressDialog;
    }

    @Override // android.app.Dialog
    public void onCreate (Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(bundle);
        if (this.layoutId > 0) {
            // Inflating with a null root means no parent supplies layout params to the layout's
            // root view.
            this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
            // Goes through this class's own setContentView override, which stores the view in
            // contentView again.
            setContentView(this.contentView);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before the base onStart runs, so showDialog calls made from here on are allowed
        // again.
        this.stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void setContentView(@NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setContentView(view);
        // Storing the view here covers views passed in by callers as well as the one inflated in
        // onCreate.
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void show() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Unlike dismiss, only the exception's message is logged, not the throwable.
            super.show();
        } catch (Exception e) {
            LogUtil.dChunked(LOG_TAG, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    /**
     * The context must be an Activity; any other Context throws ClassCastException here, in the
     * constructor.
     */
    public ContentDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }
}
