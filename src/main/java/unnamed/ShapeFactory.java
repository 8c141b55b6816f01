package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeFactory {
    /**
     * 生成一个圆角的shape
     *
     * @param radius      圆角的半径
     * @param color       画笔的颜色
     * @param isSolid     是否是实心
     * @param strokeWidth 线的宽度
     * @return 圆角的 GradientDrawable
     */
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean isSolid, int strokeWidth) {
        float[] radiusArray = {radius, radius, radius, radius, radius, radius, radius, radius};
        // 创建圆角矩形
        GradientDrawable drawable = new GradientDrawable();
        // 设置圆角矩形的圆角半径
        drawable.setCornerRadii(radiusArray);
        // 设置圆角矩形的颜色
        drawable.setColor(isSolid ? color : Color.TRANSPARENT);
        drawable.setStroke(isSolid ? 0 : strokeWidth, color);

        return drawable;
    }
}
