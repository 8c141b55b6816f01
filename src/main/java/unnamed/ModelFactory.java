/*
 * Builds a new ResponseFilter with a null argument on each call and returns it typed as an
 * EventFilter.
 */
package unnamed;

/**
 * @Description EventFilter 工厂类
 */
public class ModelFactory {

    public EventFilter createModel() {
        long start = System.currentTimeMillis();
        EventFilter result = new ResponseFilter(null);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
