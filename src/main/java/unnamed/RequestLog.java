package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The permission requests made since the last grant, in order.
 */
public class RequestLog {

    private final List<String> requests = new ArrayList<>();

    public synchronized void add(String request) {
        requests.add(request);
    }

    public synchronized void clear() {
        requests.clear();
    }
}
