/*
 * Fetches the device OAID through the MSA SDK. getDeviceIds starts the SDK with this object as
 * listener. The answer comes either from a final init code or later through OnSupport. Both paths
 * end in answer, so each instance reports at most once.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Asks the MSA SDK for the device's OAID and reports it, or the SDK's error code, once.
 */
public class MiitHelper implements IIdentifierListener {

    public interface IdsCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }

    private final IdsCallback callback;
    /**
     * Set under the instance lock in answer, so a failing init code and a later OnSupport cannot
     * both reach the callback.
     */
    private boolean answered;

    public MiitHelper(IdsCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        // Only these four init codes count as final failures; any other code leaves the answer to
        // OnSupport.
        if (code == MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT
                || code == MdidSdkHelper.INIT_ERROR_LOAD_CONFIGFILE
                || code == MdidSdkHelper.INIT_ERROR_MANUFACTURER_NOSUPPORT
                || code == MdidSdkHelper.INIT_HELPER_CALL_ERROR) {
            answer(null, code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        String oaid = supplier == null ? null : supplier.getOAID();
        // A null or empty OAID is reported as INIT_ERROR_DEVICE_NOSUPPORT, even when the SDK says
        // the device is supported.
        if (isSupport && supplier != null && supplier.isSupported() && !TextUtils.isEmpty(oaid)) {
            answer(oaid, 0);
        } else {
            answer(null, MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }

    private synchronized void answer(String oaid, int code) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (oaid != null) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(code);
        }
    }
}
