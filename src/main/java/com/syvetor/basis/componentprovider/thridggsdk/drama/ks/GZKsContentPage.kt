/*
 * Groups, inside a class with no state of its own, the page holder and listeners of the tube pages
 * that IThirdGGSdkService creates. ContentPage is what the create methods return, and the four
 * listener interfaces are what a caller passes in. Every PageListener, VideoListener and
 * InteractListener method receives a nullable DramaDetail.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DramaDetail
import unnamed.TubeInfo

/**
 * 快手短剧（tube）页面的回调与页面持有者
 */
class GZKsContentPage {

    /** 快手短剧页面：其 Fragment 与返回键处理 */
    interface ContentPage {
        val fragment: Fragment

        fun onBackPressed(): Boolean
    }

    /** 剧集页面的进入、离开、暂停、继续 */
    interface PageListener {
        fun onPageEnter(dramaDetail: DramaDetail?)

        fun onPageResume(dramaDetail: DramaDetail?)

        fun onPagePause(dramaDetail: DramaDetail?)

        fun onPageLeave(dramaDetail: DramaDetail?)
    }

    /** 剧集视频的播放事件 */
    interface VideoListener {
        fun onVideoPlayStart(dramaDetail: DramaDetail?)

        fun onVideoPlayPaused(dramaDetail: DramaDetail?)

        fun onVideoPlayResume(dramaDetail: DramaDetail?)

        fun onVideoPlayCompleted(dramaDetail: DramaDetail?)

        fun onVideoPlayError(dramaDetail: DramaDetail?, errorCode: Int, extra: Int)
    }

    /** 剧集解锁：是否拦截，以及按需展示激励广告 */
    interface InteractListener {
        fun isNeedBlock(dramaDetail: DramaDetail?): Boolean

        /**
         * The reward outcome arrives later through the nullable RewardCallback, not as a return
         * value.
         */
        fun showAdIfNeeded(activity: Activity?, dramaDetail: DramaDetail?, callback: RewardCallback?)

        interface RewardCallback {
            fun onRewardArrived()

            fun onRewardFail(nextStep: Int)
        }
    }

    /** 短剧列表（频道）页里点击某部剧 */
    interface TubeListener {
        fun onTubeChannelClick(tubeInfo: TubeInfo?)
    }
}
