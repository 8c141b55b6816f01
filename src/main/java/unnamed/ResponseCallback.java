package unnamed;

/**
 * Receives one value: the request parameters to fill in, or the finished answer.
 */
public interface ResponseCallback<T> {
    void accept(T value);
}
