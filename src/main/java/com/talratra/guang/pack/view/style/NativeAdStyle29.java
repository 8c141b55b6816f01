/*
 * Binds one native ad layout to the hooks of NativeAdViewBase: each getter looks its view up by id
 * in rootView, and initClickHandler attaches a BannerImageRender to the banner container. Extra
 * setters fill in the app version and developer texts and turn the privacy and permission texts
 * into links. Each of these views is hidden when its value is empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.BannerImageRender;
import unnamed.NativeAdViewBase;

/**
 * 原生广告样式：大图 + 图标、标题、描述、按钮，角标与关闭按钮
 */
public class NativeAdStyle29 extends NativeAdViewBase {
    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getNewsInfoView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getAdImage() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getCoverImage() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initClickHandler() {
        attachImageRender(new BannerImageRender(getBannerContainer()));
    }

    /** 下载类广告的应用版本 */
    public void setVersionName(String versionName) {
        setText(R.id.tv_app_version, versionName);
    }

    /** 下载类广告的开发者 */
    public void setAuthorName(String authorName) {
        setText(R.id.tv_app_author, authorName);
    }

    /** 隐私协议链接：点击打开 */
    public void setPrivacyAgreement(String url) {
        bindLink(R.id.tv_app_privacy, url);
    }

    /** 权限列表链接：点击打开 */
    public void setPermissionsUrl(String url) {
        bindLink(R.id.tv_app_permission, url);
    }

    /**
     * The view is hidden when the text is null or empty and shown otherwise; a layout without the
     * id is skipped silently.
     */
    private void setText(int id, String text) {
        TextView view = rootView.findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void bindLink(int id, String url) {
        TextView view = rootView.findViewById(id);
        if (view == null) {
            return;
        }
        // An empty url hides the view and clears any listener left by an earlier binding, so a
        // reused view cannot open a stale link.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the intent start even when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no app handles the url, startActivity throws ActivityNotFoundException, which
            // is a RuntimeException, and the click then does nothing.
            try {
                v.getContext().startActivity(intent);
            } catch (RuntimeException e) {
                // no app can open the link
            }
        });
    }
}
