package unnamed;

/**
 * Posted on the event bus when the app comes to the foreground (state 1: its first page started) or goes
 * to the background (state 2: its last page stopped).
 */
public class VisibilityEvent {
    public final int state;

    public VisibilityEvent(int state) {
        this.state = state;
    }
}
