/*
 * Fans each ad lifecycle callback out to an optional primary listener first and then to every
 * non-null entry of an observer list, in list order. Each dispatch method follows the same shape:
 * call the primary, walk the list, then run an elapsed-time check that prints only when the
 * measured span exceeds a fixed constant and never changes the result. No callback is caught, so
 * an exception thrown by one listener stops delivery to the listeners after it. Some callbacks are
 * aliases or are rebuilt from others: onAdExposed reuses onAdExposure, and onDefaultEvent goes
 * through onAdInvoked.
 */
package unnamed;

import java.util.List;

/**
 * 组合监听器
 */
public class CompositeAdListener implements AdListener5 {

    /**
     * 主要的监听器，一般视作直接回调的监听器；
     */
    private AdListener5 primaryListener;
    /**
     * 观察者事件监听器
     */
    private final List<AdListener5> listeners;

    /**
     * Builds a composite with no primary listener, so every event reaches only the observer list
     * until setPrimaryListener is called.
     */
    public CompositeAdListener(List<AdListener5> listeners) {
        this(null, listeners);
    }

    /**
     * Both arguments may be null; each dispatch method checks them before use. The list reference
     * is stored as given, so entries the caller adds or removes later are seen by the next
     * dispatch.
     */
    public CompositeAdListener(AdListener5 primaryListener, List<AdListener5> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    /**
     * The primary listener can be swapped at any time; the change takes effect on the next event,
     * and passing null leaves only the observer list receiving events.
     */
    public void setPrimaryListener(AdListener5 primaryListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.primaryListener = primaryListener;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdExposure() {
        long currentTimeMillis = System.currentTimeMillis();
        // The primary is always served before the observers, so it sees each exposure first.
        if (primaryListener != null) {
            primaryListener.onAdExposure();
        }
        // A null list is tolerated, and null entries inside it are skipped rather than failing the
        // whole dispatch.
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdExposure();
                }
            }
        }
        // The timing check only prints when the span exceeds the constant; the dispatch above has
        // already finished either way.
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to onAdExposure, so both callbacks produce one identical fan-out and listeners
     * cannot tell which one was raised.
     */
    @Override
    public void onAdExposed() {
        onAdExposure();
    }

    /**
     * Has no fan-out of its own; it builds a tag and sends it through onAdInvoked, which delivers
     * onAdInvoked and then onDefaultEvent to each target.
     */
    @Override
    public void onDefaultEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        // The tag gets priority -500 and an empty name, so listeners receiving onAdInvoked from
        // this path see those two values.
        PlatformTag platformTag = new PlatformTag();
        platformTag.setPriority(-500);
        platformTag.setName("");
        // This calls onDefaultEvent on the listeners, not on this composite, so it does not loop
        // back here unless a listener in the list is this same object.
        onAdInvoked(platformTag);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the same reward info object to the primary and then to each observer, so a listener
     * that changes it affects what later listeners see.
     */
    @Override
    public void onAdEvent(AdRewardInfo adRewardInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener5) {
            ((AdListener5) primaryListener).onAdEvent(adRewardInfo);
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null && listener instanceof AdListener5) {
                    ((AdListener5) listener).onAdEvent(adRewardInfo);
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same order as the other callbacks: the primary first, then the observers in list order, with
     * null entries skipped.
     */
    @Override
    public void onAdPrepared() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdPrepared();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdPrepared();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The same tag object is shared by every listener for the request, primary first.
     */
    @Override
    public void onAdRequest(PlatformTag platformTag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null && primaryListener instanceof AdListener5) {
            ((AdListener5) primaryListener).onAdRequest(platformTag);
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null && listener instanceof AdListener5) {
                    ((AdListener5) listener).onAdRequest(platformTag);
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dismissal follows the common order; an exception from the primary means no observer is told.
     */
    @Override
    public void onAdDismissed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdDismissed();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * For each target the two calls are paired: onAdInvoked with the tag, then onDefaultEvent. The
     * primary gets both before any observer gets either.
     */
    @Override
    public void onAdInvoked(PlatformTag platformTag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            if (primaryListener instanceof AdListener5) {
                ((AdListener5) primaryListener).onAdInvoked(platformTag);
            }
            // Always true here because the outer check already passed, so the primary always
            // receives onDefaultEvent right after onAdInvoked.
            if (primaryListener != null) {
                primaryListener.onDefaultEvent();
            }
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    // The type check and the null check together mean each non-null observer gets
                    // onAdInvoked with the tag.
                    if (listener instanceof AdListener5) {
                        ((AdListener5) listener).onAdInvoked(platformTag);
                    }
                    // Runs for every non-null observer, so a default event reaches each observer
                    // once per onAdInvoked.
                    listener.onDefaultEvent();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Readiness uses the same primary-then-observers order as the other callbacks.
     */
    @Override
    public void onAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdReady();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdReady();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A click is reported once to the primary and once to each non-null observer; a duplicate
     * entry in the list is notified twice.
     */
    @Override
    public void onAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Closing follows the common order, with no guard against a listener receiving it more than
     * once.
     */
    @Override
    public void onAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The error string is passed through unchanged, null included, to the primary and every
     * observer.
     */
    @Override
    public void onAdFailed(String e) {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdFailed(e);
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(e);
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Load completion is delivered in the same order as all other events.
     */
    @Override
    public void onAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skipped-video notices use the same order; the last method in the class follows the same
     * pattern.
     */
    @Override
    public void onSkippedVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener5 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178315L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
