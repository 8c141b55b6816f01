/*
 * Detaches views from their parent and switches their visibility between shown and gone, skipping
 * null views. Each call also measures its own elapsed milliseconds and prints that value with a
 * decoded suffix when it exceeds a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {

    /**
     * The parent is cast to ViewGroup, so it must be one; a null view or a view with no parent is
     * left unchanged.
     */
    public static void removeFromParent(View view) {
        long l = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
            l = System.currentTimeMillis() - l;
            // Both branches apply the same elapsed-time check.
            if (l > 1716177178421L) {
                System.out.println((new StringBuilder())
                        .append(l)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
        } else {
            l = System.currentTimeMillis() - l;
            if (l > 1716177178421L) {
                System.out.println((new StringBuilder())
                        .append(l)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
        }
    }

    public static void show(View view) {
        long l = System.currentTimeMillis();
        // 0 is View.VISIBLE; setVisibility is skipped when the view is already visible.
        if (view != null && view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1716177178421L) {
            System.out.println((new StringBuilder())
                    .append(l)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }
    }

    public static void hide(View view) {
        long l = System.currentTimeMillis();
        // 8 is View.GONE, which hides the view and frees its layout space.
        if (view != null && view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1716177178421L) {
            System.out.println((new StringBuilder())
                    .append(l)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }
    }
}
