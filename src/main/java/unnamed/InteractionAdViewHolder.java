/*
 * Binds the views of an interaction ad layout for the AbstractBanner base: getLayoutRes names the
 * layout, and most getters look up one child of rootView by id. findViewById returns null when an
 * id is absent, so each lookup depends on rootView holding that layout. The description and ad
 * logo getters return null without a lookup. initClickHandler runs the base click setup, then
 * sizes a placeholder to the status bar height. Each method also times itself and prints only past
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends AbstractBanner {

    public InteractionAdViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }
    
	@Override
    public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
        // The cast assumes the view with this id is a TextView; any other view type throws
        // ClassCastException.
        TextView v = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
		
		long cost = System.currentTimeMillis() - startTime;
		// Prints the elapsed time followed by a decoded string only if the call took longer than
		// the fixed threshold; the same check closes every method here.
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public TextView getNewsInfoView() {
		long startTime = System.currentTimeMillis();
        // The subtitle text view serves as the news-info view.
        TextView v = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    
    /**
     * Returns null without looking anything up, so a caller must null-check before using it.
     */
    public TextView getDescView() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    @Override
    public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
        // The cast requires the container in the layout to be a ViewGroup.
        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public View getCloseView() {
		long startTime = System.currentTimeMillis();
        View v = rootView.findViewById(R.id.naive_interction_ad_close_btn);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    
    /**
     * Like getDescView, returns null with no lookup.
     */
    public ImageView getAdLogoView() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

    @Override
    public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
        TextView v = (TextView) rootView.findViewById(R.id.tv_action_text);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public ImageView getAdImage() {
		long startTime = System.currentTimeMillis();
        ImageView v = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public ImageView getCoverImage() {
		long startTime = System.currentTimeMillis();
        // The cover image comes from the ad tag view, not a separate cover image.
        ImageView v = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @NonNull
    @Override
    public View getActionContainer() {
		long startTime = System.currentTimeMillis();
        // findViewById returns null if the id is absent, so the @NonNull contract relies on the
        // layout containing this view.
        View v = rootView.findViewById(R.id.naive_interction_ad_click_btn);
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}

    @Override
    public int getImageStyle() {
		long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Always returns the fixed style 1, independent of layout or ad data.
		return 1;
	}

    @Override
    public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
        // Ties this holder to the interaction style 13 layout; every id looked up in this class
        // must exist in it.
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutId;
	}

    @Override
    public void initClickHandler() {
		long startTime = System.currentTimeMillis();
        super.initClickHandler();

        // If the layout lacks tv_status_bar, findViewById returns null and the next line throws
        // NullPointerException.
        View statusViewHeight = rootView.findViewById(R.id.tv_status_bar);
        // size the status bar placeholder to the system status bar height
        ViewGroup.LayoutParams layoutParams = statusViewHeight.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
		
		long cost = System.currentTimeMillis() - startTime;
		if (cost > 1716177178483L) {
			System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
