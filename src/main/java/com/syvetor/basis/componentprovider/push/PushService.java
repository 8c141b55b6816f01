package com.syvetor.basis.componentprovider.push;

import android.app.Application;

/**
 * The {@link IPushService} the component manager hands out. No push SDK is part of this build, so
 * starting the channel records that it was started (once the user agreed to the privacy terms) and
 * for which application; nothing is delivered through it.
 */
public class PushService implements IPushService {

    private volatile Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    public boolean isStarted() {
        return application != null;
    }
}
