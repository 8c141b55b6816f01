package unnamed;

import org.json.JSONObject;

/**
 * Decides whether an SDK event is kept back (true) instead of being reported.
 */
public interface EventFilter {
    boolean filter(String event, JSONObject data);
}
