/*
 * Android drawing helpers that build drawables from colors, turn drawables and views into bitmaps,
 * and tint drawables. View capture goes through captureViewScaled, which draws into a single
 * static Canvas under a lock; captureViewFull and captureViewCropped build on it. Capture
 * allocations go through createBitmapSafe, which can retry after garbage collection on
 * OutOfMemoryError. captureViewScaled and drawableToBitmap can hand back a bitmap already owned by
 * an ImageView or a BitmapDrawable instead of a copy, so callers must check before recycling what
 * they receive.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class ImageUtils2 {
    /**
     * Shared by every captureViewScaled call and reused by attaching a different bitmap each time.
     * Access is serialized by synchronizing on this object.
     */
    private static final Canvas scratchCanvas = new Canvas();

    private static final String logTag = "";

    /**
     * Renders the resource at its intrinsic size into a new ARGB_8888 bitmap, and returns null
     * when loadDrawable returns null.
     */
    public static Bitmap loadResourceBitmap(Context ctx, @DrawableRes int resId) {
        Drawable d = loadDrawable(ctx, resId);
        if (d != null) {
            Bitmap bmp = Bitmap.createBitmap(
                    d.getIntrinsicWidth(),
                    d.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bmp);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bmp;
        }
        return null;
    }

    /**
     * Catches any exception from resource lookup and logs the id, the resource name and the
     * message through ErrorLogger. It then returns null, so callers branch on the result instead
     * of handling an exception.
     */
    @Nullable
    public static Drawable loadDrawable(Context ctx, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(ctx, resId);
        } catch (Exception e) {
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + resId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ctx.getResources().getResourceName(resId)
                    + e.getMessage();
            ErrorLogger.log(logTag, errMsg);
            return null;
        }
    }

    /**
     * Builds a radial gradient from startColor at the center to endColor at a radius of size
     * pixels. The center sits at fractions x and y of the drawable's bounds, so 0.5, 0.5 is the
     * middle.
     */
    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(
            @ColorInt int startColor,
            @ColorInt int endColor,
            int size,
            @FloatRange(from = 0, to = 1) float x,
            @FloatRange(from = 0, to = 1) float y
    ) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColors(new int[]{ startColor, endColor });
        gd.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gd.setGradientRadius(size);
        gd.setGradientCenter(x, y);
        return gd;
    }

    /**
     * Corners outside the rounded rectangle stay transparent, because a new ARGB_8888 bitmap
     * starts fully transparent. With a radius of 0 or less, drawColor fills the whole bitmap
     * instead.
     */
    public static BitmapDrawable createRoundedBitmapDrawable(Resources res, int width, int height, int radius, @ColorInt int fillColor) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        if (fillColor == 0) {
            fillColor = 0;
        }
        if (radius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            RectF rect = new RectF(0, 0, width, height);
            c.drawRoundRect(rect, radius, radius, paint);
        } else {
            c.drawColor(fillColor);
        }
        return new BitmapDrawable(res, bmp);
    }

    /**
     * Stacks two filled rectangles: the outer color fills the full bounds, and the inner color
     * lies on top with one edge inset. With horizontal true and inset 4, the inner layer starts 4
     * px below the top and leaves a 4 px outer strip there; with horizontal false the strip is at
     * the bottom.
     */
    public static LayerDrawable createInsetColorLayers(@ColorInt int outer, @ColorInt int inner, int inset, boolean horizontal) {
        ShapeDrawable senderLayer = new ShapeDrawable();
        senderLayer.getPaint().setStyle(Paint.Style.FILL);
        senderLayer.getPaint().setColor(outer);
        ShapeDrawable innerLayer = new ShapeDrawable();
        innerLayer.getPaint().setStyle(Paint.Style.FILL);
        innerLayer.getPaint().setColor(inner);
        Drawable[] ds = new Drawable[]{ senderLayer, innerLayer };
        LayerDrawable ld = new LayerDrawable(ds);
        ld.setLayerInset(
                1,
                0,
                horizontal ? inset : 0,
                0,
                horizontal ? 0 : inset
        );
        return ld;
    }

    public static Bitmap captureViewFull(View view) {
        return captureViewScaled(view, 1);
    }

    /**
     * An ImageView showing a BitmapDrawable yields that very bitmap, unscaled and still on screen.
     * Any other view is drawn into a new bitmap of width and height times scale, truncated, so 301
     * px at 0.5 becomes 150.
     */
    public static Bitmap captureViewScaled(View src, float scale) {
        if (src instanceof ImageView) {
            Drawable ivd = ((ImageView) src).getDrawable();
            if (ivd != null && ivd instanceof BitmapDrawable) {
                return ((BitmapDrawable) ivd).getBitmap();
            }
        }

        src.clearFocus();
        // The last argument allows one retry after System.gc if allocation runs out of memory.
        Bitmap b = createBitmapSafe(
                (int) (src.getWidth()  * scale),
                (int) (src.getHeight() * scale),
                Bitmap.Config.ARGB_8888,
                1
        );
        if (b != null) {
            synchronized (scratchCanvas) {
                scratchCanvas.setBitmap(b);
                // save and restore bracket the scale so the next caller starts with an identity
                // matrix. setBitmap(null) then detaches the bitmap so the shared canvas keeps no
                // reference to it.
                scratchCanvas.save();
                // Painting white first makes transparent areas of the view come out white rather
                // than clear.
                scratchCanvas.drawColor(Color.WHITE);
                scratchCanvas.scale(scale, scale);
                src.draw(scratchCanvas);
                scratchCanvas.restore();
                scratchCanvas.setBitmap(null);
            }
        }
        return b;
    }

    /**
     * The four arguments are margins trimmed from each edge, in view pixels. Example: a 100x80
     * view with left 10, top 5, right 20 and bottom 15 yields a 70x60 bitmap, copied from the
     * source rectangle 10,5 to 80,65.
     */
    public static Bitmap captureViewCropped(View view, int left, int top, int right, int bottom) {
        // Capturing at scale 1 makes view coordinates match bitmap pixels, so the margin
        // rectangles below can use view sizes directly.
        Bitmap full = captureViewFull(view);
        if (full == null) return null;

        Bitmap out = createBitmapSafe(
                view.getWidth()  - right  - left,
                view.getHeight() - bottom - top,
                Bitmap.Config.ARGB_8888,
                1
        );
        if (out == null) return null;

        Canvas canvas = new Canvas(out);
        Rect srcRect = new Rect(left, top,
                view.getWidth()  - right,
                view.getHeight() - bottom);
        Rect dstRect = new Rect(0, 0,
                view.getWidth()  - right - left,
                view.getHeight() - bottom - top);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(full, srcRect, dstRect, null);
        // An ImageView's own bitmap is still shown on screen and must not be recycled
        Drawable shown = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (!(shown instanceof BitmapDrawable) || ((BitmapDrawable) shown).getBitmap() != full) {
            full.recycle();
        }
        return out;
    }

    /**
     * Recurses once per remaining try and calls System.gc between attempts. triesLeft 1 allows two
     * attempts in total, and null comes back once the tries run out.
     */
    public static Bitmap createBitmapSafe(int w, int h, Bitmap.Config config, int triesLeft) {
        try {
            return Bitmap.createBitmap(w, h, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (triesLeft > 0) {
                System.gc();
                return createBitmapSafe(w, h, config, triesLeft - 1);
            }
        }
        return null;
    }

    /**
     * LightingColorFilter multiplies each RGB channel by the first color and then adds the second.
     * Multiplying by black zeroes the RGB, so every pixel takes the given color's RGB while
     * keeping its own alpha. The filter is returned even for a null drawable, so the caller can
     * apply it elsewhere.
     */
    public static ColorFilter tintDrawable(Drawable dr, @ColorInt int color) {
        ColorFilter cf = new LightingColorFilter(
                Color.argb(255, 0, 0, 0),
                color
        );
        if (dr != null) {
            dr.setColorFilter(cf);
        }
        return cf;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable's own bitmap is returned, not a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report a non-positive width or height, which cannot
        // size a bitmap, so they yield null.
        if (width <= 0 || height <= 0) return null;

        try {
            // Opaque drawables get RGB_565 at 2 bytes per pixel, while anything with transparency
            // needs ARGB_8888 at 4.
            Bitmap.Config cfg = drawable.getOpacity() != PixelFormat.OPAQUE
                    ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(width, height, cfg);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
