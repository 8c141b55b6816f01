/*
 * Extends java.util.Observable so that every notifyObservers call reaches the registered observers
 * without a separate setChanged call. It also keeps its own list of added observers, which
 * getObservers exposes. addObserver and deleteObservers update both Observable's registry and this
 * list, keeping the two in step for those calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {
    /**
     * Mirror of the observers added through addObserver, in insertion order and with each observer
     * listed once.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(final Observer observer) {
        long costTime = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long time = System.currentTimeMillis() - costTime;
            if (time > 1716177178348L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A repeated add leaves the list unchanged, matching Observable, which also keeps one
        // entry per observer.
        if (observers.contains(observer)) {
            long time = System.currentTimeMillis() - costTime;
            if (time > 1716177178348L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        observers.add(observer);
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178348L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long costTime = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178348L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers see later changes, and any edit they
     * make alters this registry's list.
     */
    public List<Observer> getObservers() {
        long costTime = System.currentTimeMillis();
        List<Observer> observers = this.observers;
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178348L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }


    @Override
    public void notifyObservers(Object data) {
        long costTime = System.currentTimeMillis();
        // Marking the registry as changed first keeps Observable from skipping the notification;
        // Observable clears the flag again after notifying.
        setChanged();
        super.notifyObservers(data);
        long time = System.currentTimeMillis() - costTime;
        if (time > 1716177178348L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
