/*
 * Static dp and sp to pixel conversions that forward to DensityUtils and return its integer result
 * unchanged, timing each call against a fixed threshold.
 */
package unnamed;

public class DensityUtils2 {

    /**
     * dp转成px
     *
     * @param dpValue 单位：dp
     * @return px
     */
    public static int dpToPx(float dpValue) {
        long currentTime = System.currentTimeMillis();
        // Rounding and screen density come from DensityUtils, and this method adds no scaling of
        // its own.
        int ret = DensityUtils.dpToPx(dpValue);

        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716177178423L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Sp转成px
     * @param spValues 单位：sp
     * @return px
     */
    public static int spToPx(float spValues) {
        long currentTime = System.currentTimeMillis();
        // Same delegation as dpToPx, but through DensityUtils.spToPx.
        int ret = DensityUtils.spToPx(spValues);

        long costTime = System.currentTimeMillis() - currentTime;
        if (costTime > 1716177178423L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }
}
