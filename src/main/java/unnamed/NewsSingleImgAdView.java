/*
 * Single-image news-style native ad with its own layout, exposing only a title and an image
 * container to the base renderer. The container found in rootView serves as the ad view and as the
 * target of a BannerImageRender listener set in initClickHandler. The close, description, news
 * info, icon and cover lookups return null, so the base setNativeDate wires no close button for
 * this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends NativeAdViewBase {

  public NewsSingleImgAdView(Context context, ViewGroup parentContainer) {
    super(context, parentContainer);
  }

  @Override
  public int getLayoutRes() {
    long startTime = System.currentTimeMillis();
    // This style uses the style 13 native ad layout.
    int layoutId = R.layout.yg_sdk_native_ad_style_13;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return layoutId;
  }

  @Override
  public TextView getTitleView() {
    long startTime = System.currentTimeMillis();
    // Looked up in rootView on each call, so it is only found once rootView holds the inflated
    // layout; a null rootView throws a NullPointerException.
    TextView titleView = rootView.findViewById(R.id.news_title);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return titleView;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
    // The same container backs getAdView and initClickHandler, and each call repeats the lookup
    // instead of caching the result.
    ViewGroup container = rootView.findViewById(R.id.news_single_img);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return container;
  }

  @NonNull
  @Override
  public View getAdView() {
    long startTime = System.currentTimeMillis();
    // The image container, not rootView, is returned as the ad view.
    ViewGroup bannerContainer = getBannerContainer();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return bannerContainer;
  }

  @Override
  public void initClickHandler() {
    long startTime = System.currentTimeMillis();
    // The listener wraps whatever container the lookup finds now, so this must run after rootView
    // has been inflated.
    setAdListener(new BannerImageRender(getBannerContainer()));
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public View getCloseView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // Returning null makes the base setNativeDate skip close-button setup for this style.
    return null;
  }

  @Override
  public TextView getDescriptionView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // This style provides no description view.
    return null;
  }

  @Override
  public TextView getNewsInfoView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // This style provides no news info view.
    return null;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // This style provides no icon view.
    return null;
  }

  @Override
  public ImageView getCoverImage() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178488L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    // This style provides no cover image; the image goes into the banner container instead.
    return null;
  }
}
