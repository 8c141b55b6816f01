/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners by a fixed radius. equals, hashCode and updateDiskCacheKey all depend on the radius, and
 * the last two also on the decoded id. Glide can therefore treat instances with equal radii as the
 * same cached transformation.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String TRANSFORMATION_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{},
            new byte[]{}).getBytes(Key.CHARSET);
    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(TRANSFORMATION_ID.hashCode(), Util.hashCode(roundingRadius));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final outWidth by outHeight bitmap;
        // both steps may take their bitmaps from the pool.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes, so 16 becomes 00 00 00 10 and different
        // radii give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
