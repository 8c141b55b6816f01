/*
 * Loads remote images and Lottie animations into views, routing each URL by its lowercased suffix.
 * Animation suffixes go to Lottie and everything else to Glide, where one suffix turns on caching
 * of the original downloaded data. loadAnimation falls back to loadImageDefault, which calls
 * loadImageSized with 0×0, meaning no size override. loadAnimationWithFallback and
 * loadAnimationFromUrl reuse loadAnimationWithCallback and loadLottieUrl with null callbacks.
 * loadRemoteAnimation instead opens the HTTP connection itself and chooses zip-stream or direct
 * URL playback from the response content type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class ImageLoadHelper {

    /**
     * Checked against the lowercased URL in loadAnimation and preloadMedia; a match sends the URL
     * to Lottie instead of Glide.
     */
    private static final String animationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Checked only in loadAnimation, where a match is played by Lottie just as for
     * animationSuffix; preloadMedia does not test it, so such URLs are preloaded through Glide.
     */
    private static final String otherAnimationSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * URLs ending with this suffix use DiskCacheStrategy.DATA, which keeps the original downloaded
     * bytes in Glide's disk cache rather than decoded or transformed results.
     */
    private static final String dataCacheSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Plays the animation at path as a zip archive or directly from the url,
     * depending on the response content type.
     */
    private static void loadRemoteAnimation(LottieAnimationView lottieAnimationView, String path) {
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    conn.connect();

                    // getErrorStream is non-null only when the server answered with an error body,
                    // and then nothing is played.
                    if (conn.getErrorStream() != null) {
                        return;
                    }
                    // Any status other than 200 ends the run without playing.
                    if (conn.getResponseCode() == 200) {
                        String contentType = conn.getContentType();
                        if (contentType.contains(StringDecoder.decode(new byte[]{},
                                new byte[]{}))) {
                            // The body is read as a zip archive holding the animation and its
                            // assets; the streams stay open until the composition callback.
                            InputStream inputStream = conn.getInputStream();
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition lottieComposition) {
                                    lottieAnimationView.setComposition(lottieComposition);
                                    // -1 is Lottie's infinite repeat count, so the animation
                                    // loops.
                                    lottieAnimationView.setRepeatCount(-1);
                                    lottieAnimationView.playAnimation();
                                    // Streams and connection are closed inside onResult, after the
                                    // factory has finished reading; closing them right after
                                    // fromZipStream could cut the read short.
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        conn.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // For this content type the connection served only as a probe: Lottie
                            // downloads the URL again itself, so the connection is closed right
                            // away.
                            lottieAnimationView.setAnimationFromUrl(path);
                            lottieAnimationView.setRepeatCount(-1);
                            lottieAnimationView.playAnimation();
                            conn.disconnect();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loadAnimation(Context context, LottieAnimationView lottieAnimationView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (lottieAnimationView == null) {
            return;
        }

        // Both suffix branches are identical and keep the view's current repeat count, so unlike
        // loadLottieUrl they do not force looping.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else if (url.toLowerCase().endsWith(otherAnimationSuffix)) {
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } else {
            // LottieAnimationView is an ImageView, so Glide can draw a plain image URL into it as
            // a still picture.
            loadImageDefault(context, lottieAnimationView, url);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageView == null) {
            return;
        }

        // This branch sets no placeholder; only the other branch shows placeholder when the load
        // fails.
        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .error(placeholder)
                    .fallback(placeholder);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * fromUrlSync blocks the calling thread while it downloads and parses the animation, so this
     * belongs off the main thread; any exception is only printed.
     */
    public static void loadCompositionSync(LottieAnimationView view, String url) {
        try {
            view.setComposition((LottieComposition) LottieCompositionFactory.fromUrlSync(AppDialogUtils.getApplication(), url).getValue());
            view.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadAnimationWithCallback(
            LottieAnimationView view,
            String animationUrl,
            String imageUrl,
            LoadCallback loadCallback
    ) {
        // A non-empty animation URL always wins; imageUrl is used only when there is no animation
        // URL, not as a retry after a failed animation load.
        if (!TextUtils.isEmpty(animationUrl)) {
            loadLottieUrl(view, animationUrl,
                    composition -> {
                        if (loadCallback != null) {
                            loadCallback.success();
                        }
                    },
                    error -> {
                        if (loadCallback != null) {
                            loadCallback.error();
                        }
                    }
            );
        } else {
            // IMMEDIATE asks Glide to run this request ahead of others; both listener methods
            // return false, so Glide still puts the drawable or error onto the view after the
            // callback runs.
            Glide.with(view.getContext()).load(imageUrl)
                    .priority(Priority.IMMEDIATE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource
                        ) {
                            if (loadCallback != null) {
                                loadCallback.error();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource
                        ) {
                            if (loadCallback != null) {
                                loadCallback.success();
                            }
                            return false;
                        }
                    })
                    .into(view);
        }
    }

    public static void loadAnimationWithFallback(
            LottieAnimationView view,
            String animationUrl,
            String imageUrl
    ) {
        // With a null callback, success or failure is reported to no one.
        loadAnimationWithCallback(view, animationUrl, imageUrl, null);
    }

    public static void loadAnimationFromUrl(LottieAnimationView view, String animationUrl) {
        // No listeners are attached, so failures never reach the caller; loadLottieUrl still makes
        // the animation loop.
        loadLottieUrl(view, animationUrl, null, null);
    }

    public static void preloadAnimation(String animationUrl) {
        // The returned task is ignored; the call only starts the fetch so its result can sit in
        // Lottie's cache for later use.
        LottieCompositionFactory.fromUrl(AppDialogUtils.getApplication(), animationUrl);
    }

    public static void preloadMedia(Context context, LottieAnimationView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (view == null) {
            return;
        }

        // Only animationSuffix is tested here; every other URL, including those with
        // otherAnimationSuffix, is preloaded by Glide with no view attached.
        if (url.toLowerCase().endsWith(animationSuffix)) {
            LottieCompositionFactory.fromUrl(AppDialogUtils.getApplication(), url);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (imageView == null) {
            return;
        }

        if (url.toLowerCase().endsWith(dataCacheSuffix)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            // Both sides must be positive for an override; e.g. 300×0, or the 0×0 from
            // loadImageDefault, leaves Glide to size the image from the view.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }

            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();

            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }

            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    public static void loadImageDefault(Context context, ImageView imageView, String url) {
        loadImageSized(context, imageView, url, 0, 0);
    }

    public static void loadLottieUrl(
            LottieAnimationView animationView,
            String animationUrl,
            LottieOnCompositionLoadedListener compositionListener,
            LottieListener<Throwable> errorListener
    ) {
        // Does nothing when the URL is empty or the view is null.
        if (!TextUtils.isEmpty(animationUrl) && animationView != null) {
            animationView.setAnimationFromUrl(animationUrl);

            if (errorListener != null) {
                // setFailureListener replaces the view's failure listener, and a null
                // errorListener leaves any earlier one in place; composition listeners are added
                // instead, so they pile up across calls on the same view.
                animationView.setFailureListener(errorListener);
            }

            if (compositionListener != null) {
                animationView.addLottieOnCompositionLoadedListener(compositionListener);
            }

            // -1 makes every animation loaded here loop forever.
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }
}
