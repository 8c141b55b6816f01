/*
 * Holds a TextView only through a weak reference, so the holder does not keep the view alive.
 * Subclasses implement IndicatorListener and reach the view through getView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements IndicatorListener {
  private WeakReference<TextView> viewRef;

  public WeakTextViewHolder(TextView textView) {
    if (null != textView) {
      viewRef = new WeakReference<TextView>(textView);
    }
  }

  /**
   * Returns null when the holder was built with null or the view has been garbage collected, so
   * callers must check for null.
   */
  public TextView getView() {
    long startTime = System.currentTimeMillis();
    TextView view = viewRef == null ? null : viewRef.get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178478L) {
      System.out.println(
          elapsed
              + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
    }
    return view;
  }
}
