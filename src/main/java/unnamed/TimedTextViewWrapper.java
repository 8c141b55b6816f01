/*
 * Wraps a BannerCallback and forwards setTextLevel, getTextView and onIndicatorSelected to it,
 * handing the same object to the AdViewWrapper superclass as well. The first two forwards are
 * timed with a conditional print; onIndicatorSelected forwards untimed.
 */
package unnamed;

import android.widget.TextView;

/**
 * Delegate Pattern
 */
public class TimedTextViewWrapper extends AdViewWrapper implements BannerCallback {

    /**
     * The same object passed to the superclass constructor; every forwarded call goes through this
     * field.
     */
    public final BannerCallback inner;

    public TimedTextViewWrapper(BannerCallback inner) {
        super(inner);
        this.inner = inner;
    }

    @Override
    public void setTextLevel(int level) {
        long start = System.currentTimeMillis();
        this.inner.setTextLevel(level);
        long end = System.currentTimeMillis();
        if (end - start > 1716177178580L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView var = this.inner.getTextView();
        long end = System.currentTimeMillis();
        if (end - start > 1716177178580L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public void onIndicatorSelected(int position) {
        // Forwarded directly, without the elapsed-time check the other two methods perform.
        this.inner.onIndicatorSelected(position);
    }
}
