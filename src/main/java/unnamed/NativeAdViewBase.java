/*
 * Base for native ad views that adds close handling on top of the parent's ad binding.
 * setNativeDate runs the parent binding first. When a close view exists, it then attaches a
 * handler that detaches the ad's views, tells the ad listener the ad closed and records the click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdViewBase extends AbstractNativeAdRender {

  public NativeAdViewBase(Context context, ViewGroup container) {
    super(context, container);
  }

  /**
   * Removes the ad in two steps: the parent container first, if its class is one of four known
   * names, then rootView itself. Each removal swallows its own exception, so the listener is still
   * told.
   */
  @SensorsDataInstrumented
  private void onAdCloseClick(NativeAdController<?> ad, View closeView) {
    long startTime = System.currentTimeMillis();
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      try {
        Class<? extends ViewGroup> viewGroup = parent.getClass();
        String className = viewGroup.getName();
        // Names are compared with the full name from getName, so a subclass of a known container
        // does not match.
        boolean isKnownContainer = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(className);
        if (isKnownContainer || StringDecoder.decode(new byte[] {}, new byte[] {}).equals(className)) {
          isKnownContainer = true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(className)) {
          isKnownContainer = true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(className)) {
          isKnownContainer = true;
        }
        if (isKnownContainer) {
          ViewHelper.removeFromParent(parent);
        }
      } catch (Exception r) {
        // removal is best effort
      }
    }
    try {
      ViewHelper.removeFromParent(rootView);
    } catch (Exception r) {
      // removal is best effort
    }
    AdListener5 listener = ad.getAdListener();
    if (listener != null) {
      listener.onAdClosed();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(closeView);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178478L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void setNativeDate(NativeAdController<?> ad) {
    long startTime = System.currentTimeMillis();
    super.setNativeDate(ad);
    View closeView = getCloseView();
    // A subclass whose getCloseView returns null gets no close handling, and its close view keeps
    // the visibility set in the layout.
    if (ad != null && closeView != null) {
      closeView.setVisibility(View.VISIBLE);
      // The lambda keeps the ad bound here, so a later call replaces the listener with one for the
      // new ad.
      closeView.setOnClickListener(v -> onAdCloseClick(ad, v));
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716177178478L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /** 跑马灯边框的显示（有跑马灯的样式覆盖） */
  public void setMarqueeVisible(boolean visible) {
  }

  /** 展示样式 */
  public void render(boolean skipPre) {
    // Base rendering makes rootView visible through ViewHelper.
    ViewHelper.show(rootView);
  }
}
