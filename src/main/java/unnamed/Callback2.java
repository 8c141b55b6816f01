package unnamed;

/**
 * The answer of an asynchronous SDK call: the value, or an error message.
 */
public interface Callback2<T> {
    void onSuccess(T data);

    default void onError(String message) {
    }
}
