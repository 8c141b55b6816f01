package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's live activities and the one on top (fed by the activity lifecycle callbacks), for code that has
 * no activity of its own at hand: ad sources showing on the current screen, login, the JS bridge.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> topActivity;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity == null || indexOf(activity) >= 0) {
            return;
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        int index = indexOf(activity);
        if (index >= 0) {
            activities.remove(index);
        }
        if (topActivity != null && topActivity.get() == activity) {
            topActivity = null;
        }
    }

    public synchronized void setTopActivity(Activity activity) {
        topActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /** The activity last resumed; else the newest live one; null when none. */
    public synchronized Activity getTopActivity() {
        Activity top = topActivity == null ? null : topActivity.get();
        if (top != null && !top.isFinishing()) {
            return top;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** The activity on top, or null. */
    public static Activity getActivity() {
        return getInstance().getTopActivity();
    }

    /** The content view of the activity on top, or null. */
    public static ViewGroup getRootView() {
        Activity activity = getActivity();
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private int indexOf(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).get() == activity) {
                return i;
            }
        }
        return -1;
    }
}
