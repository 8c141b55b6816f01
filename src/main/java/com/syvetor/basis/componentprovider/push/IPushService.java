package com.syvetor.basis.componentprovider.push;

import android.app.Application;

/**
 * The push channel of the app: started once the user agreed to the privacy terms.
 */
public interface IPushService {

    void init(Application application);
}
