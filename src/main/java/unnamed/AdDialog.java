/*
 * Wraps a Dialog around a view that is inflated from a layout resource in the constructor, so
 * callers can reach it through getContentView before the dialog is shown. onCreate later installs
 * that view as the dialog content. Exceptions from show and dismiss are swallowed, and show logs
 * them in debug builds. onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class AdDialog extends Dialog {
    public View contentView;
    private int layoutResId;

    private boolean stopped;

    /**
     * Applies the library's customDialog style as the theme.
     */
    public AdDialog(Activity context, int layoutResId) {
        this(context, R.style.customDialog, layoutResId);
    }

    public AdDialog(Activity context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        // A null parent means the layout's root layout params are dropped, so sizing comes from
        // the dialog window once onCreate sets this view as content.
        contentView =
                LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never cleared, so isStopped stays true after the first stop
        // even if the dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (BuildConfigProvider.isDebug()) {
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e.getMessage());
            }
        }
    }
}
