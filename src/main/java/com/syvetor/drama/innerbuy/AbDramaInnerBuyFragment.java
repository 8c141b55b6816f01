/*
 * Stores one InnerBuyCallback, set and read through plain accessors with no checks, so a null
 * replaces any earlier callback.
 */
package com.syvetor.drama.innerbuy;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.base.BasePresenterFragment;

import unnamed.BasePresenter;

/**
 * 会员购买页（两种样式）的共同父类：持有页面结束时的回调，并由宿主转交返回键。
 */
public abstract class AbDramaInnerBuyFragment<P extends BasePresenter> extends BasePresenterFragment<P> {

    private InnerBuyCallback mInnerBuyCallback;

    public InnerBuyCallback getMInnerBuyCallback() {
        return mInnerBuyCallback;
    }

    public void setMInnerBuyCallback(InnerBuyCallback innerBuyCallback) {
        this.mInnerBuyCallback = innerBuyCallback;
    }

    /** 处理返回键，返回 true 表示已处理。 */
    public abstract boolean onBackPressed();

    /** 购买页结束：pay 为是否已支付成功。 */
    public interface InnerBuyCallback {
        /**
         * fragment names the page that finished, so one callback can serve either page style.
         */
        void onFinish(Fragment fragment, boolean pay);
    }
}
