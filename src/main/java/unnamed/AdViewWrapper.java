/*
 * Wraps another AdLoadResult so that its ad views sit inside the ad SDK's NativeAdContainer. The
 * constructor moves the delegate's container into a new NativeAdContainer, putting that container
 * into the old parent slot if there is one. Every interface call except getAdContainer is
 * forwarded unchanged to the delegate, and getAdContainer returns the new container instead. Each
 * method times its own work and prints the elapsed milliseconds only when they exceed a fixed
 * threshold; results pass through untouched either way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdViewWrapper implements AdLoadResult {

    /**
     * Receives every forwarded call except getAdContainer; its own container ends up nested inside
     * adContainer once the constructor has run.
     */
    public final AdLoadResult delegate;

    /**
     * Built from the delegate container's context so both views share one Context, then returned
     * by getAdContainer in place of the delegate's container.
     */
    public final NativeAdContainer adContainer;

    public AdViewWrapper(AdLoadResult delegate) {
        this.delegate = delegate;
        // Read once here; later calls to getAdContainer on this wrapper never reach the delegate
        // again.
        ViewGroup wrapperContainer = delegate.getAdContainer();
        adContainer = new NativeAdContainer(wrapperContainer.getContext());
        // Put the native ad container where the original container was
        if (wrapperContainer.getParent() != null) {
            // Only an attached container is swapped out; a detached one is simply nested, and the
            // caller must attach adContainer itself.
            ViewGroup group = (ViewGroup) wrapperContainer.getParent();
            // The index is taken before removal so the new container keeps the same sibling order,
            // e.g. a container at index 2 of 4 children is replaced at index 2.
            int index = group.indexOfChild(wrapperContainer);
            // Removal must come before adContainer.addView below, because Android throws
            // IllegalStateException when a view that still has a parent is added to another group.
            group.removeView(wrapperContainer);
            // Passing the old layout params lets adContainer take the same size and position rules
            // the delegate's container had in this parent.
            group.addView(adContainer, index, wrapperContainer.getLayoutParams());
            // The moved container gets fresh params so it fills adContainer; its old params object
            // now belongs to adContainer.
            wrapperContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Runs whether or not the container had a parent, so adContainer always ends up holding
        // the delegate's container.
        adContainer.addView(wrapperContainer);
    }

    @Override
    public TextView getTitleView() {
        // Elapsed wall-clock milliseconds around the delegate call; output happens only above the
        // threshold, and the returned view is the delegate's own.
        long startTime = System.currentTimeMillis();
        TextView textView = delegate.getTitleView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = delegate.getIconView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = delegate.getBannerContainer();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setCloseVisible(boolean show) {
        long startTime = System.currentTimeMillis();
        delegate.setCloseVisible(show);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = delegate.getDescView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public void bindClickClose(boolean bindClick) {
        long startTime = System.currentTimeMillis();
        delegate.bindClickClose(bindClick);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = delegate.getAdView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        // The cast is unchecked because of erasure, so a caller asking for a ViewGroup subtype
        // that NativeAdContainer is not fails with ClassCastException at its own assignment, not
        // here.
        T t = (T) adContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public ImageView getVideoView() {
        long startTime = System.currentTimeMillis();
        ImageView videoView = delegate.getVideoView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int adType = delegate.getAdType();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public TextView getAdTextView() {
        long startTime = System.currentTimeMillis();
        TextView adTextView = delegate.getAdTextView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTextView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = delegate.getClickView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public void setButtonVisible(boolean show) {
        long startTime = System.currentTimeMillis();
        delegate.setButtonVisible(show);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = delegate.getImageView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(NativeAdController<?> data) {
        long startTime = System.currentTimeMillis();
        // Forwarded as is; the wrapper keeps no copy of the controller, so any binding of data to
        // views happens in the delegate.
        delegate.setNativeDate(data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178581L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
