/*
 * Renders a native ad into a given container, either as one image downloaded from the ad's first
 * image URL or by hosting the ad's own view, and then sizes the container to fit the content.
 * bindData chooses the path. Images go through createImageView, loadImage with the Universal Image
 * Loader and, on success, applyBitmap on the UI thread. Failures route through retryLoad to
 * loadWithRetry, which allows one reload. Ad views are sized after layout by fitViewHeight or
 * adjustMediaLayout, depending on videoMode. The shape fixed by the constructor, imageStyle and
 * the attempt and layout counters are shared state, so setVideoMode must come before bindData and
 * setImageStyle before the bitmap is applied or the ad view is laid out.
 */
package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRender extends FloatValueHolder {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Default value of imageStyle. In this style applyBitmap keeps tall bitmaps at the 16:9
     * height, and fitViewHeight forces portrait ad views into a 16:9 frame.
     */
    public static final int STYLE_DEFAULT = 1;

    /**
     * Counts loads started by loadWithRetry. It is set to zero only in the constructors, so the
     * one-retry limit covers the whole life of the instance, not each bindData call.
     */
    private int loadAttempts;

    /**
     * In createImageView a circle takes precedence over both cornerRadius and customCorners.
     */
    private boolean autoCircle;
    /**
     * One radius for all four corners. The shorter constructors pass -1, and any value not above 0
     * means no uniform rounding.
     */
    private int cornerRadius;
    /**
     * Set only by the four-corner constructor, which also sets cornerRadius to -1 and autoCircle
     * to false so that this branch is the one reached in createImageView.
     */
    private boolean customCorners;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    /**
     * First URL from the ad's image list, kept in a field so a retry reloads the same image.
     */
    private String imageUrl;
    /**
     * Lets applyBitmap attach at most one layout listener while the container still has no width.
     */
    private boolean layoutListenerAdded;
    /**
     * Counts deferred re-applies of the bitmap. Only the callback that reads 0 goes on, so the
     * deferred apply runs at most once per instance.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Read synchronously in bindData: 0 sizes the ad view with fitViewHeight, 1 with
     * adjustMediaLayout, and any other value leaves its size alone.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Read later, when the bitmap is applied or the ad view is laid out, not at the moment it is
     * set.
     */
    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * Parent that receives the image view or the ad view and whose height gets adjusted. When it
     * is null, bindData adds nothing.
     */
    public ViewGroup container;

    public BannerImageRender(ViewGroup container) {
        this(container, false);
    }

    /**
     * A true flag gives a circular image view. The radius is -1, so no corner rounding applies.
     */
    public BannerImageRender(ViewGroup container, boolean isCircle) {
        this(container, isCircle, -1);
    }

    public BannerImageRender(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageRender(ViewGroup container, boolean isCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = isCircle;
        this.cornerRadius = cornerRadius;
        this.loadAttempts = 0;
    }

    /**
     * The arguments come in the order top-left, bottom-right, bottom-left, top-right, each stored
     * in the field of the same name, so callers must follow this order and not a clockwise one.
     */
    public BannerImageRender(ViewGroup container,
                             int topLeft, int bottomRight, int bottomLeft, int topRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;

        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        this.loadAttempts = 0;
    }

    /**
     * With no ad view, only the first image URL is used, and a null or empty list adds nothing.
     * The image view is added at once, filling the container (-1 is MATCH_PARENT for both
     * dimensions), and receives its bitmap only when the load completes.
     */
    @Override
    public void bindData(NativeAdController<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        if (container != null && null != nativeAd) {
            View adView = nativeAd.getAdView();
            if (null == adView) {
                List<String> images = nativeAd.getImageUrls();
                if (null == images || images.size() == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178476L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Created before the load starts so the listener can capture it and pass it on to
                // applyBitmap.
                ImageView imageView = createImageView();
                imageUrl = images.get(0);
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
                // The same listener object is reused on the retry, so a second failure comes back
                // to onLoadingFailed and is stopped by loadWithRetry.
                loadImage(new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Posting queues applyBitmap on the container's UI thread, where views and
                        // layout params may be changed.
                        BannerImageRender.this.container.post(() -> applyLoadedBitmap(loadedImage, imageView));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Hands the bitmap and the captured image view to the outer applyBitmap.
                    private void applyLoadedBitmap(Bitmap loadedImage, ImageView imageView) {
                        long startTime = System.currentTimeMillis();
                        applyBitmap(loadedImage, imageView);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        long startTime = System.currentTimeMillis();
                        // Goes through the static retryLoad, which reaches the private
                        // loadWithRetry with this same listener.
                        retryLoad(BannerImageRender.this, this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178475L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                container.addView(imageView, -1, -1);
            } else {
                // A view can have only one parent, and adding one that still has a parent throws,
                // so the ad view is detached first.
                ViewHelper.removeFromParent(adView);
                container.addView(adView, -1 , -1);
                // Both modes defer sizing to a global layout listener, because the ad view has no
                // measured size until it is laid out.
                switch (videoMode) {
                    case 0:
                        fitViewHeight(adView);
                        break;
                    case 1:
                        adjustMediaLayout(adView);
                        break;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached through retryLoad from the failure callback. The first failure raises the count to 1
     * and reloads; the second raises it to 2, logs an error and gives up. This allows at most two
     * loads in total.
     */
    private void loadWithRetry(SimpleImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        loadAttempts++;
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAttempts);
        // Only a single reload is attempted after a failure
        if (loadAttempts > 1) {
            LogUtil.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178476L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty URL starts no load, and the listener is then never called.
     */
    private void loadImage(ImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getImageLoaderConfig(), listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks one of four shapes in a fixed order: circle, uniform radius, four custom corners, or
     * otherwise a plain ImageView. CENTER_CROP is only the starting scale type; applyBitmap may
     * switch it to FIT_XY.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Affects only later bindData calls; an ad view that is already added is not sized again.
     */
    public void setVideoMode(@VideoMode int mode) {
        long startTime = System.currentTimeMillis();
        videoMode = mode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageStyle(@ImageStyle int style) {
        long startTime = System.currentTimeMillis();
        imageStyle = style;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the container height from the container width and the bitmap's aspect ratio, then shows
     * the bitmap. If the container has no width yet, the bitmap is shown without resizing and the
     * whole method runs again once, after the image view's next layout.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        final int cw = container.getWidth();
        int newHeight;
        if (cw == 0) {
            // Container not measured yet: apply again once the image view has been laid out
            if (!layoutListenerAdded) {
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is set before the listener exists. A later zero-width call, including
                // the deferred one, therefore just shows the bitmap and adds no further listener.
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // The listener removes itself so it fires once; the shared counter below
                        // also guards the re-apply.
                        imageView.removeOnLayoutChangeListener(this);
                        if (getLayoutCounter(BannerImageRender.this).getAndIncrement() == 0) {
                            applyBitmap(bitmap, imageView);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178476L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            }
        } else {
            // Example: a container width of 1080 gives a default height of 607 (1080 / 1.7777778 =
            // 607.5, truncated).
            int defaultHeight = (int) (cw / 1.7777778F);
            // Example: an 800x1200 bitmap gives a ratio of about 0.667, which is at most 0.8, so
            // in the default style the height stays at 607.
            double ratio = (double) bw / bh;
            // Tall images in the default style keep the 16:9 banner height
            if (imageStyle == STYLE_DEFAULT && ratio <= 0.8) {
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                newHeight = defaultHeight;
            } else {
                // In every other case the height follows the bitmap's own ratio, and FIT_XY fills
                // the view without cropping. Example: a 1200x600 bitmap in a 1080-wide container
                // gives ratio 2.0 and height 540.
                newHeight = (int) (cw / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            }
            LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bw + StringDecoder.decode(new byte[]{}, new byte[]{}) + bh
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cw + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            // The height is always written, but a relayout is requested only when it differs from
            // the 16:9 default. When the two are equal, the value takes effect in the next layout
            // pass.
            container.getLayoutParams().height = newHeight;
            if (defaultHeight != newHeight) {
                LogUtil.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.requestLayout();
            }
        }
        // Runs in every branch, including the unmeasured one, so the image is visible even before
        // it is sized.
        imageView.setImageBitmap(bitmap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors let the anonymous listeners reach private state through the instance
     * they capture.
     */
    public static AtomicInteger getLayoutCounter(BannerImageRender render) {
        long startTime = System.currentTimeMillis();
        AtomicInteger layoutCounter = render.layoutCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutCounter;
    }

    public static int getImageStyle(BannerImageRender render) {
        long startTime = System.currentTimeMillis();
        int imageStyle = render.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Entry point that the failure callback uses to reach loadWithRetry.
     */
    public static void retryLoad(BannerImageRender render, SimpleImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        render.loadWithRetry(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Waits for the ad view's next global layout, reads its measured size and picks a ratio. It
     * then sets the container height to containerWidth / ratio and requests layout only when that
     * height changes. The listener removes itself first, so it runs once.
     */
    public void fitViewHeight(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int imageWidth = view.getWidth();
                int imageHeight = view.getHeight();
                double ratio = (double) imageWidth / imageHeight;
                boolean isDefaultStyle = getImageStyle(BannerImageRender.this) == STYLE_DEFAULT;
                // Landscape keeps its own ratio in the default style, portrait keeps it otherwise
                if (imageHeight < imageWidth) {
                    if (!isDefaultStyle) {
                        // 0.5625 is 9/16, so outside the default style a landscape view gets a
                        // portrait frame. A 1080-wide container would become 1920 high.
                        ratio = 0.5625;
                    }
                } else if (isDefaultStyle) {
                    // Example: a portrait view in the default style inside a 1080-wide container
                    // gives 1080 / 1.7777778, truncated to 607.
                    ratio = 1.7777777910232544;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int newHeight = (int) ((float) containerWidth / ratio);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // Nothing is written when the height already matches, which avoids an extra layout
                // pass.
                if (newHeight != containerHeight) {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For a MediaViewLayout, the inner media view is measured and resized, not the wrapper. Unlike
     * fitViewHeight, the listener stays attached until a resize is applied, so it runs on every
     * global layout until then. While the media view has no size, that pass is skipped.
     */
    public void adjustMediaLayout(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                View v = view;
                if (v instanceof MediaViewLayout) {
                    v = ((MediaViewLayout) v).getMediaView();
                }
                int imageWidth = v.getWidth();
                int imageHeight = v.getHeight();
                if (imageWidth == 0 || imageHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716177178476L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Example: 720x1280 portrait media in a 1080-wide container gets a 16:9 frame
                // height of 607 and a width of 607 × 0.5625 = 341. 1280x720 landscape media keeps
                // its own ratio and gets 607 high by 1079 wide.
                double ratio = (double) imageWidth / imageHeight;
                double frameRatio;
                boolean needLandscapeExpand;
                // Portrait media is placed inside a 16:9 frame
                if (imageHeight < imageWidth) {
                    needLandscapeExpand = false;
                    frameRatio = ratio;
                } else {
                    frameRatio = 1.7777777910232544;
                    needLandscapeExpand = true;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int newHeight = (int) ((float) containerWidth / frameRatio);
                // Scales the media to the frame height while keeping its own aspect ratio.
                int newWidth = (int) ((float) newHeight * ratio);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + imageWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight);
                LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // The new size is compared with the container's size but applied to the media
                // view.
                if (newHeight != containerHeight || newWidth != containerWidth) {
                    LogUtil.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    v.getLayoutParams().height = newHeight;
                    // A width that truncates to 0, such as with a zero container width, leaves the
                    // width param unchanged.
                    if (newWidth != 0) {
                        v.getLayoutParams().width = newWidth;
                    }
                    // Portrait media leaves bands beside it inside the frame, and these are filled
                    // by a background colour set on the outer view.
                    if (needLandscapeExpand) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // The listener is removed only here, after a resize has been applied.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178476L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178476L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
