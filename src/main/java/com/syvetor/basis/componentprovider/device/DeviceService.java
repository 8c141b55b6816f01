/*
 * Serves device ids from one shared MdidInfoBean that a single asynchronous MiitHelper lookup
 * fills in place. The lookup starts on the first getMdidInfo or getOaidEfficient call made after
 * the application holder has an application. Until onSuccess arrives, the oaid reads null. An
 * error leaves the bean unchanged, and because the flag stays set, nothing asks again.
 */
package com.syvetor.basis.componentprovider.device;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.base.utils.MiitHelper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ApplicationHolder2;

/**
 * The {@link IDeviceService} the component manager hands out: the ids the device-id SDK finds (asked once,
 * through {@link MiitHelper}, on first use; empty until it answers), and the device id encoded for requests.
 */
public class DeviceService implements IDeviceService {

    private final MdidInfoBean mdidInfo = new MdidInfoBean();
    /**
     * compareAndSet lets exactly one caller start the lookup, even when several threads call at
     * once.
     */
    private final AtomicBoolean asked = new AtomicBoolean();

    @NonNull
    @Override
    public MdidInfoBean getMdidInfo() {
        askOnce();
        return mdidInfo;
    }

    @Override
    public String encodeDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Nullable
    @Override
    public String getOaidEfficient() {
        askOnce();
        String oaid = mdidInfo.getOaid();
        return TextUtils.isEmpty(oaid) ? null : oaid;
    }

    private void askOnce() {
        // The application is checked first so that a call made too early does not use up the
        // single attempt.
        if (ApplicationHolder2.getApplication() == null || !asked.compareAndSet(false, true)) {
            return;
        }
        new MiitHelper(new MiitHelper.IdsCallback() {
            @Override
            public void onSuccess(@NonNull String oaid) {
                mdidInfo.setOaid(oaid);
            }

            @Override
            public void onError(int code) {
            }
        }).getDeviceIds(ApplicationHolder2.getApplication());
    }
}
