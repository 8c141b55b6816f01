/*
 * Generic single-method listener that receives one event of type T.
 */
package unnamed;

/**
 * 事件监听
 */
public interface Listener2<T> {
    void onEvent(T event);
}
