/*
 * Declares a module that returns a XiaomanEntrance for a scene type and a XiaomanFragment for an
 * Activity, scene type, place id and ad id, along with a nested default implementation. The
 * default reports a shared error message and still returns a newly built FunctionXiaomanEntrance
 * or SimpleXiaomanFragment. Because of this, callers get a non-null object and can use it without
 * a null check.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.LogUtils2;
import unnamed.SdkConfig4;
import unnamed.StringDecoder;

/**
 * 小满场景模块
 *
 */
@Keep
public interface IXiaomanSceneModule extends SdkConfig4 {
    XiaomanEntrance loadEntrance(String sceneType);

    /**
     * placeId and adId match the SceneConfig fields that SceneNetworkController.getXiaomanConfig
     * fills from its response.
     */
    XiaomanFragment loadFragment(Activity activity, String sceneType, String placeId, String adId);

    /**
     * 默认实现：上报错误信息并返回空的入口和页面
     */
    @Keep
    final class DefaultModule extends SdkConfig4.DefaultSdkConfig implements IXiaomanSceneModule {
        /**
         * Decoded once when the class loads and used by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String sceneType) {
            long startTime = System.currentTimeMillis();
            LogUtils2.reportError(ERROR_MSG);
            // A new instance is made on every call and nothing is cached, so two calls return
            // distinct objects.
            XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneType, String placeId, String adId) {
            long startTime = System.currentTimeMillis();
            LogUtils2.reportError(ERROR_MSG);
            // All four arguments are ignored, and the placeholder fragment is returned whatever
            // the scene or ids are.
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184054L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
