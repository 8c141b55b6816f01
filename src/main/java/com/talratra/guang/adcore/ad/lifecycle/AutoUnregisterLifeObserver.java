/*
 * Lets an observer remove itself at ON_DESTROY from the lifecycle stored by setLifecycle and drop
 * that reference, so a second destroy does nothing; setLifecycle does not itself register the
 * observer.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 生命周期观察者：所在页面销毁时自动从生命周期上注销
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregisterOnDestroy() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }
}
