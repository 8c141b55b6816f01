package com.syvetor.basis.componentprovider.event;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The {@link IEventService} the component manager hands out: events go to the app's analytics;
 * a refresh runs the refresh tasks the app's parts registered.
 */
public class EventService implements IEventService {

    private final List<Runnable> refreshTasks = new CopyOnWriteArrayList<>();

    public void addRefreshTask(Runnable task) {
        refreshTasks.add(task);
    }

    @Override
    public void trackEvent(String event, JSONObject params) {
        SensorsDataAPI.sharedInstance().track(event, params == null ? new JSONObject() : params);
    }

    @Override
    public void refresh() {
        for (Runnable task : refreshTasks) {
            task.run();
        }
    }
}
