package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.ConfigService;
import unnamed.ModuleManager;

/**
 * The page WeChat opens with its answer to a sign-in or payment: the answer goes to the SDK's WeChat module
 * with the request kind the sign-in stored in tempFrom. (The WeChat stand-in never answers, so the page
 * just closes.)
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ConfigService service = ModuleManager.getModule(ConfigService.class);
        if (service != null) {
            service.onWxResponse(tempFrom, resp);
        }
        finish();
    }
}
