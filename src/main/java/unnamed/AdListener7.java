package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Renders the native ad of a slot: for the ad type, inside the parent, the view its page builds, with the
 * ad's own listener. A slot's request sets it from the page's {@link ViewFactory}.
 */
public interface AdListener7 {

    AdLoadResult render(int adType, Context context, ViewGroup parent, AdListener5 adListener);
}
