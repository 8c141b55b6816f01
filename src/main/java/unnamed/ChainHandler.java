/*
 * Base for a chain of task handlers: tryHandle asks canHandle on this link and, if it declines,
 * forwards the same context and task to the handler set through setNext, returning false at the
 * chain's end.
 */
package unnamed;

import android.content.Context;

public abstract class ChainHandler implements TaskHandler {
    
    public TaskHandler next;
    
    @Override
    public void setNext(TaskHandler next) {
        this.next = next;
    }
    
    @Override
    public TaskHandler getNext() {
        return next;
    }
    
    /**
     * 分发任务，如果当前处理者能处理该任务则交由当前处理者处理，否则上交给下一级处理。
     *
     * @param task 任务
     * @return 是否已经有处理者处理该任务  true-已经有处理者处理；false-无处理者
     */
    @Override
    public boolean tryHandle(Context application, String task) {
        if (canHandle(application, task)) {
            return true;
        }
        // The local copy keeps the null check and the call on the same handler even if setNext
        // runs in between.
        TaskHandler next = this.next;
        if (next != null) {
            return next.tryHandle(application, task);
        }
        return false;
    }
    
    public abstract boolean canHandle(Context application, String task);
}
