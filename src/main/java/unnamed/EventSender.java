/*
 * Forwards app events to the shared event provider, but only for events whose name is in a fixed
 * allow-list. Before forwarding, onEvent may add one extra integer entry to the params. Whether it
 * does depends on a reflective field probe whose result is cached in the instance.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventSender implements AdServiceComponent {

    private static final List<String> allowedEvents = Arrays.asList();

    /**
     * Tri-state cache: null means the probe has not run yet; true or false is the cached outcome.
     */
    private Boolean fieldChecked = null;

    // Checks once, via reflection, whether the probed field exists and caches the result.
    private boolean hasRequiredField() {
        if (fieldChecked != null) return fieldChecked;
        try {
            // Any failure here, including a missing field or a linkage error, is treated as absent
            // and cached, so the probe runs at most once per instance.
            ProbeTarget.FieldHolder.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fieldChecked = true;
        } catch (Throwable ignored) {
            fieldChecked = false;
        }
        return fieldChecked;
    }

    @Override
    public void onEvent(Context context, String event, JSONObject params) {
        if (allowedEvents.contains(event)) {
            if (hasRequiredField() && params != null) {
                try {
                    // The put error is swallowed so that an extra entry that cannot be added never
                    // stops the event from being tracked.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (Throwable ignored) {
                }
            }
            // Reached for every allowed event, even when params is null or the field probe failed.
            ComponentManager.Companion.getInstance().getEventProvider().trackEvent(event, params);
        }
    }
}
