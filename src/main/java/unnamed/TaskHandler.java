package unnamed;

import android.content.Context;

/**
 * A link of a chain of handlers of a jump task: it handles the task or hands it to the next link.
 */
public interface TaskHandler {
    void setNext(TaskHandler next);

    TaskHandler getNext();

    boolean tryHandle(Context context, String task);
}
