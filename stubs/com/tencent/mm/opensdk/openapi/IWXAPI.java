// Stand-in for the WeChat OpenSDK (com.tencent.mm, not served): the WeChat app as seen by the SDK.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The API level of the installed WeChat; 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    /** Sends a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
