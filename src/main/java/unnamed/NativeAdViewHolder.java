/*
 * Supplies the native ad style 24 layout to NativeAdViewBase and exposes only its icon image,
 * found by lookup in rootView. The title, info, action button, cover, banner container, close and
 * logo getters all return null without a lookup. The whole rootView is returned as the action
 * container. initClickHandler adds no setup and does not call the base version.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdViewBase {

    public NativeAdViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

	@Override
    public TextView getTitleView() {
		// Returns null with no lookup; the same holds for the other getters below that return
		// null.
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		// Prints elapsed time plus a decoded string only above the fixed threshold, the same check
		// that ends every method.
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
    public TextView getNewsInfoView() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
    public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
    public ImageView getAdImage() {
		long startTime = System.currentTimeMillis();
        // The only lookup in this class; the cast requires iv_ad_icon to be an ImageView in the
        // style 24 layout.
        ImageView v = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

	@Override
    public ImageView getCoverImage() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
    public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    @Override
    public View getCloseView() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    
    public ImageView getAdLogoView() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    @NonNull
    @Override
    public View getActionContainer() {
		long startTime = System.currentTimeMillis();
        // Returns the root itself rather than a child, so it is non-null whenever rootView is set,
        // matching @NonNull.
        ViewGroup v = rootView;
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
        // iv_ad_icon must exist in this layout for getAdImage to return a view.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutId;
	}

    @Override
    public void initClickHandler() {
		// Empty override: unlike InteractionAdViewHolder it skips super.initClickHandler, so none
		// of the base click setup runs for this holder.
		long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178490L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
