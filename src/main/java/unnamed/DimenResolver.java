/*
 * Reads dimension resources from the application's resources, fetched through Utils.getApp on
 * every call. Every int method ends in resolve, which rounds to whole pixels with
 * getDimensionPixelSize; every float method ends in resolveFloat, which returns the unrounded
 * pixel value.
 */
package unnamed;

import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

/** 读取尺寸资源（像素）。 */
public class DimenResolver {

    private static Resources res() {
        return Utils.getApp().getResources();
    }

    /**
     * getDimensionPixelSize rounds half up and gives at least one pixel for a non-zero size.
     * Example: a 1.5dp dimension at density 1.0 gives 1.5 from resolveFloat and 2 here.
     */
    public static int resolve(int dimenId) {
        return res().getDimensionPixelSize(dimenId);
    }

    public static float resolveFloat(int dimenId) {
        return res().getDimension(dimenId);
    }

    public static int getDimen(int dimenId) {
        return resolve(dimenId);
    }

    public static float getDimenFloat(int dimenId) {
        return resolveFloat(dimenId);
    }

    public static int getDimenInt(int dimenId) {
        return resolve(dimenId);
    }

    public static float getDimension(int dimenId) {
        return resolveFloat(dimenId);
    }

    public static int getDimensionPixelSize(int dimenId) {
        return resolve(dimenId);
    }

    public static int getDimenPixelSize(int dimenId) {
        return resolve(dimenId);
    }

    public static int getDimensionPx(int dimenId) {
        return resolve(dimenId);
    }

    public static int getDimenPx(int dimenId) {
        return resolve(dimenId);
    }

    public static int getPx(int dimenId) {
        return resolve(dimenId);
    }

    public static int getPixelSize(int dimenId) {
        return resolve(dimenId);
    }

    public static int dimenToPx(int dimenId) {
        return resolve(dimenId);
    }

    public static int dimenPxWithResolver(int dimenId) {
        return resolve(dimenId);
    }
}
