package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.JsInjectContainer;

/**
 * A tab or page that shows one web page in a {@link QuanWebView}; the page's address and whether the title
 * bar shows come in the arguments. The page calls the app through {@link CommonWebInterface}.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";
    public static final String KEY_HIDE_TITLE = "hideTitle";

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        return R.layout.common_web_view_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.common_quan_web_view);
        mQuanWebView.setJsCallback(new CommonWebInterface(), new JsInjectContainer());
        Bundle args = getArguments();
        String url = args != null ? args.getString(KEY_URL) : null;
        boolean hideTitle = args != null && args.getBoolean(KEY_HIDE_TITLE);
        mQuanWebView.enableTitleBar(!hideTitle);
        mQuanWebView.loadWebUrl(url, true);
    }

    @Override
    public boolean onBackPressed() {
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }
}
