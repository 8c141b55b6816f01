/*
 * Static Android image helpers in four groups: decoding files into memory-bounded, EXIF-upright
 * bitmaps; reshaping bitmaps by scaling, center-cropping, rotating and rounding corners; drawing a
 * bitmap or drawable into a destination rectangle on a Canvas under one of three resize modes; and
 * resolving a content or document Uri to a file path through the content resolver. No state is
 * kept between calls apart from constants, and each method works only on its arguments. It returns
 * a bitmap, drawable, path or bytes, or draws onto the given canvas. decodeRotatedBitmap chains
 * readExifRotation, decodeSampledBitmapFromFile and rotateBitmap. getFilePath delegates to
 * getPathFromUri, which uses the authority tests and queryColumnValue. The bitmap drawing methods
 * save and restore the canvas around their transforms, so the caller's matrix and clip come back
 * unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils4 {
    /**
     * Resize modes accepted by drawDrawableWithMode. Its switch matches the literal values 0, 1
     * and 2 to tiling, stretching and centering, so these constants must stay in step with those
     * case labels.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Log tag for the Log.i messages written by scaleBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns the input instance itself, not a copy, when it already has the requested size, so a
     * caller must not recycle one result while still using the other. A null input returns null.
     * createBitmap-style calls reject a zero or negative size. Any such exception, and an
     * OutOfMemoryError, is logged and becomes a null result instead of propagating.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaledBitmap;
    }


    /**
     * Decodes a downsampled bitmap and turns it upright by its EXIF orientation. The angle is read
     * first; at 0 the decoded bitmap is returned as-is, otherwise it is rotated clockwise into a
     * new bitmap. Any exception in the chain is printed and yields null, including a null decode
     * that reaches rotateBitmap. Sampling bounds apply to the unrotated image, so after a 90 or
     * 270 degree turn the result's width relates to reqHeight and its height to reqWidth.
     */
    public static Bitmap decodeRotatedBitmap(String imagePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            int ex = readExifRotation(imagePath);
            Bitmap rotatedBitmap = decodeSampledBitmapFromFile(imagePath, reqWidth, reqHeight);
            if (ex == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rotatedBitmap;
            } else {
                Bitmap rotated = rotateBitmap(ex, rotatedBitmap);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rotated;
            }
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * @return 返回旋转（顺时针）的角度，如果没有则返回零。方向 01=0   0x03=180  0x06=90  0x08=270
     */
    public static int readExifRotation(String imagePath) {
        long startTime = System.currentTimeMillis();
        // Stays 0 for orientation 1 and for any value not listed in the switch, mirrored
        // orientations included. It also stays 0 when ExifInterface cannot read the file, because
        // the IOException is only printed.
        int digree = 0;

        try {
            ExifInterface e = new ExifInterface(imagePath);
            // With a default of 1, a file that lacks the attribute falls into the no-rotation
            // case.
            int orientation = e.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            switch (orientation) {
                case 1:
                default:
                    break;
                case 3:
                    digree = 180;
                    break;
                case 6:
                    digree = 90;
                    break;
                case 8:
                    digree = 270;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Logs the resolved angle through LogUtil on every call, whether or not the read
        // succeeded.
        LogUtil.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + digree);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return digree;
    }

    /**
     * Rotates about the origin, and createBitmap shifts the result to fit the rotated bounds. A
     * 400x300 bitmap turned by 90 therefore comes out 300x400. The input is neither recycled nor
     * changed, and it must be non-null.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate((float) angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotatedBitmap;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the image
     * dimensions; the second decodes pixels at a power-of-two inSampleSize. If the source is at
     * least reqWidth by reqHeight, the result stays at least that large, and at least one side
     * ends up less than twice its request. A missing file prints the exception and returns null;
     * BitmapFactory itself returns null for data it cannot decode.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();

        try {
            File e = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // In bounds mode this call fills only options and returns no bitmap, so its result is
            // ignored. A fresh stream is opened for the second pass because this one has already
            // been consumed.
            BitmapFactory.decodeStream(new FileInputStream(e), null, options);
            int height = options.outHeight;
            int width = options.outWidth;
            // Example: a 4000x3000 file with a 1000x700 request. Halving from 1 gives 2000x1500,
            // both still large enough, so the size becomes 2. The next halving gives 1000x750, so
            // it becomes 4. Then 500 falls below 1000 and the loop stops, decoding at 4 to about
            // 1000x750.
            int inSampleSize = 1;
            // 宽高减半后仍不小于目标尺寸时，采样率翻倍
            while (width / inSampleSize / 2 >= reqWidth && height / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // A new Options object leaves inJustDecodeBounds false, so this pass really decodes
            // the pixels.
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(e), null, options2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }


    /**
     * Scales src uniformly until it covers dstWidth x dstHeight, then cuts the centered window of
     * that size out of the scaled copy. A null input is returned as null. An input already at the
     * target size is returned as the same instance. A smaller source is scaled up until it covers
     * the target.
     */
    public static Bitmap centerCropBitmap(Bitmap src, int dstWidth, int dstHeight) {
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return src;
        } else {
            int src_w = src.getWidth();
            int src_h = src.getHeight();
            if (src_w == dstWidth && src_h == dstHeight) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return src;
            } else {
                Matrix m = new Matrix();
                // The scale first matches the target height; if the width then falls short, it
                // matches the width instead and lets the height overflow. Example: 400x200 into
                // 100x100 gives 0.5 from the height, and 200 wide covers 100, so it stays 0.5.
                // 200x400 into 100x100 gives 0.25, which is only 50 wide, so it switches to 0.5
                // and yields 100x200.
                float sx = (float) dstHeight / (float) src_h;
                float sy = sx;
                if ((float) src_w * sx < (float) dstWidth) {
                    sx = (float) dstWidth / (float) src_w;
                    sy = sx;
                }

                m.postScale(sx, sy);
                // Measures how far the scaled image overhangs the target on each axis; since one
                // axis was matched exactly, only the other can meaningfully overhang. Half of each
                // overhang is trimmed from the start to center the crop. The 400x200 case
                // overhangs 100 horizontally, so the crop starts at x 50.
                float maxLeft = (float) src_w * sx - (float) dstWidth;
                float maxTop = (float) src_h * sy - (float) dstHeight;
                Bitmap scaled;
                if (maxLeft > 0.0F || maxTop > 0.0F) {
                    scaled = Bitmap.createBitmap(src, 0, 0, src_w, src_h, m, true);
                    int startX = 0;
                    int startY = 0;
                    if (maxLeft > 0.0F) {
                        // The cast binds before the division, so the float overhang is truncated
                        // first and then halved with integer division.
                        startX = (int) maxLeft / 2;
                    }

                    if (maxTop > 0.0F) {
                        startY = (int) maxTop / 2;
                    }

                    Bitmap cropedBitmap = Bitmap.createBitmap(scaled, startX, startY, dstWidth, dstHeight);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cropedBitmap;
                } else {
                    // With no overhang, the scaled copy already has the target size and needs no
                    // crop.
                    scaled = Bitmap.createBitmap(src, 0, 0, src_w, src_h, m, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return scaled;
                }
            }
        }
    }

    /**
     * Draws the bitmap center-cropped: it is scaled uniformly to cover the destination rectangle,
     * centered, and clipped to that rectangle. A null bitmap draws nothing. Cross-multiplying the
     * sizes compares aspect ratios without a float division.
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            int targetWidth = destRight - destLeft;
            int targetHeight = destBottom - destTop;
            canvas.save();
            canvas.clipRect(destLeft, destTop, destRight, destBottom);
            // True when the target is relatively narrower than the bitmap, so matching the height
            // makes the width overflow. Example: a 200x100 bitmap into a 100x100 rect gives
            // 100*100 < 100*200 and a scale of 1. The translate x is destLeft + (100 - 200) / 2 =
            // destLeft - 50, and the clip hides 50 pixels on each side.
            if (targetWidth * bitmapHeight < targetHeight * bitmapWidth) {
                float centerCropScale1 = (float) targetHeight / (float) bitmapHeight;
                // The offset is in destination pixels because translate runs before scale, so it
                // is not scaled itself. The bitmap is then drawn at 0,0 in the scaled space.
                canvas.translate(destLeft + (targetWidth - (int) ((float) bitmapWidth * centerCropScale1)) / 2, destTop + (targetHeight - (int) ((float) bitmapHeight * centerCropScale1)) / 2);
                canvas.scale(centerCropScale1, centerCropScale1);
            } else {
                // Otherwise the width is matched, and the extra height is centered and clipped the
                // same way.
                float centerCropScale = (float) targetWidth / (float) bitmapWidth;
                canvas.translate(destLeft + (targetWidth - (int) ((float) bitmapWidth * centerCropScale)) / 2, destTop + (targetHeight - (int) ((float) bitmapHeight * centerCropScale)) / 2);
                canvas.scale(centerCropScale, centerCropScale);
            }

            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            // restore undoes the clip, translate and scale together, matching the save above.
            canvas.restore();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns a new ARGB_8888 copy of the bitmap with its corners cut to radius rx on both axes,
     * leaving them transparent. The input is not changed. A null bitmap returns null, and an rx of
     * 0 yields a plain copy with square corners.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, float rx) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clears the new bitmap to fully transparent, so only the rounded rectangle drawn next
            // has any coverage.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            // The rounded rectangle acts as an alpha mask, and its color never reaches the result.
            // The next draw uses SRC_IN, which keeps the bitmap's pixels only where the mask has
            // alpha and scales them by it, so the antialiased mask edge carries over.
            canvas.drawRoundRect(rectF, rx, rx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }
    }


    /**
     * Tiles the bitmap at native size across the destination rectangle, starting at its top-left
     * corner, when the bitmap fits inside. A bitmap larger than the rectangle on either axis is
     * stretched to fill it instead. The caller's paint is borrowed: its shader is swapped for the
     * draw and then put back.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint p) {
        long startTime = System.currentTimeMillis();
        if (bitmap.getWidth() <= destRight - destLeft && bitmap.getHeight() <= destBottom - destTop) {
            // The rect starts at 0,0 because the canvas is translated to destLeft,destTop first.
            // Shader tiling is anchored to the canvas origin, so the same translate also makes the
            // first tile begin at the rectangle's corner.
            Rect src = new Rect(0, 0, destRight - destLeft, destBottom - destTop);
            BitmapShader shader = new BitmapShader(bitmap, android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
            // Kept so the paint leaves with the same shader it arrived with, even when that shader
            // is null.
            Shader oldShader = p.getShader();
            p.setShader(shader);
            canvas.save();
            canvas.translate((float) destLeft, (float) destTop);
            canvas.drawRect(src, p);
            p.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bitmap, destLeft, destTop, destRight, destBottom, p);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the bitmap separately on each axis so it exactly fills the destination rectangle,
     * distorting it when the aspect ratios differ. Example: a 50x100 bitmap into a 200x200
     * rectangle scales by 4 horizontally and 2 vertically.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint p) {
        long startTime = System.currentTimeMillis();
        float sx = (float) (destRight - destLeft) / (float) bitmap.getWidth();
        float sy = (float) (destBottom - destTop) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate((float) destLeft, (float) destTop);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, p);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fits the bitmap inside the rectangle. One that already fits is drawn unscaled and centered.
     * A larger one is scaled down uniformly until it fits entirely, centered, leaving empty bands
     * on the other axis. No clip is set, since the scaled image stays within the rectangle.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int destLeft, int destTop, int destRight, int destBottom, Paint p) {
        long startTime = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int targetWidth = destRight - destLeft;
        int targetHeight = destBottom - destTop;
        canvas.save();
        if (bitmapWidth <= targetWidth && bitmapHeight <= targetHeight) {
            canvas.translate(destLeft + (targetWidth - bitmapWidth) / 2, destTop + (targetHeight - bitmapHeight) / 2);
        } else {
            float centerCropScale;
            // This test is the reverse of the one in drawBitmapFit: a relatively wider target
            // matches the height, so the width fits inside. Example: for a 400x200 bitmap into
            // 100x100, 100*200 is not greater than 100*400, so the width is matched at 0.25. That
            // gives 100x50 and a translate y of (100 - 50) / 2 = 25.
            if (targetWidth * bitmapHeight > targetHeight * bitmapWidth) {
                centerCropScale = (float) targetHeight / (float) bitmapHeight;
                canvas.translate(destLeft + (targetWidth - (int) ((float) bitmapWidth * centerCropScale)) / 2, destTop + (targetHeight - (int) ((float) bitmapHeight * centerCropScale)) / 2);
                canvas.scale(centerCropScale, centerCropScale);
            } else {
                centerCropScale = (float) targetWidth / (float) bitmapWidth;
                canvas.translate(destLeft + (targetWidth - (int) ((float) bitmapWidth * centerCropScale)) / 2, destTop + (targetHeight - (int) ((float) bitmapHeight * centerCropScale)) / 2);
                canvas.scale(centerCropScale, centerCropScale);
            }
        }

        canvas.drawBitmap(bitmap, 0.0F, 0.0F, p);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches on the drawable type. For a BitmapDrawable, resizeMode picks the tiled, stretched
     * or centered helper; a NinePatchDrawable gets the rectangle as its bounds and draws itself.
     * Any other drawable type, a null or recycled bitmap, or a resizeMode outside 0 to 2 draws
     * nothing. The bounds set on a nine-patch stay on the drawable after the call.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int resizeMode, int destLeft, int destTop, int destRight, int destBottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (resizeMode) {
                    case 0:
                        drawBitmapTiled(canvas, bitmap, destLeft, destTop, destRight, destBottom, paint);
                        break;
                    case 1:
                        drawBitmapStretched(canvas, bitmap, destLeft, destTop, destRight, destBottom, paint);
                        break;
                    case 2:
                        drawBitmapCenter(canvas, bitmap, destLeft, destTop, destRight, destBottom, paint);
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(destLeft, destTop, destRight, destBottom);
            drawable.draw(canvas);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a Uri to a file path. From KitKat on, getPathFromUri does all the work. Below
     * KitKat, the Uri string is checked against a fixed prefix, returning null on a match;
     * otherwise the content resolver is queried directly.
     */
    public static String getFilePath(final Context context,
                                     final Uri uri) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = getPathFromUri(context, uri);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        } else {
            if (null != uri) {
                String sch = uri.toString();
                // substring throws StringIndexOutOfBoundsException when the Uri string is shorter
                // than the start index.
                sch = sch.substring(10, sch.length());
                if (sch.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            String[] proj = {};
            String path = null;
            Cursor cursor = context
                    .getContentResolver()
                    .query(uri, proj, null, null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor
                        .getColumnIndex(proj[0]);
                path = cursor.getString(column_index);
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }

    }

    /**
     * Maps document, content and file Uris to a path. Document Uris are sorted by authority into
     * three kinds, and each turns the document id into a path or a content-resolver lookup. Other
     * Uris are matched by scheme: one scheme is answered by the last path segment or a query,
     * another by the Uri's own path. Anything unmatched returns null, including a document Uri of
     * another authority or an external-storage id with a non-matching type. TargetApi only informs
     * lint; the runtime check below still guards the document branch.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)

    public static String getPathFromUri(final Context context,
                                        final Uri uri) {
        long startTime = System.currentTimeMillis();

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;


        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Splits the id on a fixed separator into a type before it and a remainder after
                // it. If the id lacks the separator, reading split[1] throws
                // ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {

                    // Appends the remainder to the external storage root with a fixed joiner, so
                    // this path is built without any query.
                    String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return path;
                }

            }
            else if (isNumericIdDocument(uri)) {

                // The document id must be a decimal number here: Long.valueOf throws
                // NumberFormatException otherwise, and this method does not catch it. The number
                // is appended to a fixed base Uri, and that row is looked up without a filter.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String path = queryColumnValue(context, contentUri, null, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type prefix selects the MediaStore collection for images, video or audio on
                // external storage.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The remainder of the document id is passed as the single selection argument,
                // which the resolver binds rather than concatenating into the query text.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{split[1]};

                String path = queryColumnValue(context, contentUri, selection, selectionArgs);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return path;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For Uris of one specific authority, the last path segment is returned directly as
            // the path and no query is made.
            if (isLastSegmentPathUri(uri)) {
                String lastSegment = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lastSegment;
            }

            String path = queryColumnValue(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme, the Uri's decoded path is returned unchanged.
            String path = uri.getPath();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Queries the given Uri and returns the value of a fixed column in the first row.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if the query returned no row.
     */

    public static String queryColumnValue(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        // The column name is fixed here, so every caller reads the same column and callers differ
        // only in Uri and filter.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            // No sort order is given, so the first row is whichever row the provider returns
            // first.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing, where getColumnIndex would return -1.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                String path = cursor.getString(column_index);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True only when the Uri's authority equals a fixed string. Because that constant is the
     * receiver of equals, a null authority gives false instead of throwing. getPathFromUri tests
     * this method and the next two in order, and the first match wins.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * The same authority test with its own string; a match sends the document id through the
     * numeric lookup.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * The same authority test; a match leads to the MediaStore lookup chosen by the id's type
     * prefix.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * The same authority test, used only for non-document Uris of the matched scheme, where a
     * match returns the last path segment as the path.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 将前景图叠加绘制到背景图的左上角
     */
    public static Drawable overlayDrawable(Context context, Drawable bgDrawable,
                                           Drawable overlayDrawable) {
        long startTime = System.currentTimeMillis();
        // The background must report a positive intrinsic size, because createBitmap throws
        // IllegalArgumentException for 0 or for the -1 that drawables without a size return. The
        // result's pixel size is the background's intrinsic size.
        int bgHeight = bgDrawable.getIntrinsicHeight();
        int bgWidth = bgDrawable.getIntrinsicWidth();

        // 建立一个与背景图大小的空图片
        Bitmap tempBitmap = Bitmap
                .createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);// 建立画布，将小图片画上去

        // These locals take the overlay's height and width crosswise, and setBounds below passes
        // them crosswise again. The bounds therefore end up as the overlay's intrinsic width by
        // its intrinsic height.
        int width = overlayDrawable.getIntrinsicHeight();
        int height = overlayDrawable.getIntrinsicWidth();

        // 绘制背景图
        bgDrawable.setBounds(0, 0, bgWidth, bgHeight);
        bgDrawable.draw(canvas);

        // Drawn after the background so the overlay lands on top; any part beyond the background
        // is cut off at the bitmap's edges.
        overlayDrawable.setBounds(0, 0, height, width);
        overlayDrawable.draw(canvas);

        // 转为背景图drawable
        BitmapDrawable d = new BitmapDrawable(tempBitmap);
        // Setting the target density makes the drawable report its size for the display's density
        // instead of the bitmap's default density.
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * 将前景图绘制到背景图的右上角，与边缘留出 5 的间距
     */
    public static Drawable mergeDrawables(Context context,
                                          Drawable bgDrawable, Drawable overlayDrawable) {
        long startTime = System.currentTimeMillis();
        int bgHeight = bgDrawable.getIntrinsicHeight();
        int bgWidth = bgDrawable.getIntrinsicWidth();

        // 建立一个与背景图大小的空图片
        Bitmap tempBitmap = Bitmap
                .createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempBitmap);// 建立画布，将小图片画上去

        int width = overlayDrawable.getIntrinsicHeight();
        int height = overlayDrawable.getIntrinsicWidth();

        // 绘制背景图
        bgDrawable.setBounds(0, 0, bgWidth, bgHeight);
        bgDrawable.draw(canvas);

        // Moves the origin left of the right edge by the overlay's intrinsic width (held in
        // height) plus a DensityUtils.dpToPx(5.0F) margin, and down by the same margin. Save and
        // restore keep the shift from affecting later drawing. Example: with a 100-wide
        // background, a 20-wide overlay and a margin of m pixels, the overlay starts at x = 80 -
        // m, y = m.
        canvas.save();
        canvas.translate(bgWidth - height - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        overlayDrawable.setBounds(0, 0, height, width);
        overlayDrawable.draw(canvas);
        canvas.restore();

        // 转为背景图drawable
        BitmapDrawable d = new BitmapDrawable(tempBitmap);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * 按目标尺寸居中裁剪，并绘制为圆角图片
     */
    public static Bitmap cropRoundedCorner(Bitmap src, float rx, int dstWidth, int dstHeight) {
        long startTime = System.currentTimeMillis();
        if (src == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return src;
        } else {
            int src_w = src.getWidth();
            int src_h = src.getHeight();
            int startX = 0;
            int startY = 0;
            int endX = src_w;
            int endY = src_h;
            // rect is the source window in src's own coordinates. It starts as the whole bitmap
            // and is narrowed to the centered part that covers the target once scaled. No scaled
            // intermediate bitmap is made; drawBitmap scales rect into the output in one step.
            Rect rect = new Rect(startX, startY, endX, endY);
            if (src_w != dstWidth || src_h != dstHeight) {
                // Chooses the scale the same way centerCropBitmap does: match the height, or the
                // width if the height match leaves it short.
                float sx = (float) dstHeight / (float) src_h;
                float sy = sx;
                if ((float) src_w * sx < (float) dstWidth) {
                    sx = (float) dstWidth / (float) src_w;
                    sy = sx;
                }
                float maxLeft = (float) src_w * sx - (float) dstWidth;
                float maxTop = (float) src_h * sy - (float) dstHeight;
                if (maxLeft > 0.0F || maxTop > 0.0F) {
                    startX = 0;
                    startY = 0;
                    if (maxLeft > 0.0F) {
                        // Converts the overhang back to source pixels: dstWidth / sx is the source
                        // width that maps onto the target, and half of the rest is trimmed on each
                        // side. Example: 400x200 into 100x100 gives sx 0.5, so 100 / 0.5 = 200
                        // source pixels are kept. Then startX = (400 - 200) / 2 = 100, making rect
                        // 100,0 to 300,200.
                        startX = (int) (src_w - dstWidth / sx) / 2;
                    }

                    if (maxTop > 0.0F) {
                        startY = (int) (src_h - dstHeight / sy) / 2;
                    }

                    // Trims symmetrically: the right and bottom edges are pulled in by the same
                    // amounts as the left and top.
                    rect.set(startX, startY, src_w - startX, src_h - startY);
                }
            }
            // The output is always dstWidth x dstHeight. When the source matches the target, rect
            // stays the whole bitmap and the draw below is a one-to-one copy with rounded corners.
            Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect1 = new Rect(0, 0, output.getWidth(), output.getHeight());
            RectF rectF = new RectF(rect1);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            // Uses the same mask technique as roundBitmap, but the mask covers the output size and
            // the source window is scaled into it.
            paint.setColor(-12434878);
            canvas.drawRoundRect(rectF, rx, rx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(src, rect, rect1, paint);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178422L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }
    }

    /**
     * Overwrites matrix with a map from a srcWidth x srcHeight image to the destination rectangle.
     * setTranslate replaces any earlier content, and preScale applies before it, so a point is
     * scaled first and then moved to dstLeft, dstTop. Each scale is 1.01 times the exact fit, so
     * the mapped image overhangs the right and bottom by one percent. Example: a 200-wide source
     * into a 100-wide rectangle gets 100 * 1.01 / 200 = 0.505 and covers 101 pixels.
     */
    public static void configureScaleMatrix(Matrix matrix, int srcWidth, int srcHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        long startTime = System.currentTimeMillis();
        matrix.setTranslate((float) dstLeft, (float) dstTop);
        float sx = (float) ((dstRight - dstLeft) * 1.01D / srcWidth);
        float sy = (float) ((dstBottom - dstTop) * 1.01D / srcHeight);
        matrix.preScale(sx, sy);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales both sides by ratio and truncates toward zero, so ratio 0.5 on a 101x51 bitmap
     * requests 50x25. src must be non-null, since its size is read before scaleBitmap's null
     * check. A side truncated to 0 makes scaling throw, which scaleBitmap logs and turns into
     * null. A ratio of 1 returns src itself.
     */
    public static Bitmap scaleBitmapByRatio(Bitmap src, float ratio) {
        long startTime = System.currentTimeMillis();
        Bitmap dest = scaleBitmap(src, (int) ((float) src.getWidth() * ratio), (int) ((float) src.getHeight() * ratio));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dest;
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 is ignored. A null bitmap or
     * a failed compression is caught and printed, leaving the result null. Closing a
     * ByteArrayOutputStream has no effect; the finally block exists only because close declares
     * IOException.
     */
    public static byte[] bitmapToByteArray(Bitmap bm) {
        long startTime = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] b = null;

        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            b = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != baos) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178422L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


}
