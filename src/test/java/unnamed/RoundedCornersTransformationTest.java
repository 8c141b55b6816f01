/*
 * Checks that two rounded-corner transformations with the same radius are equal and have the same
 * hashCode, and that different radii are not equal and write different bytes into a SHA-256 disk
 * cache key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.security.MessageDigest;
import java.util.Arrays;

/** Rounding with different radii is a different transformation to Glide's caches: not equal, other disk cache key. */
public class RoundedCornersTransformationTest {

    @Test
    public void differentRadiiAreDifferentCacheKeys() throws Exception {
        RoundedCornersTransformation small = new RoundedCornersTransformation(8);
        RoundedCornersTransformation large = new RoundedCornersTransformation(16);
        assertEquals(new RoundedCornersTransformation(8), small);
        assertEquals(new RoundedCornersTransformation(8).hashCode(), small.hashCode());
        assertNotEquals(small, large);
        assertFalse(Arrays.equals(diskCacheKey(small), diskCacheKey(large)));
    }

    /**
     * Runs the transformation's updateDiskCacheKey into a fresh SHA-256 digest and returns the
     * hash, so two cache keys can be compared byte for byte.
     */
    private static byte[] diskCacheKey(RoundedCornersTransformation transformation) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transformation.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
