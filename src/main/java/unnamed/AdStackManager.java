/*
 * Keeps one shared last-in-first-out stack of ad references, reached through getInstance. push
 * admits a reference only if its source is a reward video, full video, interaction or splash ad,
 * or, lacking a source, if it has a title. pop and remove take entries off, and peek exposes the
 * top. reportDisplay sends an analytics event for the top entry only, and every change to the
 * stack is followed by logState.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    /**
     * The list head is the top: push adds at the front, and peek and pop read from the front.
     * Equal references may appear more than once.
     */
    private final LinkedList<Reference> stack = new LinkedList<>();
    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AdStackManager() {}

    /**
     * The holder class defers creating the instance until the first call, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    public static AdStackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Nothing is sent unless both the component config's report flag and the user boolean flag are
     * true. A reference with a source never falls through to its title, even when the source field
     * is null.
     */
    public void reportDisplay() {
        if (ComponentManager.Companion.getInstance().getConfig().isReportEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Reference ref = peek();
            if (ref != null) {
                if (ref.hasSource()) {
                    AdInfo2 source = ref.source;
                    if (null != source) {
                        if (UserSettings.getInstance().getBoolFlag()) {
                            AnalyticsTracker2.trackEvent(source.getSourceName(), source.getAdUnitId(), ref.tag);
                        }
                    }
                    return;
                }
                if (ref.hasTitle()) {
                    Reference.Title title = ref.title;
                    if (null != title) {
                        if (UserSettings.getInstance().getBoolFlag()) {
                            AnalyticsTracker2.trackWithProperty(title.text, ref.tag);
                        }
                    }
                }
            }
        }
    }

    /**
     * An unsupported source type is dropped without checking the title. Only a reference whose
     * source flag is unset, or whose source is null, reaches the title check.
     */
    public void push(Reference reference) {
        if (reference.hasSource()) {
            AdInfo2 sourceNode = reference.source;
            if (null != sourceNode) {
                AInfoAdSourceType type = sourceNode.getSourceType();
                if (type == AInfoAdSourceType.REWARD_VIDEO || type == AInfoAdSourceType.FULL_VIDEO
                        || type == AInfoAdSourceType.INTERACTION || type == AInfoAdSourceType.SPLASH) {
                    stack.push(reference);
                    logState();
                }
                return;
            }
        }
        if (reference.hasTitle()) {
            Reference.Title title = reference.title;
            if (null != title) {
                stack.push(reference);
                logState();
            }
        }
    }

    public Reference peek() {
        return (stack.isEmpty()) ? null : stack.peek();
    }

    /**
     * Returns while exactly one entry is left, whatever the argument, so remove never empties the
     * stack, though pop can. Otherwise the first equal entry is removed, wherever it sits.
     */
    public void remove(Reference reference) {
        if (stack.isEmpty()) {
            return;
        }
        //如果已经是最后一个了，就不需要了
        if (stack.size() == 1) {
            return;
        }
        stack.remove(reference);
        logState();
    }

    public void pop() {
        if (stack.isEmpty()) {
            return;
        }
        stack.pop();
        logState();
    }

    /**
     * Builds debug text of the whole stack and the top entry only when debug mode is on and the
     * top has a source or a title.
     */
    private void logState() {
        Reference ref = peek();
        if (ref != null) {
            if (ref.hasSource() && null != ref.source) {
                if (DebugConfig.isDebugEnabled()) {
                    String sts = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + stack.toString();
                    String ref1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + ref;
                }
            } else if (ref.hasTitle() && null != ref.title) {
                if (DebugConfig.isDebugEnabled()) {
                    String sts = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + stack.toString();

                    String ref1 = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ref;
                }
            }
        }
    }

    public static class SingletonHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private SingletonHolder() {}

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }
}
