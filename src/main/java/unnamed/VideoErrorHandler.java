/*
 * Logs the failing URL as a warning; a null url is logged as "null".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** 播放出错时的处理：记下出错的地址。 */
public class VideoErrorHandler {
    private static final String TAG = "VideoErrorHandler";

    public static void onPlayError(Context context, String url) {
        Log.w(TAG, String.valueOf(url));
    }
}
