/*
 * Declares a scene module that starts an SDK on an Activity with a SceneConfig, takes a
 * SceneListener and attaches a JuXiangWanLabel, along with a nested default implementation. The
 * interface extends SdkConfig4, and DefaultModule extends SdkConfig4.DefaultSdkConfig, so the
 * default also carries that base's config behaviour. The default starts nothing and keeps nothing:
 * each of its three methods only passes the shared ERROR_MSG to LogUtils2.reportError.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.LogUtils2;
import unnamed.SceneListener;
import unnamed.SdkConfig4;
import unnamed.StringDecoder;

/**
 * 聚享玩场景模块
 *
 */
@Keep
public interface IJuXiangWanSceneModule extends SdkConfig4 {
    /**
     * The SceneConfig passed here is the type that SceneNetworkController.getJuXiangWanConfig
     * fills from its response.
     */
    void startSdk(Activity activity, SceneConfig sceneConfig);

    void setListener(SceneListener listener);

    void setShowModule(JuXiangWanLabel module);

    /**
     * 默认实现：每次调用只上报错误信息
     */
    @Keep
    final class DefaultModule extends SdkConfig4.DefaultSdkConfig implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class loads and shared by all three methods, so every call reports
         * the same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            // The activity and config are ignored; reporting the error is the only effect.
            LogUtils2.reportError(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(SceneListener listener) {
            long startTime = System.currentTimeMillis();
            // The listener is not stored, so no scene callbacks will ever reach it from this
            // default.
            LogUtils2.reportError(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            long startTime = System.currentTimeMillis();
            // The label is dropped and nothing is shown.
            LogUtils2.reportError(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177184053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
