/*
 * Abstract NativeAdController that passes the ad result and an optional listener to its parent and
 * overrides prepareAdView with a body that does no view work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseViewBinder<T> extends NativeAdController<T> {

    public BaseViewBinder(T result, @Nullable AdListener5 adEventListener) {
        super(result, adEventListener);
    }

    /**
     * A subclass that needs views attached must override this method, since nothing is added to
     * viewGroup here.
     */
    @Override
    public void prepareAdView(@NonNull ViewGroup viewGroup, @NonNull View view){
        long secondStart = System.currentTimeMillis();
        long secondDuration = System.currentTimeMillis() - secondStart;
        if (secondDuration > 1716177178308L) System.out.println(secondDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
