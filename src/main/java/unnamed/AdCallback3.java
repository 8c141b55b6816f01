package unnamed;

/**
 * Answers a page's ad call with a JSON text.
 */
public interface AdCallback3 {
    void call(String result);
}
