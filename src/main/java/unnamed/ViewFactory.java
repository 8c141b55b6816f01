package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view a native ad of a request is shown in, inside the given parent.
 */
public interface ViewFactory {
    View createView(Context context, ViewGroup parent, int adType);
}
