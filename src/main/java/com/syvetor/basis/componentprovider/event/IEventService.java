package com.syvetor.basis.componentprovider.event;

import org.json.JSONObject;

/**
 * Where the app's modules send their events, and what refreshes after a rewarded step.
 */
public interface IEventService {

    void trackEvent(String event, JSONObject params);

    /** Refreshes what depends on the events (user balance, settings) after a rewarded step. */
    void refresh();
}
