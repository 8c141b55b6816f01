package unnamed;

import org.json.JSONObject;

/**
 * The event pipeline behind a request base: each event is stored in the statistics database (StatWorker),
 * flush() sends the stored ones through the request base, and the answer to a sent batch goes back to
 * the worker.
 */
public class EventDispatcher implements StatListener {
    private final StatWorker worker;
    private int state;

    public EventDispatcher(JsonRequestBase base) {
        this.worker = new StatWorker(base, this);
        this.worker.sendInit();
    }

    public void dispatch(String type, JSONObject data) {
        worker.sendStat(type, data);
    }

    public void flush() {
        worker.flushAll();
    }

    public void handleResponse(JSONObject response) {
        worker.sendBatch(response);
    }

    @Override
    public void onStateChanged(int state) {
        this.state = state;
    }
}
