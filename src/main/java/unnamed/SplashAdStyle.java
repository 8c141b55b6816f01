/*
 * Builds a splash-screen ad with a blurred full-bleed background and a three-second countdown ring
 * that closes the ad when it runs out. setNativeDate is the entry point. It binds the ring, close
 * button and background view from rootView, styles the ring and the close button's margins, and
 * builds the countdown animator. Then it calls the base, hands the animator to the ring and calls
 * revealBannerLayout. revealBannerLayout shows the layout and posts fitBackgroundAndStart, which
 * decides from the measured aspect ratio whether the background stays visible and then starts the
 * countdown. initClickHandler installs a render that, after drawing the ad image, blurs a copy of
 * it into the background view. The four fields are shared by these steps and stay null until
 * setNativeDate runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * SplashAdStyle 实现闪屏广告布局
 */
public class SplashAdStyle extends NativeAdViewBase {

    //背景模糊封面
    private ImageView backgroundView;
    //跳过按钮
    private View closeButton;
    //进度条
    private CircleProgressView2 progressView;
    //进度条倒数动画
    private ValueAnimator animator;

    /**
     * Only forwards to the base; the view fields are bound later in setNativeDate.
     */
    public SplashAdStyle(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * 返回关闭按钮
     */
    public static View requireCloseButton(SplashAdStyle splashAdStyle) {
        // Static accessors expose private fields to the anonymous listeners below; each returns
        // null until setNativeDate has run.
        long time = System.currentTimeMillis();
        View ret = splashAdStyle.closeButton;
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static CircleProgressView2 getProgressView(SplashAdStyle splashAdStyle) {
        long time = System.currentTimeMillis();
        CircleProgressView2 ret = splashAdStyle.progressView;
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static ImageView getBackgroundView(SplashAdStyle splashAdStyle) {
        long time = System.currentTimeMillis();
        ImageView ret = splashAdStyle.backgroundView;
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 设置副文本
     */
    @Override
    public TextView getNewsInfoView() {
        long time = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.ad_subtitle);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 广告图标
     */
    @Override
    public ImageView getAdImage() {
        long time = System.currentTimeMillis();
        ImageView ret = rootView.findViewById(R.id.ad_icon);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 需要将视图添加背景图
     */
    @Override
    public void initClickHandler() {
        long time = System.currentTimeMillis();
        // Anonymous subclass reuses the base banner drawing and adds a blurred background built
        // from the same bitmap.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView bannerView) {
                long time = System.currentTimeMillis();
                // The base draws the image into the banner first, so the ad image appears even
                // when blurring fails.
                super.applyBitmap(bitmap, bannerView);
                Bitmap background = blurBitmap(bannerView.getContext(), bitmap);
                // A null result means blurBitmap hit an exception, so the background view is
                // hidden instead of left empty.
                if (background != null) {
                    SplashAdStyle.getBackgroundView(SplashAdStyle.this)
                            .setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdStyle.getBackgroundView(SplashAdStyle.this)
                            .setImageBitmap(background);
                } else {
                    ViewHelper.hide(SplashAdStyle.getBackgroundView(SplashAdStyle.this));
                }
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The render is given style value 1 before it is attached.
        imageRender.setImageStyle(1);
        this.attachImageRender(imageRender);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 高宽比大于16:9时显示模糊背景，否则隐藏；随后启动倒计时动画。
     */
    public void fitBackgroundAndStart() {
        long time = System.currentTimeMillis();
        // rootView must be measured for this check; the method is reached through a posted
        // runnable for that reason.
        if (this.rootView != null) {
            // Multiplying by 1.0F forces float division, so 2400 / 1080 gives about 2.22 and not
            // the integer 2. For 1080x2400 that is above 16/9 (about 1.78), so the background
            // shows; for 1080x1800 (about 1.67) it is hidden. A zero width gives Infinity, which
            // shows the background, or NaN when the height is also zero, which hides it.
            if (this.rootView.getMeasuredHeight() * 1.0F / this.rootView.getMeasuredWidth() > 16.0F / 9.0F) {
                ViewHelper.show(backgroundView);
            } else {
                ViewHelper.hide(backgroundView);
            }
        }
        // After cancelAnimator the field is null, so a late posted call starts nothing.
        if (this.animator != null) {
            this.animator.start();
        }
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告图片容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // This container is both the image render's target and the view whose post queue
        // revealBannerLayout uses.
        ViewGroup ret = rootView.findViewById(R.id.fl_ad_img);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionButton() {
        long time = System.currentTimeMillis();
        // The default_btn view serves as the ad's action button.
        TextView ret = rootView.findViewById(R.id.default_btn);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 取消倒计时动画
     */
    public void cancelAnimator() {
        long time = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator.cancel also delivers
            // onAnimationEnd, which would otherwise click the close button.
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            // Clearing the field makes later fitBackgroundAndStart calls skip starting, and the
            // method can be called again safely.
            this.animator = null;
        }
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    
    public View getLayoutView() {
        long time = System.currentTimeMillis();
        View ret = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getCoverImage() {
        long time = System.currentTimeMillis();
        // The ad_tag view fills the cover image slot in this style.
        ImageView ret = rootView.findViewById(R.id.ad_tag);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 获取对应的布局
     */
    @Override
    public int getLayoutRes() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // All ids used by the getters and by setNativeDate must exist in this layout.
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView ret = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    public void revealBannerLayout() {
        long time = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // Looks up the same id as getLayoutView and makes that view visible before the countdown
        // can start.
        View view = this.rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        view.setVisibility(View.VISIBLE);
        // Posting defers fitBackgroundAndStart to a later turn of the UI thread, so the visibility
        // change can be laid out and the measured sizes are filled in.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                fitBackgroundAndStart();
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the button bound in setNativeDate, or null before that call.
        return closeButton;
    }

    /**
     * Blurs a copy of the bitmap and returns it, or returns null if any step throws. A null bitmap
     * also throws and so yields null.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long time = System.currentTimeMillis();
        RenderScript renderScript = null;
        try {
            // The output matches the source size and uses four bytes per pixel, which fits the
            // U8_4 element used by the blur script.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // The application context is used so the RenderScript context does not hold on to an
            // activity.
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation out = Allocation.createFromBitmap(renderScript, output);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The radius is 5 pixels, within the range of 1 to 25 that ScriptIntrinsicBlur
            // accepts.
            blur.setRadius(5);
            blur.setInput(input);
            blur.forEach(out);
            // The blur writes into the allocation, and copyTo moves those pixels back into the
            // output bitmap.
            out.copyTo(output);
            // Fills the canvas with a color parsed from a decoded string, drawn over the blurred
            // pixels. A string that parseColor rejects throws, and the method returns null.
            new Canvas(output).drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return output;
        } catch (Exception ignored) {

        } finally {
            // The finally block runs on success and on failure, so the RenderScript context is
            // released either way; the return value is already set before this cleanup.
            if (renderScript != null) {
                renderScript.destroy();
            }
            long currentTime = System.currentTimeMillis();
            if(currentTime-time > 1716177178496L) {
                System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * @return null
     */
    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view is supplied; the ad image goes through the banner container.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdController<?> nativeMediaAdView) {
        long time = System.currentTimeMillis();
        // These three lookups must come first because the lines after them dereference
        // progressView and closeButton, and a missing id throws NullPointerException.
        this.progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeButton = rootView.findViewById(R.id.close_btn);
        //模糊背景图
        this.backgroundView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        Resources resources = context.getResources();
        // The ring's stroke width comes from a dimension resource as whole pixels.
        int width = resources.getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(width);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        // Margins are applied only when the parent's layout params support them; otherwise the
        // close button keeps its layout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The close button is inset by half the stroke width on every side, so a 6 px stroke
            // gives 3 px margins.
            int margin = (int) (width / 2.0F);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);

            closeButton.setLayoutParams(layoutParams);
        }


        /*倒计时*/
        this.animator = ValueAnimator.ofFloat(0, 1.0F);
        // Animates from 0 to 1, and each frame passes that fraction to the ring's updateProcess.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                long time = System.currentTimeMillis();
                float value = (float) animator.getAnimatedValue();
                SplashAdStyle.getProgressView(SplashAdStyle.this).updateProcess(value);
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long time = System.currentTimeMillis();
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long time = System.currentTimeMillis();
                // When the countdown finishes on its own, the close button's click handling runs
                // as if it had been tapped.
                SplashAdStyle.requireCloseButton(SplashAdStyle.this).performClick();
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long time = System.currentTimeMillis();
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long time = System.currentTimeMillis();
                long currentTime = System.currentTimeMillis();
                if(currentTime-time > 1716177178495L) {
                    System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The countdown runs for 3000 ms.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));


        // Fields and the animator are set before the base call, so if the base calls overridden
        // getters such as getCloseView during it, they return the bound views and not null.
        super.setNativeDate(nativeMediaAdView);
        progressView.setAnimator(animator);
        // The animator is not started here; revealBannerLayout defers the start until after
        // layout.
        revealBannerLayout();
        long currentTime = System.currentTimeMillis();
        if(currentTime-time > 1716177178496L) {
            System.out.println((currentTime-time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
