/*
 * Gets the Vibrator service by its decoded name and starts either a single timed vibration or a
 * pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration utilities.
 */
public class VibratorUtils {
    public static void vibrate2(Context context, long durationInMillis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(durationInMillis);
    }

    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // -1 plays the pattern once; otherwise repeat is the index in the pattern where playback
        // restarts.
        vibrator.vibrate(pattern, isRepeat ? repeat : -1);
    }
}
