/*
 * Writes a formatted countdown into the TextView held by WeakTextViewHolder, and hides the view
 * once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownView extends WeakTextViewHolder {

    public CountdownView(TextView view) {
        super(view);
    }

    @Override
    public void setCountdown(int seconds) {
        long startTime = System.currentTimeMillis();
        final TextView view = getView();
        // getView can return null; in that case no text is set, but the hide check below still
        // runs.
        if (view != null) {
            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
            String text = String.format(template, seconds);
            view.setText(text);
        }
        // A value such as -1 still has its text set first and is then hidden.
        if (seconds < 0) {
            ViewHelper.hide(view);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178478L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
