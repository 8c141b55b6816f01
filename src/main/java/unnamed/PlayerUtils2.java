/*
 * Static helpers for the video player library: labelling screen-mode and player-state codes as
 * formatted strings, resolving a Uri to a path, reading internal fields of the player, its config
 * and its control wrapper by reflection, and detaching a view from its parent. The reflection
 * helpers print any failure and return null rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class PlayerUtils2 {

    private PlayerUtils2() {
        // utility class
    }

    /**
     * 根据视频播放器获取屏幕模式name
     *
     * @param screenMode 屏幕模式
     */
    public static String getScreenModeName(int screenMode) {
        // Any mode other than 11 or 12 keeps this default label before formatting.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (screenMode) {
            case 11:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    /**
     * 获取播放器状态name
     *
     * @param state 播放器状态
     */
    public static String getPlayerStateName(int state) {
        // Only states -1, 1, 2, 3, 4, 6 and 7 get their own label; others, such as 0 or 5, keep
        // this default.
        String stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (state) {
            case -1:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateName);
    }

    /**
     * 将Uri解析成path
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        // For one fixed scheme the Uri text is returned unchanged; every other scheme is queried
        // through the content resolver.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scheme)) {
            data = uri.toString();
        } else {
            String[] projection = new String[]{};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (null != cursor) {
                boolean hasRow = cursor.moveToFirst();
                // Only the first row is read; the result stays null when the query returns no
                // cursor, no row, or lacks the named column.
                int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (hasRow && index > -1) {
                    data = cursor.getString(index);
                }
                // The cursor is closed once the value is read, whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    //----------------------------------反射相关---------------------------------------------//

    /**
     * 通过反射获取MyVideoView的内部字段
     */
    public static Object getVideoViewField(MyVideoView videoView) {
        Object result = null;
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses; a
            // missing field or access failure is printed and null returned.
            Field field = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            result = field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射获取VideoViewConfig的内部字段
     */
    public static Object getViewConfigField() {
        // Reads from the global config held by VideoViewManager, so the same object is inspected
        // on every call.
        VideoViewConfig videoViewConfig = VideoViewManager.getConfig();
        Object result = null;
        try {
            Field field = videoViewConfig.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            result = field.get(videoViewConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射获取ControlWrapper持有的播放器，再取其内部字段
     */
    public static Object getVideoView(ControlWrapper controlWrapper) {
        Object result = null;
        try {
            // Reads the player held by the wrapper first; the returned value is that player's
            // inner field, not the player itself.
            Field field = controlWrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object videoView = field.get(controlWrapper);
            // If the wrapper's field holds anything other than a MyVideoView, the result stays
            // null.
            if (videoView instanceof MyVideoView) {
                result = getVideoViewField((MyVideoView) videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从父容器中删除自己
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Only FrameLayout parents detach the view; under any other parent the view stays
        // attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }
}
