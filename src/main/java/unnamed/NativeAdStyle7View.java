/*
 * Binds the style-7 native ad layout for NativeAdViewBase. getLayoutRes names the layout resource,
 * and each getter looks up one child of rootView by id so the base class can fill it and attach
 * handlers. The getters depend on rootView holding this layout: an id that is missing makes
 * findViewById return null. initClickHandler sets a BannerImageRender on the banner container as
 * the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle7View extends NativeAdViewBase {
	
	
	/**
	 * 默认的构造函数，需要传递广告宿主view
	 */
	public NativeAdStyle7View(Context context, ViewGroup wrapperView) {
		super(context, wrapperView);
	}
	
	@Override
	public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
		// The title text goes into the view with id tv_ad_title.
		TextView view = rootView.findViewById(R.id.tv_ad_title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Override
	public ImageView getAdImage() {
		long startTime = System.currentTimeMillis();
		// The ad image is the icon view iv_ad_icon, not the banner container.
		ImageView view = rootView.findViewById(R.id.iv_ad_icon);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Override
	public void initClickHandler() {
		long startTime = System.currentTimeMillis();
		// This calls getBannerContainer, so fl_ad_img must exist in the layout before the click
		// handler is set up. Otherwise the renderer is given a null container.
		setAdListener(new BannerImageRender(getBannerContainer()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
	
	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		// The banner image is drawn inside the fl_ad_img group that getBannerContainer returns.
		ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return group;
	}
	
	@Override
	public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
		TextView view = rootView.findViewById(R.id.tv_ad_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Nullable
	@Override
	public ViewGroup getShakeContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return group;
	}
	
	@NonNull
	@Override
	public View getActionContainer() {
		long startTime = System.currentTimeMillis();
		// This resolves the same id as getActionButton, so the action container and the button
		// text are one view. Changing that id means updating both getters.
		View view = rootView.findViewById(R.id.tv_ad_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Override
	public ImageView getCoverImage() {
		long startTime = System.currentTimeMillis();
		// The cover image is the iv_tag view in this style.
		ImageView view = rootView.findViewById(R.id.iv_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Override
	public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
		// The layout resource is a constant. The timing check around it does not change the
		// returned id.
		int layoutId = R.layout.yg_sdk_native_ad_style_7;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return layoutId;
	}
	
	@Override
	public TextView getNewsInfoView() {
		long startTime = System.currentTimeMillis();
		// News info text is shown in tv_ad_icon_name.
		TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	@Override
	public View getCloseView() {
		long startTime = System.currentTimeMillis();
		// The close control is close_btn, looked up fresh on each call like every other getter
		// here.
		View view = rootView.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return view;
	}
	
	
	public ImageView getAdLogoView() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1716177178494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return null;
	}
}
