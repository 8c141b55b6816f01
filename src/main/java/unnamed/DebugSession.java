/*
 * Holds a single flag; the no-argument constructor leaves it false, and the other constructor sets
 * it.
 */
package unnamed;

/**
 * 一次就绪检查的会话：isActive 为检查不出结果时的默认答案
 */
public class DebugSession {
    public boolean isActive;

    public DebugSession() {
    }

    public DebugSession(boolean isActive) {
        this.isActive = isActive;
    }
}
