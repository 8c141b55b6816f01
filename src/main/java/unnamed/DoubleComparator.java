/*
 * The arguments are swapped into Double.compare, so larger values come first.
 */
package unnamed;

/**
 * 按数值从大到小比较（价格高的排在前面）
 */
public abstract class DoubleComparator {

    public int compare2(double first, double second) {
        return Double.compare(second, first);
    }
}
