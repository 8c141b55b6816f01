/*
 * Keeps a static table of stage timers keyed by string, with one static method per stage mark.
 * registerTimer must run first for a key; it creates a fresh timer and sets its budget from a
 * number carried inside the key itself. Every other mutator looks the key up and calls exactly one
 * StageTimer mark method, and does nothing when the key is unknown. Start and end marks for the
 * same stage are reached through differently named methods, so the StageTimer call, not the method
 * name, tells which stage a method marks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {
    /**
     * Filled only by registerTimer and never cleared here, so an entry stays until the same key is
     * registered again.
     */
    private static Map<String, StageTimer> timers = new HashMap();

    /**
     * Marks read start; completeTimer marks the matching read end.
     */
    public static void pauseTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markReadStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks load start; flushTimer marks the matching load end.
     */
    public static void resumeTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markLoadStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks connect start; refreshTimer marks the matching connect end.
     */
    public static void stopTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markConnectStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks send end, the counterpart of dismissTimer's send start.
     */
    public static void startTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markSendEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the overall start; no method here calls a matching overall end.
     */
    public static void resetTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks draw start; restartTimer marks the matching draw end.
     */
    public static void drawTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markDrawStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a key that was never registered.
     */
    public static StageTimer getTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stageTimer;
    }

    /**
     * Marks load end, paired with resumeTimer.
     */
    public static void flushTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markLoadEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks connect end, paired with stopTimer.
     */
    public static void refreshTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markConnectEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the fallback mark; this mark has no start or end pair.
     */
    public static void clearTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markFallback();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks read end, paired with pauseTimer.
     */
    public static void completeTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markReadEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks draw end, paired with drawTimer.
     */
    public static void restartTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markDrawEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks parse end, paired with recordTimer.
     */
    public static void skipTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markParseEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the primary mark, which also has no pair.
     */
    public static void finishTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markPrimary();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks send start; startTimer marks the matching send end.
     */
    public static void dismissTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markSendStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registering a key that already exists replaces its timer, so every mark recorded on the old
     * one is lost.
     */
    public static void registerTimer(String str) {
        long budget;
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = new StageTimer();
        // Splits the whole key on a fixed set of delimiter characters; the delimiters themselves
        // are not returned as tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(str, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The first token with the prefix decides the budget; 0 if there is none or it does not parse
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                budget = 0;
                break;
            }
            String nextToken = stringTokenizer.nextToken();
            // Only the first token starting with the prefix is used; a later prefixed token is
            // ignored even when the first fails to parse.
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix, not only the leading one.
                    // For example, a token made of the prefix followed by 250 gives a budget of
                    // 250, and a leading minus sign after the prefix gives a negative budget.
                    budget = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e) {
                    // Any token that does not parse as a long, such as 25x, gives a budget of 0,
                    // the same as when no token matches.
                    budget = 0;
                }
                break;
            }
        }
        // The budget is set before the timer is stored, so a timer returned by getTimer always
        // carries its budget.
        stageTimer.setBudget(budget);
        timers.put(str, stageTimer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks render end, paired with suspendTimer.
     */
    public static void tickTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markRenderEnd();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks parse start; skipTimer marks the matching parse end.
     */
    public static void recordTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markParseStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks render start; tickTimer marks the matching render end.
     */
    public static void suspendTimer(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StageTimer stageTimer = timers.get(str);
        if (stageTimer != null) {
            stageTimer.markRenderStart();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
