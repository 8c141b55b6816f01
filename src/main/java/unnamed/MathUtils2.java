/*
 * Integer maximum; when both are equal the first argument is returned.
 */
package unnamed;

public class MathUtils2 {
    public static int max(int a, int b) {
        return a >= b ? a : b;
    }
}
