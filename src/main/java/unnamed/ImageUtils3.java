/*
 * Static Android bitmap helpers: they turn a content Uri into a file path, decode, rotate, crop
 * and round bitmaps, and draw bitmaps or drawables into a rectangle on a Canvas. getPath first
 * copies the image into the app's external pictures directory through saveBitmapToPictures. Only
 * when that yields no path does it fall back to getPathKitKat and getDataColumn, which query the
 * ContentResolver. drawDrawableWithMode uses the MODE_ constants to send a BitmapDrawable to the
 * centered, stretched or tiled routine, and the tiled routine itself falls back to stretching.
 * decodeBitmapWithRotation chains readPictureDegree, decodeSampledBitmap and rotateBitmap, and the
 * class holds no mutable state.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils3 {
    /**
     * These values pick the routine drawDrawableWithMode uses for a BitmapDrawable; any other int
     * value draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * True when the Uri's authority equals the string StringDecoder.decode returns; getPathKitKat
     * uses it to choose the branch that appends a numeric id, and a null uri throws
     * NullPointerException.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri
                .getAuthority());
    }
    /**
     * Gets a path in stages: it loads the whole image through MediaStore and saves it as a JPEG
     * named by a decoded prefix plus the current time in milliseconds, returning that new file's
     * path. Any exception in this stage is swallowed so the later strategies still run.
     */
    public static String getPath(Context ctx, Uri uri) {
        String imaPath = null;
        try {
            Bitmap bm = MediaStore.Images.Media.getBitmap(ctx.getContentResolver(), uri);
            imaPath = saveBitmapToPictures(ctx, StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + System.currentTimeMillis(), bm);

        } catch (Exception e) {

        }
        // imaPath stays null when getBitmap throws, when saving throws, or when
        // saveBitmapToPictures found no usable directory.
        if (null != imaPath) return imaPath;
        // On API 19 and later this return ends the method, so the prefix check and direct query
        // below run only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(ctx, uri);
        }
        if (null != uri) {
            String url = uri.toString();
            // The substring skips the first ten characters of the Uri string; a Uri string shorter
            // than ten characters makes substring throw StringIndexOutOfBoundsException.
            if (url.substring(10, url.length()).startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                return null;
            }
        }
        String[] proj = {};
        String path = null;
        // When the resolver returns no cursor, path stays null and null is returned.
        Cursor cursor = ctx.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndex(proj[0]);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }
    /**
     * Same authority comparison as the other is...Document checks; a match sends getPathKitKat to
     * the branch that maps the id's type prefix to a MediaStore collection.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri
                .getAuthority());
    }
    /**
     * Document Uris are split by authority: external storage ids become a path under the external
     * storage directory, download ids become a content Uri with the id appended, and media ids are
     * looked up in the images, video or audio collection. Other Uris are judged by scheme: one
     * scheme is queried through the resolver, and another returns uri.getPath(). Anything
     * unmatched returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        // DocumentsContract.isDocumentUri exists only from KitKat on, so this guard keeps callers
        // on older releases out of the document branch.
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The id is split by a decoded separator into a type in split[0] and the remainder
                // in split[1]; an id without the separator makes split[1] throw
                // ArrayIndexOutOfBoundsException.
                String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String type = split[0];
                // When the type does not match, this branch falls through to the final return
                // null.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the document id is not a plain
                // number.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{},
                                new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);

            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String type = split[0];
                // contentUri stays null when the type matches none of the three decoded strings,
                // and that null is what getDataColumn receives.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The selection is paired with split[1] as its only argument, so the query looks
                // up the row for that id within the chosen collection.
                selection = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            // Reached for any Uri that is not a document Uri, whatever the release.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equalsIgnoreCase(uri
                    .getScheme())) {
                // Uris with this authority return their last path segment directly, without a
                // resolver query.
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }
                return getDataColumn(context, uri, null, null);
            } else if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equalsIgnoreCase(uri
                    .getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {

        // Bitmap.createBitmap with a rotation matrix sizes the result to the rotated bounds, so
        // angle 90 on a 400x300 bitmap gives 300x400; filtering smooths the resampling, and the
        // source bitmap is not recycled.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return rotateBitmap;

    }
    /**
     * 根据指定模式进行绘制
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int backgroundDrawableMode, int left, int top, int right, int bottom, Paint paint){
        // Only BitmapDrawable and NinePatchDrawable are drawn; other Drawable types are ignored. A
        // null or recycled bitmap is skipped because drawing a recycled bitmap throws. A
        // nine-patch stretches through its own patch data, so it only gets bounds and ignores the
        // mode.
        if(drawable instanceof BitmapDrawable){
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if(bitmap == null || bitmap.isRecycled()){
                return;
            }
            switch(backgroundDrawableMode){
                case MODE_CENTER:
                    drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case MODE_TILE:
                    drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if(drawable instanceof NinePatchDrawable){
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }
    public static Bitmap centerCrop(Bitmap bitmap, int targetw, int targeth) {
        // Returns the same instance for null or for an exact size match. Otherwise it scales
        // uniformly to cover targetw x targeth and cuts the centered part: 400x200 to 100x100
        // gives scale 0.5, a 200x100 bitmap, xOffset 50, and a crop at (50,0) of 100x100.
        if (bitmap == null) {
            return bitmap;
        }
        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        if (bwidth == targetw && bheight == targeth) {
            return bitmap;
        }
        float yScale = targeth / (float) bheight;
        // The larger of the two ratios wins, so neither side ends below the target: 100x400 to
        // 100x100 gives yScale 0.25, and since 25 is less than 100, scale becomes 1.0.
        float scale = bwidth * yScale < targetw ? targetw / (float) bwidth : yScale;
        Matrix mScale = new Matrix();
        mScale.postScale(scale, scale);
        int xOffset = 0;
        int yOffset = 0;

        if (scale * bwidth - targetw > 0) {
            xOffset = ((int) (bwidth * scale - targetw)) / 2;
        }
        if (scale * bheight - targeth > 0) {
            yOffset = ((int) (bheight * scale - targeth)) / 2;
        }
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, (int) bwidth, (int) bheight, mScale, true);
        // Only when the scaled bitmap exceeds the target on some side is it cut; otherwise the
        // scaled bitmap is returned as is.
        if (scale * bwidth - targetw > 0 || scale * bheight - targeth > 0) {
            return Bitmap.createBitmap(bitmap2, xOffset, yOffset, targetw, targeth);
        } else {
            return bitmap2;
        }
    }
    public static boolean isExternalStorageDocument(Uri uri) {
        // Authority comparison that sends getPathKitKat to the external storage branch, which
        // builds a path from the document id.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri
                .getAuthority());
    }
    /**
     * 将给定的图片按照其原始大小，居中绘制。绘制区域过小时，按自身比例缩小后居中绘制。
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        // Draws at natural size, centered, when the bitmap fits; otherwise it scales uniformly to
        // fit inside. For a 200x100 area and a 400x100 bitmap, scale is 200/400 = 0.5, the bitmap
        // is drawn 200x50, and it is shifted 25 down from top.
        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        int width = right-left;
        int height = bottom-top;
        // save and restore keep the caller's canvas matrix unchanged after the translate and
        // scale.
        canvas.save();
        if(bwidth<=width && bheight<=height){
            canvas.translate(left+(width-bwidth)/2, top+(height-bheight)/2);
        } else {
            float scale;
            // Cross-multiplying compares aspect ratios without division: an area relatively wider
            // than the bitmap lets height limit the scale.
            if(width*bheight>height*bwidth){
                scale = (float)height/(float)bheight;
                canvas.translate(left+(width-(int)(bwidth*scale))/2, top+(height-(int)(bheight*scale))/2);
                canvas.scale(scale, scale);
            } else {
                scale = (float)width/(float)bwidth;
                canvas.translate(left+(width-(int)(bwidth*scale))/2, top+(height-(int)(bheight*scale))/2);
                canvas.scale(scale, scale);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
    /**
     * 在右上角绘制角标，得到新的Drawable
     *
     * @param context   context
     * @param drawable  背景图
     * @param drawable1 角标
     * @return 新的Drawable
     */
    public static Drawable mergeDrawableWithBadge(Context context, Drawable drawable, Drawable drawable1) {
        // Renders drawable at its intrinsic size into a new ARGB bitmap, then draws drawable1 at
        // its own intrinsic size near the top-right corner, inset on the right and top by the
        // value DensityUtils3.dpToPx(5.0F) returns. A drawable whose intrinsic width or height is
        // not positive makes createBitmap throw IllegalArgumentException.
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int h_b = drawable1.getIntrinsicHeight();
        int w_b = drawable1.getIntrinsicWidth();

        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        canvas.save();
        canvas.translate(w - w_b - DensityUtils3.dpToPx(5.0F), DensityUtils3.dpToPx(5.0F));
        drawable1.setBounds(0, 0, w_b, h_b);
        drawable1.draw(canvas);
        canvas.restore();

        BitmapDrawable drawable2 = new BitmapDrawable(bmp);
        // Setting the target density makes the returned drawable report its size for the current
        // display's density.
        drawable2.setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable2;
    }
    /**
     * 剪切图片，带圆角
     */
    public static Bitmap cropAndRoundCorner(Bitmap bitmap, float roundPx, int width, int height) {
        // Picks a centered source rectangle with the target's aspect ratio and draws it scaled
        // into a width x height output masked by a rounded rectangle. For 400x200 into 100x100,
        // scale is 0.5, xExcess is 400 - 200 = 200, xOffset is 100, and the source (100,0,300,200)
        // is drawn into 100x100.
        if (bitmap == null) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Rect rect = new Rect(0, 0, w, h);
        if (w != width || h != height) {
            float scale = height / (float) h;
            if (w * scale < width) scale = width / (float) w;

            if (w * scale - width > 0 || h * scale - height > 0) {
                float xExcess = w - width / scale;
                int xOffset = xExcess > 0 ? (int) xExcess / 2 : 0;
                float yExcess = h - height / scale;
                int yOffset = yExcess > 0 ? (int) yExcess / 2 : 0;
                rect.set(xOffset, yOffset, w - xOffset, h - yOffset);
            }
        }

        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        //使用Paint设置抗锯齿
        final Paint paint = new Paint();

        final Rect rect2 = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect2);

        paint.setAntiAlias(true);

        //设置画布背景色为透明
        canvas.drawARGB(0, 0, 0, 0);
        // Only this color's opaque alpha matters: SRC_IN replaces it with the bitmap's pixels, so
        // the gray never shows.
        paint.setColor(0xff424242);

        //先画出一个圆角矩形控制四个角的弧度
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        //只绘制新绘制的图形和之前的相交的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //圆角矩形和图片绘制中间相交的部分
        canvas.drawBitmap(bitmap, rect, rect2, paint);
        return output;
    }
    /**
     * 将给定的图片按自身比例缩放至铺满绘制区域并居中绘制，超出部分裁剪。
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        // Covers the area and centers the bitmap, clipping the overflow. For a 200x100 area and a
        // 100x100 bitmap, scale is 2, the bitmap is drawn 200x200 and shifted 50 above top, and
        // the clip trims 50 from top and bottom.
        if(bitmap == null){
            return;
        }
        int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();
        int width = right-left;
        int height = bottom-top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        float scale;
        // This test is the reverse of drawBitmapCenter's, so the larger ratio is chosen and the
        // bitmap covers the area instead of fitting inside it.
        if(width*bheight<height*bwidth){
            scale = (float)height/(float)bheight;
            canvas.translate(left+(width-(int)(bwidth*scale))/2, top+(height-(int)(bheight*scale))/2);
            canvas.scale(scale, scale);
        } else {
            scale = (float)width/(float)bwidth;
            canvas.translate(left+(width-(int)(bwidth*scale))/2, top+(height-(int)(bheight*scale))/2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
    /*
     * 保存图片到应用的外部图片目录，并返回保存后的文件路径
     */
    public static String saveBitmapToPictures(Context context, String name, Bitmap bm) {
        // Writes bm as a JPEG at quality 100 into the app-specific external pictures directory,
        // using name as the file name without adding an extension. It returns the absolute path,
        // or null when the directory is unavailable or any exception occurs. mkdir creates only
        // the last directory level.
        String filePath = null;
        FileOutputStream fos = null;
        try {
            File destDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (destDir != null && (destDir.exists() || destDir.mkdir())) {
                File destPicture = new File(destDir, name);
                fos = new FileOutputStream(destPicture);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                filePath = destPicture.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file on both paths; a failing close is ignored, and
            // a path already set is still returned.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        return filePath;
    }
    public static Bitmap toRoundCorner(Bitmap bitmap, float roundPx) {
        // Same masking as cropAndRoundCorner but with no scaling: the output keeps the bitmap's
        // size, and one rectangle serves as both source and destination.
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        //使用Paint设置抗锯齿
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        //设置画布背景色为透明
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        //先画出一个圆角矩形控制四个角的弧度
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        //只绘制新绘制的图形和之前的相交的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //圆角矩形和图片绘制中间相交的部分
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options;
        // Two passes: a bounds-only decode fills outWidth and outHeight without allocating pixels,
        // then a real decode uses the sample size. Only FileNotFoundException is caught, and it
        // gives null.
        try {
            File f = new File(path);

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, options);

            // Calculate inSampleSize
            int sampleSize = 1;
            // Doubles sampleSize while one more halving still keeps both sides at or above the
            // request. For 4000x3000 with 1080x720, the loop reaches 2, then stops because 1000 is
            // less than 1080, giving about 2000x1500.
            while ((options.outWidth / sampleSize / 2) >= reqWidth
                    && (options.outHeight / sampleSize / 2) >= reqHeight) {
                sampleSize *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sampleSize;
            FileInputStream fisRecyle = new FileInputStream(f);

            return BitmapFactory.decodeStream(fisRecyle, null, o2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        // Returns the string in the decoded column of the first result row, or null when there is
        // no cursor or no rows; getColumnIndexOrThrow throws IllegalArgumentException when that
        // column is absent.
        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            // finally closes the cursor even when the query or column lookup throws.
            if (cursor != null) cursor.close();
        }
        return null;
    }
    public static boolean isGooglePhotosUri(Uri uri) {
        // Authority comparison; in getPathKitKat, a match returns the Uri's last path segment
        // instead of querying.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri
                .getAuthority());
    }

    /**
     * 将下面的图片放到上面的图片上，覆盖，得到了新的Drawable
     *
     * @param context   context
     * @param drawable  背景图
     * @param drawable1 角标
     * @return 新的Drawable
     */
    public static Drawable mergeDrawables(Context context, Drawable drawable, Drawable drawable1) {
        // Like mergeDrawableWithBadge, but drawable1 is drawn at the top-left origin with no
        // inset; the canvas is sized by the first drawable, so any part of drawable1 beyond it is
        // cut off.
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int h_b = drawable1.getIntrinsicHeight();
        int w_b = drawable1.getIntrinsicWidth();

        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        drawable1.setBounds(0, 0, w_b, h_b);
        drawable1.draw(canvas);
        BitmapDrawable drawable2 = new BitmapDrawable(bmp);
        drawable2.setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable2;
    }
    /**
     * 按照Tile模式绘制。图片大于绘制区域时改为拉伸绘制。
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        // Repeats the bitmap across the area when it fits: a 50x50 bitmap in a 120x60 area gives
        // two full tiles plus a 20-wide part across, and one tile plus a 10-high part down. A
        // bitmap larger than the area is stretched instead.
        int bwidth = bitmap.getWidth();
        int width = right-left;
        if(bwidth<=width && bitmap.getHeight()<=(bottom-top)){
            Rect rect = new Rect(0, 0, width, bottom-top);
            BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The old shader is restored afterwards so the caller's Paint is left as it was.
            Shader oldShader = paint.getShader();
            paint.setShader(bs);
            canvas.save();
            // Shaders work in canvas coordinates, so translating before drawing the rectangle at
            // 0,0 starts the first tile at (left, top).
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(oldShader);
            canvas.restore();
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
    }
    public static void setScaleMatrix(Matrix mx, int imgWidth, int imgHeight,
                                      int left, int top, int right, int bottom) {

        // Maps an imgWidth x imgHeight image onto the rectangle, enlarged by 1.01: 100x50 onto
        // 200x100 gives scale 2.02 on both axes, covering 202x101. preScale applies the scale to
        // points before the translation.
        mx.setTranslate(left, top);
        mx.preScale((float) ((right - left) * 1.01 / imgWidth),
                (float) ((bottom - top) * 1.01 / imgHeight));
    }
    /*
    *读取图片属性：旋转的角度
    *@param path 图片绝对路径
    *@return degree 旋转的角度
    */
    public static int readPictureDegree(String path) {
        // Reads the integer EXIF orientation from the tag named by the decoded string, defaulting
        // to ORIENTATION_NORMAL. Only the three rotate values map to 90, 180 or 270; flips,
        // transposes, the default and read failures all give 0. The result is logged at error
        // level every time.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + degree);
        return degree;
    }
    /**
     * 将给定的图片进行拉伸绘制。绘制区域为给定的矩形。
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint){
        // The x and y scales are separate, so the aspect ratio can change: 100x50 into 300x300
        // gives scalex 3 and scaley 6.
        float scalex = (float)(right-left)/(float)bitmap.getWidth();
        float scaley = (float)(bottom-top)/(float)bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scalex, scaley);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
    /**
     * 按照最适宜的角度来解压图片
     */
    public static Bitmap decodeBitmapWithRotation(String filePaths, int mScreenWidth, int mScreenHeight) {
        try {
            // The sample size is worked out on the stored, unrotated dimensions. If decoding
            // returns null and degree is not zero, rotateBitmap throws NullPointerException, which
            // the catch turns into null.
            int degree = ImageUtils3.readPictureDegree(filePaths);
            Bitmap bitmap = decodeSampledBitmap(filePaths, mScreenWidth, mScreenHeight);
            if (degree == 0) {
                return bitmap;
            } else {
                return ImageUtils3.rotateBitmap(degree, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
