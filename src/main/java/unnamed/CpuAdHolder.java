/*
 * Hosts a Baidu CpuAdView content feed inside a FrameLayout and relays the SDK's callbacks to the
 * rest of the app. createView builds the container, then createAdView constructs the ad view from
 * the request parameters, starts loading it and adds it to the container. The anonymous status
 * listener pushes loading and error states to an optional LoadingIndicator, sends EventReporter3
 * events, records the config in ActivityLifecycleTracker and then forwards each callback to the
 * user's AdEventListener. The pause, resume, request, back-key and destroy methods only reach the
 * SDK once createView has run; before that they do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.io.PrintStream;
import java.util.Map;

public final class CpuAdHolder implements LoadingAwareView {
    private static final String logTag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
    /**
     * Final and set once in the constructor; it supplies the source id, parsed channel id and
     * request parameter for the ad view, the config attached to every reported event, and the user
     * listener that callbacks are forwarded to.
     */
    private final ContentRequestBuilder adParams;

    /**
     * Null until createView runs, which is why every lifecycle method checks it before delegating.
     */
    private CpuAdView adView;

    /**
     * Created fresh by each createView call and returned as the view the caller places on screen;
     * the ad view is added as its child.
     */
    private FrameLayout container;

    /**
     * May stay null if setLoading is never called; each callback reads it through
     * getLoadingListener at the moment it fires and skips the update when it is null.
     */
    private LoadingIndicator loadingListener;

    // Set when the ad view is created; the first content impression afterwards is reported once more.
    private boolean loaded;

    /**
     * Only stores the parameters; no view or SDK object exists until createView is called.
     */
    public CpuAdHolder(ContentRequestBuilder params) {
        this.adParams = params;
    }

    /**
     * Static accessor used by the anonymous listener in createAdView to reach the parameters
     * through the outer instance.
     */
    public static ContentRequestBuilder getAdParams(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        ContentRequestBuilder params = holder.adParams;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        // Measures the time spent in this method and prints it with a decoded suffix only if it
        // exceeds the fixed threshold; every method in this class ends with the same check.
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return params;
    }

    /**
     * Raises the loaded flag, builds the status listener, creates the CpuAdView, asks it for data
     * right away and attaches it to the container, so the feed starts loading as soon as the view
     * is built.
     */
    private void createAdView(Context context) {
        long startTime = System.currentTimeMillis();
        // Raised before requestData so the first content impression from this load sees it and
        // sends its one extra event.
        this.loaded = true;
        CpuAdView.CpuAdViewInternalStatusListener statusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String message) {
                long startTime = System.currentTimeMillis();
                String tag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                builder.append(prefix);
                builder.append(message);
                LogUtils2.logErrorWithTag(tag, builder.toString());
                // A load error moves the indicator to error state 0 before the user listener hears
                // about it, so the screen can react even when no user listener is set.
                if (CpuAdHolder.getLoadingListener(CpuAdHolder.this) != null) {
                    CpuAdHolder.getLoadingListener(CpuAdHolder.this).changeError(0);
                }

                // getUserConfig may return null, so each callback forwards to the user only after
                // this check.
                AdEventListener listener = CpuAdHolder.getAdParams(CpuAdHolder.this).getUserConfig();
                if (listener != null) {
                    listener.loadDataError(message);
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                String tag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                String message = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                LogUtils2.logInfoWithTag(tag, message);
                // An ad click records the config in ActivityLifecycleTracker but sends no
                // EventReporter3 event, unlike a content click.
                ActivityLifecycleTracker.setConfig(CpuAdHolder.getAdParams(CpuAdHolder.this).getConfig());
                AdEventListener listener = CpuAdHolder.getAdParams(CpuAdHolder.this).getUserConfig();
                if (listener != null) {
                    listener.onAdClick();
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            @Override
            public void onAdImpression(String message) {
                long startTime = System.currentTimeMillis();
                // An ad impression and a content impression both switch the indicator to loading
                // state 4.
                if (CpuAdHolder.getLoadingListener(CpuAdHolder.this) != null) {
                    CpuAdHolder.getLoadingListener(CpuAdHolder.this).changeLoading(4);
                }

                String tag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                builder.append(prefix);
                builder.append(message);
                String logMessage = builder.toString();
                LogUtils2.logInfoWithTag(tag, logMessage);
                AdEventListener listener = CpuAdHolder.getAdParams(CpuAdHolder.this).getUserConfig();
                if (listener != null) {
                    listener.onAdImpression(message);
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            @Override
            public void onContentClick() {
                long startTime = System.currentTimeMillis();
                String tag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                String message = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                LogUtils2.logInfoWithTag(tag, message);
                // A content click reports one event carrying the config, then records the same
                // config in ActivityLifecycleTracker before forwarding to the user.
                EventReporter3.newEvent(StringDecoder.decodeBytes2(new byte[]{}, new byte[]{}))
                        .setContentConfig(CpuAdHolder.getAdParams(CpuAdHolder.this).getConfig())
                        .send();
                ActivityLifecycleTracker.setConfig(CpuAdHolder.getAdParams(CpuAdHolder.this).getConfig());
                AdEventListener listener = CpuAdHolder.getAdParams(CpuAdHolder.this).getUserConfig();
                if (listener != null) {
                    listener.onContentClick();
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            @Override
            public void onContentImpression(String message) {
                long startTime = System.currentTimeMillis();
                // As with ad impressions, the indicator is moved to state 4 before any reporting
                // happens.
                if (CpuAdHolder.getLoadingListener(CpuAdHolder.this) != null) {
                    CpuAdHolder.getLoadingListener(CpuAdHolder.this).changeLoading(4);
                }

                String tag = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                builder.append(prefix);
                builder.append(message);
                String logMessage = builder.toString();
                LogUtils2.logInfoWithTag(tag, logMessage);

                // The impression count is passed as text; one impression if it cannot be parsed.
                int count;
                // For example "3" gives three events in the loop below, while "abc" or null makes
                // parseInt throw and gives one; "0" or a negative number gives zero, because the
                // loop body never runs.
                try {
                    count = Integer.parseInt(message);
                } catch (Exception e) {
                    count = 1;
                }

                // Only the first content impression after createAdView sends this extra event;
                // clearing the flag makes later impressions send only the per-count events, and
                // requestAd does not raise the flag again.
                if (CpuAdHolder.isLoaded(CpuAdHolder.this)) {
                    EventReporter3.newEvent(StringDecoder.decodeBytes2(new byte[]{}, new byte[]{}))
                            .setContentConfig(CpuAdHolder.getAdParams(CpuAdHolder.this).getConfig())
                            .send();
                    CpuAdHolder.setLoaded(CpuAdHolder.this, false);
                }

                int index;
                // One event per counted impression, each carrying the same config.
                for (index = 0; index < count; ++index) {
                    EventReporter3.newEvent(StringDecoder.decodeBytes2(new byte[]{}, new byte[]{}))
                            .setContentConfig(CpuAdHolder.getAdParams(CpuAdHolder.this).getConfig())
                            .send();
                }

                AdEventListener listener = CpuAdHolder.getAdParams(CpuAdHolder.this).getUserConfig();
                if (listener != null) {
                    // The user listener receives the raw message text, not the parsed count.
                    listener.onContentImpression(message);
                }

                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            // Landing-page exit and landing-page status callbacks are accepted but not acted on;
            // only the timing check runs.
            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }

            @Override
            public void onLpContentStatus(Map<String, Object> status) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716177184080L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
                    out.println(elapsed + suffix);
                }

            }
        };
        // The ad view takes its source id, channel id and request parameter from adParams and
        // receives the status listener built above, so all SDK callbacks for this view go through
        // it.
        CpuAdView view = new CpuAdView(
                context, this.adParams.getSourceId(),
                this.adParams.getParsedChannelId(),
                this.adParams.buildWebAdRequestParam(), statusListener);
        this.adView = view;
        // Loading starts immediately; requestAd can ask for data again later on the same view.
        view.requestData();
        FrameLayout parent = this.container;
        // createView sets the container before calling this method, so on that path the ad view is
        // always attached.
        if (parent != null) {
            parent.addView(this.adView);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Static setter used by the listener to clear the flag after the first content impression; it
     * returns the value it was given.
     */
    public static boolean setLoaded(CpuAdHolder holder, boolean value) {
        long startTime = System.currentTimeMillis();
        holder.loaded = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return value;
    }

    /**
     * Static reader used by the listener to decide whether the extra first-impression event is
     * still due.
     */
    public static boolean isLoaded(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        boolean value = holder.loaded;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return value;
    }

    /**
     * Static accessor through which the listener reads the current indicator, so an indicator set
     * after createView is still used.
     */
    public static LoadingIndicator getLoadingListener(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        LoadingIndicator listener = holder.loadingListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return listener;
    }

    /**
     * Forwards the host's pause to the ad view; before createView this does nothing.
     */
    public void onPause() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        if (view != null) {
            view.onPause();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Forwards the host's resume to the ad view; before createView this does nothing.
     */
    public void onResume() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        if (view != null) {
            view.onResume();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Returns null until createView has run.
     */
    public CpuAdView getAdView() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return view;
    }

    /**
     * Asks the existing ad view for fresh data without creating a new view and without touching
     * the loaded flag.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        if (view != null) {
            view.requestData();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Returns true only when an ad view exists and it consumed the back key; in every other case
     * it returns false so the caller can handle the key itself.
     */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        boolean handled;
        if (view != null && view.onKeyBackDown(keyCode, event)) {
            handled = true;
        } else {
            handled = false;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return handled;
    }

    /**
     * Forwards destroy to the ad view but leaves the adView and container fields set.
     */
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        CpuAdView view = this.adView;
        if (view != null) {
            view.onDestroy();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }

    /**
     * Each call makes a new container and a new ad view and replaces the fields; the previous ad
     * view is not paused or destroyed here.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        FrameLayout layout = new FrameLayout(context);
        this.container = layout;
        this.createAdView(context);
        // Reads the field back after createAdView, so the returned view is the container the ad
        // view was added to.
        layout = this.container;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

        return layout;
    }

    @Override
    public void setLoading(LoadingIndicator indicator) {
        long startTime = System.currentTimeMillis();
        this.loadingListener = indicator;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716177184080L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            String suffix = StringDecoder.decodeBytes2(new byte[]{}, new byte[]{});
            out.println(elapsed + suffix);
        }

    }
}
